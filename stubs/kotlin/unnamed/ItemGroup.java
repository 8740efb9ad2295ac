// A group whose items SelectingIterator (mode 2) walks; nothing in the code says more of it than
// its items field and their type, GroupItem.
package unnamed;

import java.util.List;

public final class ItemGroup {
    public final List<GroupItem> items;

    public ItemGroup(List<GroupItem> items) {
        this.items = items;
    }
}

// An item of an ItemGroup (what SelectingIterator mode 2 returns); no caller reads a member of it.
package unnamed;

public class GroupItem {
}

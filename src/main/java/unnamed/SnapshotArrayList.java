package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A SnapshotList over an ArrayList: values are kept in arrival order; a snapshot is a copy. */
final class SnapshotArrayList extends ArrayList implements SnapshotList {
    @Override
    public List snapshot() {
        return new ArrayList(this);
    }
}

/*
 * List type that also offers its contents through snapshot().
 */
package unnamed;

import java.util.List;

public interface SnapshotList extends List {
    List snapshot();
}

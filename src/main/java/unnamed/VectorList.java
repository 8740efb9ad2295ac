/*
 * A random-access list that also offers slice, which returns another VectorList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface VectorList extends List, RandomAccess {
    VectorList slice(int i);
}

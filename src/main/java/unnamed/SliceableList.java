/*
 * A random-access list that can return a slice of itself for a given length.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess
{
   SliceableList slice(int length);
}

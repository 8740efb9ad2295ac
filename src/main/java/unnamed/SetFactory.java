/*
 * Each call returns a new, empty, mutable HashSet for int arrays, created through Guava's
 * Sets.newHashSet.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.common.collect.Sets;
import java.util.Set;

public abstract class SetFactory {
    @NonNull
    public static Set<int[]> emptyIntArraySet() {
        return Sets.newHashSet();
    }
}

package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class SetFactory {
    @NonNull
    public static Set<int[]> emptyIntArraySet() {
        return CollectionFactory.newSet();
    }
}

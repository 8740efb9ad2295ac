// Stand-in for Guava's SingletonImmutableSet under its shortened name: an immutable set of one element.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class w2a extends ImmutableHashSet {
    public final Object element;

    public w2a(Object element) {
        super(0);
        this.element = element;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object object) {
        return element.equals(object);
    }

    @Override
    public Iterator iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}

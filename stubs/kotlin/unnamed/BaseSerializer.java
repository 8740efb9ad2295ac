// Stand-in for kotlinx.serialization's AbstractCollectionSerializer (internal API; its constructor can't be called
// from Java) as CollectionSerializer extends it: a collection's size and iterator for serialize, and the per-index
// read that deserialize hands each element to.
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public abstract class BaseSerializer implements KSerializer {
    public abstract int collectionSize(Object collection);

    public abstract Iterator collectionIterator(Object collection);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);
}

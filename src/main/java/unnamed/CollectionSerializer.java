/*
 * Serializes a collection of values through kotlinx.serialization, using one value serializer for
 * every element. On encode it asks the inherited helpers for the size and an iterator, opens a
 * collection with that size, writes each element at its index and then closes the structure. On
 * decode the inherited read loop calls readElement for each index, which decodes one value and
 * passes it to the subclass's insertElement along with the builder object being filled.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public abstract class CollectionSerializer extends BaseSerializer {

    public final KSerializer valueSerializer;

    /**
     * The subclass stores a decoded value into the builder passed as element, at the given
     * position.
     */
    public abstract void insertElement(int index, Object element, Object value);

    public CollectionSerializer(KSerializer valueSerializer) {
        this.valueSerializer = valueSerializer;
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object element) {
        // Each element is decoded without a previous value (null), so an existing entry at the
        // same index is never merged; the whole value is replaced.
        Object value = decoder.decodeSerializableElement(getDescriptor(), index, valueSerializer, null);
        insertElement(index, element, value);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The size is taken once, before the loop, and is declared to beginCollection, so the
        // iterator must yield at least that many elements or next() fails partway through
        // encoding.
        int size = collectionSize(value);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator iterator = collectionIterator(value);
        for (int i = 0; i < size; i++) {
            Object element = iterator.next();
            composite.encodeSerializableElement(getDescriptor(), i, valueSerializer, element);
        }
        // The structure is closed with the same descriptor it was opened with.
        composite.endStructure(descriptor);
    }
}

// Stand-in for protobuf-lite's unknown-field set (UnknownFieldSetLite) as the stand-in messages (GeneratedMessage) hold
// it: the fields that a message's schema does not name, by tag, in the order read, written back as they were read.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.Arrays;

public final class UnknownFields {
    /** The shared empty set that messages start with; it is never written to. */
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);

    private int count;
    private int[] tags;
    private Object[] objects;
    public boolean isMutable;

    public UnknownFields(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public static UnknownFields newInstance() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /** Keeps a field's value (Long, Integer, ByteString or a nested UnknownFields for a group) under its tag. */
    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int size = Math.max(8, count * 2);
            tags = Arrays.copyOf(tags, size);
            objects = Arrays.copyOf(objects, size);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    UnknownFields mutableCopy() {
        return new UnknownFields(count, Arrays.copyOf(tags, Math.max(8, count)), Arrays.copyOf(objects, Math.max(8, count)), true);
    }

    void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < count; i++) {
            int number = WireFormat.getTagFieldNumber(tags[i]);
            Object value = objects[i];
            switch (WireFormat.getTagWireType(tags[i])) {
                case WireFormat.WIRETYPE_VARINT:
                    output.writeUInt64(number, (Long) value);
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    output.writeFixed64(number, (Long) value);
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    output.writeBytes(number, (ByteString) value);
                    break;
                case WireFormat.WIRETYPE_START_GROUP:
                    output.writeTag(number, WireFormat.WIRETYPE_START_GROUP);
                    ((UnknownFields) value).writeTo(output);
                    output.writeTag(number, WireFormat.WIRETYPE_END_GROUP);
                    break;
                case WireFormat.WIRETYPE_FIXED32:
                    output.writeFixed32(number, (Integer) value);
                    break;
                default:
                    throw new IllegalStateException("Invalid wire type in unknown fields: " + tags[i]);
            }
        }
    }
}

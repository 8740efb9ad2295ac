/*
 * Reads unrecognised protobuf fields into an UnknownFields set. getMutableUnknownFields gives a
 * message its own writable set in place of the shared EMPTY one. mergeFieldFrom stores one field
 * per call under a tag rebuilt from its field number and wire type, and recurses for groups.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class UnknownFieldMerger {
    public static UnknownFields getMutableUnknownFields(Object message) {
        ProtoMessage protoMessage = (ProtoMessage) message;
        UnknownFields unknownFields;
        unknownFields = protoMessage.unknownFields;
        // EMPTY is a shared instance, so a fresh mutable set with room for 8 entries replaces it
        // on the message before any write.
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = new UnknownFields(0, new int[8], new Object[8], true);
            protoMessage.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    public static boolean mergeFieldFrom(int depthLimit, CodedInputStreamReader reader, Object target) throws IOException {
        int tag = reader.tag;

        CodedInputStream valueReader = (CodedInputStream) reader.input;

        // For example, tag 26 gives field number 3 and wire type 2, so the value is read as bytes
        // and stored under 3 << 3 | 2 = 26.
        int number = tag >>> 3;

        // low three bits of the tag hold the wire type
        switch (tag & 7) {
            case 0:
                reader.requireWireType(0);
                ((UnknownFields) target).storeField(number << 3, valueReader.readRawVarint64());
                return true;
            case 1:
                reader.requireWireType(1);
                ((UnknownFields) target).storeField(number << 3 | 1, valueReader.readFixed64());
                return true;
            case 2:
                ((UnknownFields) target).storeField(number << 3 | 2, reader.readBytes());
                return true;
            case 3:
                UnknownFields unknownFields = new UnknownFields(0, new int[8], new Object[8], true);
                int endGroupTag = number << 3 | 4;
                // depthLimit is the current nesting depth; a call with depthLimit 99 makes depth
                // 100 and throws.
                int depth = depthLimit + 1;
                if (depth >= 100) {
                    throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }

                // Reads nested fields until getFieldNumber returns Integer.MAX_VALUE or a nested
                // call meets an end-group tag and returns false.
                while (true) {
                    if (reader.getFieldNumber() == 2147483647) {
                        break;
                    }

                    if (!UnknownFieldMerger.mergeFieldFrom(depth, reader, unknownFields)) {
                        break;
                    }
                }
                // The loop must have stopped on this group's own end tag, number << 3 | 4; any
                // other final tag is an error.
                if (endGroupTag != reader.tag) {
                    throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                }
                // The nested set is frozen before it is stored as the group's value.
                if (unknownFields.isMutable) {
                    unknownFields.isMutable = false;
                }
                ((UnknownFields) target).storeField(number << 3 | 3, unknownFields);
                return true;
            case 4:
                // End-group tag: returning false tells the enclosing group loop to stop.
                return false;
            case 5:
                reader.requireWireType(5);
                ((UnknownFields) target).storeField(5 | number << 3, valueReader.readFixed32());
                return true;
            default:
                throw ProtoErrors.invalidWireTypeException();
        }
    }
}

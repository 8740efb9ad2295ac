/*
 * Helpers used while parsing protobuf data to keep fields the message schema does not recognise.
 * getMutableUnknownFields swaps the shared empty set for a fresh one before anything is stored in
 * it. mergeFieldFrom reads the field at the reader's current tag according to its wire type and
 * stores it under a tag rebuilt from the field number. For groups it recurses until the matching
 * end-group tag.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class UnknownFieldsHelper {
    /**
     * Returns the unknown fields of the message. If they are still the shared default instance,
     * a fresh instance is created and set back on the message first.
     */
    public static UnknownFields getMutableUnknownFields(Object message) {
        final GeneratedMessage gm = (GeneratedMessage) message;
        UnknownFields unknownFields = gm.unknownFields;
        // The check is by identity. Storing into the shared EMPTY instance would change every
        // message that still refers to it, so it is replaced on the message before being returned.
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = UnknownFields.newInstance();
            gm.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Stores the field at the reader's current tag into the given unknown fields.
     * Returns false when the current tag ends a group.
     */
    public static boolean mergeFieldFrom(final int depth,
                                         final CodedInputStreamReader input,
                                         final Object unknownFields0)
            throws IOException {
        UnknownFields unknownFields = (UnknownFields) unknownFields0;
        CodedInputStream delegate = (CodedInputStream) input.input;
        int tag = input.tag;
        // A protobuf tag packs the field number above three wire-type bits; for example, tag 26 is
        // field 3 with wire type 2.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            input.requireWireType(0);
            long value = delegate.readInt64();
            // The stored tag is rebuilt from the field number and the same wire type, so a varint
            // in field 3 is stored under 24.
            unknownFields.storeField(fieldNumber << 3, value);
            return true;
        }
        if (wireType == 1) {
            input.requireWireType(1);
            long value = delegate.readFixed64();
            unknownFields.storeField((fieldNumber << 3) | 1, value);
            return true;
        }
        if (wireType == 2) {
            // Length-delimited values are read through the reader's readBytes rather than the raw
            // delegate stream.
            ByteString value = input.readBytes();
            unknownFields.storeField((fieldNumber << 3) | 2, value);
            return true;
        }
        if (wireType == 3) {
            final UnknownFields subFields = UnknownFields.newInstance();
            // A group is collected into its own UnknownFields. The closing tag must have the same
            // field number with wire type 4; for example, field 5 opens with tag 43 and must close
            // with tag 44.
            final int endTag = (fieldNumber << 3) | 4;
            final int newDepth = depth + 1;
            // depth counts open groups, starting at 0 for top-level fields. A group entered at
            // depth 99 gives newDepth 100 and fails before any of its fields are read.
            if (newDepth >= 100) {
                throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            // The loop stops when getFieldNumber reports Integer.MAX_VALUE or when a recursive
            // call returns false on an end-group tag. In either case the tag check that follows
            // decides whether the group closed correctly.
            while ((input.getFieldNumber() != Integer.MAX_VALUE) && mergeFieldFrom(newDepth, input, subFields)) {
                // Reads nested fields until the end-group tag or the end of input.
            }
            int expectedEndTag = endTag;
            if (expectedEndTag != input.tag) {
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
            // The nested set is marked immutable before it is stored in the parent set.
            if (subFields.isMutable) {
                subFields.isMutable = false;
            }
            unknownFields.storeField((fieldNumber << 3) | 3, subFields);
            return true;
        }
        if (wireType == 4) {
            // At depth 0 there is no open group to close, so an end-group tag there is an error.
            // Inside a group, returning false tells the caller's loop to stop.
            if (depth == 0) {
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
            return false;
        }
        if (wireType == 5) {
            input.requireWireType(5);
            int value = delegate.readFixed32();
            unknownFields.storeField((fieldNumber << 3) | 5, value);
            return true;
        }
        // tag & 7 ranges from 0 to 7, and only 0 to 5 are handled above, so wire types 6 and 7
        // reach this throw.
        throw ProtoErrors.invalidWireTypeException();
    }
}

/*
 * Reads one protobuf field from the reader and stores it in an unknown-field set under its tag. It
 * handles wire types 0 (varint), 1 (fixed64), 2 (length-delimited), 3 (start group, read
 * recursively), 4 (end group) and 5 (fixed32). It returns true when a field was stored, and false
 * at an end group or on an error. Groups recurse with a nesting limit of 100.
 */
package unnamed;

import java.io.IOException;

public abstract class UnknownFieldParser {
    public abstract ads_mobile_sdk.ug3 newUnknownFields(Object message);

    public static boolean parseField(int depth, ads_mobile_sdk.tu reader, Object unknownFields) throws IOException {
        // The field number is the tag's upper bits and the wire type its low three bits; for
        // example, tag 26 gives field 3, wire type 2.
        int tag = reader.b;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        // Each branch stores the value under (field number << 3) | wire type, which is the same
        // tag it was read with.
        if (wireType == 0) {
            reader.b(0);
            ((ads_mobile_sdk.ug3) unknownFields).a(fieldNumber << 3, Long.valueOf(reader.a.k()));
            return true;
        }
        if (wireType == 1) {
            reader.b(1);
            ((ads_mobile_sdk.ug3) unknownFields).a((fieldNumber << 3) | 1, Long.valueOf(reader.a.h()));
            return true;
        }
        if (wireType == 2) {
            reader.b(2);
            ((ads_mobile_sdk.ug3) unknownFields).a((fieldNumber << 3) | 2, reader.a.d());
            return true;
        }
        if (wireType == 3) {
            ads_mobile_sdk.ug3 group = ads_mobile_sdk.ug3.b();
            int endGroupTag = (fieldNumber << 3) | 4;
            int nextDepth = depth + 1;
            // Nesting of 100 or more levels is rejected before recursing.
            if (nextDepth >= 100) {
                ProtoErrors.invalidProtocol("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                return false;
            }
            // read fields until the end of the group
            while (reader.a() != Integer.MAX_VALUE && parseField(nextDepth, reader, group)) {
            }
            // After the inner loop, the last tag read must be this group's end tag; for example,
            // field 3 expects 3 << 3 | 4 = 28.
            if (endGroupTag == reader.b) {
                if (group.e) {
                    group.e = false;
                }
                ((ads_mobile_sdk.ug3) unknownFields).a((fieldNumber << 3) | 3, group);
                return true;
            }
            ProtoErrors.invalidProtocol("Protocol message end-group tag did not match expected tag.");
            return false;
        }
        if (wireType != 4) {
            if (wireType != 5) {
                // Wire types 6 and 7 are invalid.
                ProtoErrors.invalidWireType();
                return false;
            }
            reader.b(5);
            ((ads_mobile_sdk.ug3) unknownFields).a((fieldNumber << 3) | 5, Integer.valueOf(reader.a.g()));
            return true;
        }
        // Inside a group, an end-group tag returns false, which stops the caller's loop. At depth
        // 0 no group is open, so it is an error.
        if (depth != 0) {
            return false;
        }
        ProtoErrors.invalidProtocol("Protocol message end-group tag did not match expected tag.");
        return false;
    }
}

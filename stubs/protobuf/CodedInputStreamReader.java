// Stand-in for protobuf-lite's field reader over a CodedInputStream (CodedInputStreamReader, package-private in the served
// protobuf-javalite): getFieldNumber() moves to the next tag (kept in tag) and gives its field number, or
// Integer.MAX_VALUE at the end of the input.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class CodedInputStreamReader {
    public final CodedInputStream input;
    public int tag;

    public CodedInputStreamReader(CodedInputStream input) {
        this.input = input;
    }

    public int getFieldNumber() throws IOException {
        tag = input.readTag();
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    /** Fails unless the current tag has the given wire type. */
    public void requireWireType(int wireType) throws IOException {
        if ((tag & 7) != wireType) {
            throw ProtoErrors.invalidWireTypeException();
        }
    }

    public ByteString readBytes() throws IOException {
        requireWireType(2);
        return input.readBytes();
    }
}

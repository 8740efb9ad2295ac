/*
 * Abstract sink for field-numbered values and raw untagged values, plus static helpers that size a
 * number in 7-bit varint groups. Methods taking a fieldNumber pair that number with the value,
 * while the NoTag methods write only the value.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public abstract class CodedWriter {

  /**
   * Fixed once at class initialisation from UnsafeHelper.AVAILABLE.
   */
  public static final boolean ENABLED = UnsafeHelper.AVAILABLE;

  public Object buffer;

  public abstract void writeByteArrayRange(byte[] value, int offset, int length) throws IOException;

  public abstract void writeInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

  public abstract void writeSInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeInt64(int fieldNumber, long value) throws IOException;

  public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

  public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

  public abstract void writeString(int fieldNumber, String value) throws IOException;

  public abstract void writeByteStringField(int fieldNumber, ByteString value) throws IOException;

  public abstract void writeByteStringNoTag(ByteString value) throws IOException;

  public abstract void writeByteArray(int fieldNumber, byte[] value) throws IOException;

  public abstract void writeMessageNoTag(GeneratedMessage value) throws IOException;


  public abstract void writeRawByte(byte value) throws IOException;
  public abstract void writeFixed32NoTag(int value) throws IOException;
  public abstract void writeUInt32NoTag(int value) throws IOException;
  public abstract void writeInt32NoTag(int value) throws IOException;
  public abstract void writeUInt64NoTag(long value) throws IOException;
  public abstract void writeFixed64NoTag(long value) throws IOException;
  public abstract void writeStringNoTag(String value) throws IOException;

  /**
   * Counts 7-bit groups in the 32-bit pattern without branching: 0 has 32 leading zeros, so (352 -
   * 288) >>> 6 = 1, and 128 has 24, so (352 - 216) >>> 6 = 2.
   */
  public static int computeInt32SizeNoTag(int value) {
    return (352 - 9 * Integer.numberOfLeadingZeros(value)) >>> 6;
  }

  /**
   * Same idea over 64 bits, giving 1 to 10: 0 gives (640 - 576) >>> 6 = 1, and a value with the
   * top bit set gives 640 >>> 6 = 10.
   */
  public static int computeInt64SizeNoTag(long value) {
    return (640 - 9 * Long.numberOfLeadingZeros(value)) >>> 6;
  }

}

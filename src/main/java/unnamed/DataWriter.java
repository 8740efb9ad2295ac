/*
 * Declares a closeable sink that writes long, string, byte-array, double and int values by index.
 */
package unnamed;

import java.io.Closeable;

public interface DataWriter extends Closeable {
   void writeLong(int index, long value);

   void writeString(int index, String value);

   void writeBytes(int index, byte[] value);

   void writeDouble(double value, int index);

   void writeInt(int index);
}

/*
 * Provides UTF-8 helpers and picks a processor variant once at class load. Variant 1 is used only
 * when UnsafeHelper is available, the platform is little-endian and the runtime is not Android;
 * otherwise variant 0 is used.
 */
package unnamed;

public abstract class Utf8Utils {

   public static final Utf8Processor processor;

   static {
      Utf8Processor selected;
      if (UnsafeHelper.AVAILABLE && UnsafeHelper.littleEndian && !PlatformCheck.isAndroid()) {
         selected = new Utf8Processor(1);
      } else {
         selected = new Utf8Processor(0);
      }
      processor = selected;
   }

   public static final int validateUtf8Partial(byte[] bytes, int index, int limit) {
      // Combines the byte before index with up to two following bytes before limit into one int
      // state. It returns -1 when the checks fail.
      int first = bytes[index - 1];
      int remaining = limit - index;
      int state = 0;
      if (remaining != 0) {
         if (remaining != 1) {
            if (remaining != 2) {
               Unreachable.fail();
               return 0;
            } else {
               return combineThreeBytes((int) first, (int) bytes[index], (int) bytes[index + 1]);
            }
         } else {
            return combineTwoBytes((int) first, (int) bytes[index]);
         }
      } else {
         // With no bytes left, a lead byte at or below -12 is returned as the state itself; any
         // other value gives -1.
         if (first <= -12) {
            state = first;
         } else {
            state = -1;
         }

         return state;
      }
   }

   public static final int utf8Length(String text) {
      int length = text.length();

      int index;
      // The leading run of chars below 128 costs one byte each, which the starting count already
      // covers.
      for (index = 0; index < length && text.charAt(index) < 128; ++index) {
      }

      int count = length;

      while (index < length) {
         char current = text.charAt(index);
         if (current < 2048) {
            // Subtraction binds before >>>, so this adds 1 exactly when current exceeds 127. For
            // example, char 233 gives 127 - 233 < 0, so it takes 2 bytes.
            count += 127 - current >>> 31;
            ++index;
         } else {
            int end = text.length();
            // extra bytes needed past one per char for the remaining text
            int extra = 0;

            for (; index < end; ++index) {
               current = text.charAt(index);
               if (current < 2048) {
                  extra += 127 - current >>> 31;
               } else {
                  // Chars from 2048 up take 3 bytes. A valid surrogate pair adds 2 and skips its
                  // low half, so the two chars total 4 bytes.
                  extra += 2;
                  if (55296 <= current && current < 57344) {
                     if (Character.codePointAt(text, index) < 65536) {
                        // A surrogate that does not form a code point of 65536 or more is unpaired
                        // and stops the count with an exception.
                        throw new UnpairedSurrogateException(index, end);
                     }

                     ++index;
                  }
               }
            }
            count += extra;
            break;
         }
      }

      // The count can only fall below length when the int sum wrapped around, so the true value is
      // reported as count + 2^32.
      if (count < length) {
         ProtoErrors.error(count + 4294967296L, "UTF-8 length does not fit in int: ");
         return 0;
      } else {
         return count;
      }
   }

   /**
    * Packs the second byte into bits 8 and up, XORed with the first, and only when both pass their
    * range checks.
    */
   public static final int combineTwoBytes(int first, int second) {
      if (first <= -12 && second <= -65) {
         return first ^ second << 8;
      } else {
         return -1;
      }
   }

   /**
    * Same packing as combineTwoBytes, with the third byte shifted 16 bits.
    */
   public static final int combineThreeBytes(int first, int second, int third) {
      if (first <= -12 && second <= -65 && third <= -65) {
         return first ^ second << 8 ^ third << 16;
      } else {
         return -1;
      }
   }

}

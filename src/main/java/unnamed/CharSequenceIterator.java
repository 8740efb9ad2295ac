package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
   public final int endIndex;
   public int index;
   public final CharSequence text;

   public CharSequenceIterator(CharSequence text, int endIndex) {
      this.text = text;
      this.endIndex = endIndex;
      this.index = 0;
   }

   /**
    * Object.clone makes a shallow copy that shares text with this iterator; CharacterIterator
    * extends Cloneable, so the catch is not expected to run.
    */
   @Override
   public final Object clone() {
      try {
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new InternalError();
      }
   }

   /**
    * When index equals endIndex there is no character there, so DONE comes back instead of reading
    * text.
    */
   @Override
   public final char current() {
      int position = this.index;
      return (char)(position == this.endIndex?'\uffff':this.text.charAt(position));
   }

   @Override
   public final char first() {
      this.index = 0;
      return this.current();
   }

   @Override
   public final int getBeginIndex() {
      return 0;
   }

   @Override
   public final int getEndIndex() {
      return this.endIndex;
   }

   @Override
   public final int getIndex() {
      return this.index;
   }

   /**
    * With endIndex 0 the index is set to 0 and DONE is returned; otherwise the index moves to
    * endIndex - 1, e.g. endIndex 5 gives index 4.
    */
   @Override
   public final char last() {
      int position = this.endIndex;
      if(position == 0) {
         this.index = position;
         return '\uffff';
      } else {
         position = position - 1;
         this.index = position;
         return (char)this.text.charAt(position);
      }
   }

   /**
    * Stepping past the end clamps index to endIndex, so repeated calls keep returning DONE without
    * the index growing.
    */
   @Override
   public final char next() {
      int position = this.index + 1;
      this.index = position;
      if(position >= this.endIndex) {
         this.index = this.endIndex;
         return '\uffff';
      } else {
         return (char)this.text.charAt(position);
      }
   }

   /**
    * At index 0 the index is left unchanged and DONE is returned.
    */
   @Override
   public final char previous() {
      int position = this.index;
      if(position <= 0) {
         return '\uffff';
      } else {
         position = position - 1;
         this.index = position;
         return (char)this.text.charAt(position);
      }
   }

   /**
    * endIndex itself is an accepted position; anything outside 0..endIndex goes to Checks.fail,
    * and '\0' is returned if that call returns.
    */
   @Override
   public final char setIndex(int position) {
      if(position <= this.endIndex && position >= 0) {
         this.index = position;
         return this.current();
      } else {
         Checks.fail("invalid position");
         return '\0';
      }
   }
}

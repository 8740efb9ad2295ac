/*
 * Wraps a value with active, dirty and listener state; equality and hashing use only value, so
 * holders of equal values compare equal whatever their flags.
 */
package unnamed;

public final class ValueHolder {
   public final Object value;
   public boolean active;
   public ObserverHandle listeners;
   public boolean dirty;

   /**
    * value must be non-null, since equals and hashCode call its methods directly.
    */
   public ValueHolder(Object value) {
      this.value = value;
      this.listeners = new ObserverHandle(1);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         boolean result;
         if (ValueHolder.class == other.getClass()) {
            result = this.value.equals(((ValueHolder)other).value);
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }
}

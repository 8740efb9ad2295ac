/*
 * A read-only list over a given Object array, with a shared empty instance. The array is stored
 * without copying, so later writes to it show through get.
 */
package unnamed;

public final class ArrayBackedList extends ListBase 
{
   public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
   public final Object[] array;

   public ArrayBackedList(final Object[] array)
   {
      super(array.length, 0);
      this.array = array;
   }

   @Override
   public final Object get(final int index)
   {
      return this.array[index];
   }
}

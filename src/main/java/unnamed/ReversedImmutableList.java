/*
 * A reversed view of another immutable list that copies nothing. Each read maps index i to
 * size-1-i on the forward list. reverse returns the forward list, so reversing twice gives back
 * the original object.
 */
package unnamed;

public final class ReversedImmutableList extends ImmutableListBase
{
   public final transient ImmutableListBase forward;

   public ReversedImmutableList(final ImmutableListBase forward)
   {
      super(2);
      this.forward = forward;
   }

   @Override
   public final boolean contains(final Object obj)
   {
      return this.forward.contains(obj);
   }

   @Override
   public final Object get(final int index)
   {
      final ImmutableListBase list = this.forward;
      Checks.checkElementIndex(index, list.size());
      // For example, with size 4, index 0 reads forward index 3 and index 3 reads forward index 0.
      return list.get(list.size() - 1 - index);
   }

   @Override
   public final int indexOf(final Object obj)
   {
      final ImmutableListBase list = this.forward;
      final int lastIndex = list.lastIndexOf(obj);
      // The first match in reversed order is the last forward match. In [a, b, a], lastIndexOf(a)
      // is 2, which maps to 3-1-2 = 0.
      return lastIndex >= 0 ? list.size() - 1 - lastIndex : -1;
   }

   @Override
   public final int lastIndexOf(final Object obj)
   {
      final ImmutableListBase list = this.forward;
      final int firstIndex = list.indexOf(obj);
      return firstIndex >= 0 ? list.size() - 1 - firstIndex : -1;
   }

   @Override
   public final ImmutableListBase reverse()
   {
      return this.forward;
   }

   @Override
   public final int size()
   {
      return this.forward.size();
   }

   @Override
   public final ImmutableListBase subList(final int fromIndex, final int toIndex)
   {
      final ImmutableListBase list = this.forward;
      Checks.checkFromToIndex(fromIndex, toIndex, list.size());
      // The reversed range is mapped onto the forward list and that slice is reversed. With size
      // 5, range 1 to 3 becomes forward 2 to 4.
      return list.subList(list.size() - toIndex, list.size() - fromIndex).reverse();
   }
}

/*
 * Collects item intervals for a lazy list. The constructor runs the caller's block against this
 * builder, so addItem calls inside that block append to entries.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ItemListBuilder extends ListBuilderBase {

   public final IntervalList entries = new IntervalList(6, false);

   /**
    * entries is initialized before this body runs, so the block can already add to it.
    */
   public ItemListBuilder(Function1 block) {
      block.invoke(this);
   }

   /**
    * Appends exactly one item whose content wraps the given slot. It uses a fixed key provider and
    * content adapter instead of caller-supplied ones.
    */
   public static void addDefaultItem(ItemListBuilder builder, ComposableSlot slot) {
      IntervalList entries = builder.entries;
      ItemKeyProvider keyProvider = new ItemKeyProvider(10);
      ItemContentAdapter adapter = new ItemContentAdapter(slot, 1);
      ComposableSlot content = new ComposableSlot(-857469575, adapter, true);
      entries.add(1, new IntervalContent(null, keyProvider, content));
   }

   @Override
   public final IntervalList getEntries() {
      return this.entries;
   }

   /**
    * Adds one interval of count items sharing the key function and content.
    */
   public final void addItem(int count, Function1 key, ComposableSlot content) {
      this.getEntries().add(count, new IntervalContent(null, key, content));
   }

}

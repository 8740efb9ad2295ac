/*
 * ViewModel that keeps loader entries in an IndexedStore and, when cleared, shuts each loader down
 * and then empties the store.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ListenerRegistry extends ViewModel {
   public static final LoaderModelFactory DEFAULT_ITEM_FACTORY = new LoaderModelFactory(1);
   public final IndexedStore entries = new IndexedStore(0);
   public boolean attached = false;

   @Override
   public final void onCleared() {
      IndexedStore store = this.entries;
      int count = store.size();

      // For each entry: cancel the loader and mark it abandoned, drop the entry's observer, check
      // that the loader's listener is this entry, then detach it and reset the loader's flags.
      for(int index = 0; index < count; ++index) {
         LoaderEntry entry = (LoaderEntry)store.valueAt(index);
         BackgroundLoader loader = entry.loader;
         loader.cancel();
         loader.abandoned = true;
         LoaderObserver observer = entry.observer;
         if (observer != null) {
            entry.removeObserver(observer);
         }

         LoaderEntry listener = loader.listener;
         if (listener == null) {
            Checks.stateFailure("No listener register");
            return;
         }

         // The loader must still point back to this exact entry before it is detached.
         if (listener != entry) {
            Checks.argumentFailure("Attempting to unregister the wrong listener");
            return;
         }

         loader.listener = null;
         if (observer != null) {
            boolean delivered = observer.hasDelivered;
         }

         loader.reset = true;
         loader.started = false;
         loader.abandoned = false;
         loader.contentChanged = false;
      }

      int size = store.count;
      Object[] values = store.values;

      // Nulls each used slot so the store no longer holds the entries, then marks it empty.
      for(int index = 0; index < size; ++index) {
         values[index] = null;
      }

      store.count = 0;
      store.needsCompaction = false;
   }
}

/*
 * Loads an EES config for one app id when the LRU cache, created with capacity 20, misses. It
 * waits for the owner to be ready and reads the row for the app id from the owner's database. It
 * decrypts the payload and hands it to the owner's populate step, then looks the app id up in a
 * copy of the owner's cache. A missing row yields null.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AppEesConfigLoader extends LruCache {

   public final EesOwner owner;

   public AppEesConfigLoader(EesOwner owner) {
      super(20);
      this.owner = owner;
   }

   @Override
   public final Object load(Object key) {
      // The key must be a String; any other key type throws ClassCastException here.
      String appId = (String) key;
      Asserts.check(appId);
      EesOwner owner = this.owner;
      owner.ensureReady();
      Asserts.check(appId);
      EesDatabase database = owner.services.database;
      Preconditions.checkNotNull(database);
      EesRow row = database.findByAppId(appId);
      if (row == null) {
         return null;
      } else {
         MeasurementLog logger = ((MeasurementHost) owner.host).logger;
         MeasurementHost.checkInitialized(logger);
         logger.verbose.log(appId, "Populate EES config from database on cache miss. appId");
         // Decryption takes the app id along with the raw payload bytes, so the payload is only
         // readable together with its own app id.
         owner.populate(appId, owner.decrypt(appId, (byte[]) row.payload));
         LruCache cache = owner.cache;
         LinkedHashMap snapshot;
         // copy the cache contents while holding its lock
         synchronized (cache.lock) {
            Set entries = ((SnapshotHolder) cache.store).map.entrySet();
            int size = entries.size();
            snapshot = new LinkedHashMap(size);
            Set current = ((SnapshotHolder) cache.store).map.entrySet();

            for (Map.Entry entry : (Set<Map.Entry>) current) {
               snapshot.put(entry.getKey(), entry.getValue());
            }
         }

         // The value populate stored under appId is returned from the snapshot; if nothing was
         // stored under that id, this returns null.
         return (EesConfig) snapshot.get(appId);
      }
   }

}

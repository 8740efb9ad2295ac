/*
 * Abstract source that handles events and reports a count and a key set. EMPTY is a shared
 * EmptyMetadataSource instance.
 */
package unnamed;

import java.util.Set;

public abstract class MetadataSource {
   public static final EmptyMetadataSource EMPTY = new EmptyMetadataSource();

   public abstract void handleEvent(EventData eventData, EventReader reader);

   public abstract int getCount();

   public abstract Set getKeys();
}

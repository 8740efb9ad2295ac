package unnamed;

import org.jetbrains.annotations.NotNull;

// Singleton marker with no state.
public final class EmptyTag {
   /**
    * Shared instance. equals is not overridden, so comparisons are by identity.
    */
   @NotNull
   public static final EmptyTag INSTANCE = new EmptyTag();
}

package unnamed;

public abstract class DefaultValues
{
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Four zero ints packed into one long. It is set at class init, not at compile time, because
    * pack is a method call.
    */
   public static final long DEFAULT_PACKED = PackedConstraints.pack(DEFAULT_FLAGS, DEFAULT_FLAGS, DEFAULT_FLAGS, DEFAULT_FLAGS);
}

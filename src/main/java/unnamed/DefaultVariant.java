/*
 * The single shared instance of a BaseVariant subclass with no added members.
 */
package unnamed;

public final class DefaultVariant extends BaseVariant {
   public static final DefaultVariant INSTANCE = new DefaultVariant();
}

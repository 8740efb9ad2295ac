/*
 * Exposes one shared BaseDefault subclass instance through INSTANCE.
 */
package unnamed;

public final class DefaultInstance extends BaseDefault {
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}

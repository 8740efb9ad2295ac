/*
 * Stateless class whose only member is one eagerly created shared instance.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder instance = new SingletonHolder();
}

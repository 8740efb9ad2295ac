/*
 * Empty class whose two constructors do nothing; the int argument is ignored.
 */
package unnamed;

public class DefaultHolder {
    public DefaultHolder() {}

    public DefaultHolder(int ignored) {}
}

/*
 * Abstract base that gives Named implementations a mutable name field.
 */
package unnamed;

public abstract class NamedItem implements Named {
   public String name;
}

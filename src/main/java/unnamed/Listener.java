/*
 * Contract for an object that reports a name and accepts a DataWriter callback.
 */
package unnamed;

public interface Listener {
  public abstract String getName();

  public abstract void setCallback(DataWriter callback);
}

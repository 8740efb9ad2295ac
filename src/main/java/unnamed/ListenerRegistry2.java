/*
 * Pairs a RegistryOwner with two empty hash sets, listeners and observers; no code here uses them.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry2 {
  public final HashSet listeners = new HashSet();
  public final HashSet observers = new HashSet();
  public final RegistryOwner handler;

  public ListenerRegistry2(RegistryOwner owner) {
    this.handler = owner;
  }
}

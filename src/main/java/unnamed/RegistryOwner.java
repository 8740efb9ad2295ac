package unnamed;

/** The owner a ListenerRegistry2 is made for. The callers use no members of it. */
public interface RegistryOwner {
}

package unnamed;

/**
 * Type shared by the key classes (GenericClassKey, SingletonKeys); adds no members.
 */
public interface KeyMarker {
}

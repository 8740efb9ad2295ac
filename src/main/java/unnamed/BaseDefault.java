package unnamed;

/**
 * The base of the DefaultInstance singleton; DefaultInstance is the only file naming it and uses no member of it.
 */
public abstract class BaseDefault {
}

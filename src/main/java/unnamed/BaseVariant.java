package unnamed;

/**
 * The base of the DefaultVariant singleton; DefaultVariant is the only file naming it and uses no member of it.
 */
public abstract class BaseVariant {
}

package unnamed;

/**
 * The base that AbstractBase extends; AbstractBase is the only file naming it and uses no member of it.
 */
public abstract class Extractor {
}

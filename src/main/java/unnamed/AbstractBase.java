/*
 * Declares an abstract subtype of Extractor that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBase extends Extractor {}

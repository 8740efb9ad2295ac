/*
 * Enum with a single constant, LIBRARY.
 */
package unnamed;

public enum LibraryKind {
    LIBRARY;
}

package unnamed;

/** The value types a {@link TypeArray} lists. */
public enum TypeTag {
    STRING,
    INT64
}

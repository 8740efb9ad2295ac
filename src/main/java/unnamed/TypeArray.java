package unnamed;

/** An ordered list of value type tags. */
public final class TypeArray {
    public final TypeTag[] types;

    public TypeArray(TypeTag... types) {
        this.types = types;
    }
}

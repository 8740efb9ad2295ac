/*
 * Annotation giving a field's required tag number and its integer encoding, which defaults to
 * IntEncoding.DEFAULT.
 */
package unnamed;

public @interface ProtoField {
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    int tag();
}

/*
 * Holds one shared TypeArray of the STRING and INT64 type tags.
 */
package unnamed;

public abstract class ValueTypes {

  public static final TypeArray TYPES =
      new TypeArray(TypeTag.STRING, TypeTag.INT64);
}

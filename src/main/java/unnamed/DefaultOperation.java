/*
 * A stateless OperationMode implementation with no members of its own, exposed through the shared
 * INSTANCE field.
 */
package unnamed;

public final class DefaultOperation implements OperationMode {

    public static final DefaultOperation INSTANCE = new DefaultOperation();


}

/*
 * Builds an object of the requested class from key material and reports failure as
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(KeyMaterial key, Class primitiveClass) throws GeneralSecurityException;
}

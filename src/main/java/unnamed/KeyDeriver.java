/*
 * Derives a key wrapper from parameters, reporting failures as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyDeriver {
	FlexibleWrapper deriveKey(KeyParams params) throws GeneralSecurityException;
}

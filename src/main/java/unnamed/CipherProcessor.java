/*
 * Declares one operation that runs an input byte array through a cipher in the given mode and
 * returns the output bytes.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface CipherProcessor
{
   /**
    * Implementations may throw any of the listed key, parameter, algorithm, padding or buffer
    * exceptions.
    */
   byte[] processBlock(int cipherMode, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;
}

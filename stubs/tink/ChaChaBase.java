// Stand-in for Tink's ChaCha20 base (its nonce-taking stream cipher core is not public in the served jar): holds the key as
// little-endian words and the initial block counter; a subclass says how long its nonce is and how it lays out the initial state.
package unnamed;

public abstract class ChaChaBase {
    /** The 32-byte key as eight little-endian words. */
    public final int[] key;
    /** The block counter of the first block. */
    public final int initialCounter;

    public ChaChaBase(byte[] key, int initialCounter) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        this.key = ChaChaCore.toIntArray(key);
        this.initialCounter = initialCounter;
    }

    /** The nonce's length in bytes. */
    public abstract int getNonceSize();

    /** The sixteen-word state of the block numbered counter, for a nonce given as little-endian words. */
    public abstract int[] createInitialState(int counter, int[] nonce);
}

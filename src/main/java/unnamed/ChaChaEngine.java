/*
 * Builds the initial 16-word ChaCha state for two variants. Variant 0 is ChaCha20 with a 12-byte
 * nonce, and any other value is XChaCha20 with a 24-byte nonce. getNonceSize reports the size in
 * bytes, and createInitialState checks the nonce length in 32-bit words. The key words and the
 * starting counter come from the base-class constructor.
 */
package unnamed;

public final class ChaChaEngine extends ChaChaBase {
    public final int variant;

    public ChaChaEngine(byte[] key, int initialCounter, int variant) {
        super(key, initialCounter);
        this.variant = variant;
    }

    @Override
    public final int getNonceSize() {
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }

    @Override
    public final int[] createInitialState(int counter, int[] nonce) {
        switch (this.variant) {
            case 0:
                if (nonce.length == 3) {
                    // Layout: the sigma constants first, then the 8 key words, the block counter
                    // at word 12, and the three nonce words at 13–15.
                    int[] keyWords = (int[]) this.key;
                    int[] state = new int[16];
                    int[] sigma = ChaChaCore.SIGMA;
                    System.arraycopy(sigma, 0, state, 0, sigma.length);
                    System.arraycopy(keyWords, 0, state, sigma.length, 8);
                    state[12] = counter;
                    System.arraycopy(nonce, 0, state, 13, nonce.length);
                    return state;
                }
                // The reported bit count is the word count shifted left by 5; for example, a
                // 4-word nonce is reported as 128 bits.
                PolymorphicDispatcher.throwIllegalArgument("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{Integer.valueOf(nonce.length << 5)});
                return null;
            default:
                if (nonce.length == 6) {
                    // Derives a subkey from the key and the nonce with hChaCha20; only nonce words
                    // 4 and 5 go into the state itself.
                    int[] subKey = ChaChaCore.hChaCha20((int[]) this.key, nonce);
                    int[] state = new int[16];
                    int[] sigma = ChaChaCore.SIGMA;
                    System.arraycopy(sigma, 0, state, 0, sigma.length);
                    System.arraycopy(subKey, 0, state, sigma.length, 8);
                    state[12] = counter;
                    // Word 13 is zero, and words 14–15 hold the last two nonce words.
                    state[13] = 0;
                    state[14] = nonce[4];
                    state[15] = nonce[5];
                    return state;
                }
                PolymorphicDispatcher.throwIllegalArgument("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{Integer.valueOf(nonce.length << 5)});
                return null;
        }
    }
}

// Stand-in for Tink's ChaCha20 helpers (not public in the served jar): the constant words, byte/word conversion and HChaCha20.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ChaChaCore {
    /** "expand 32-byte k" as four little-endian words. */
    public static final int[] SIGMA = toIntArray(new byte[] {
        'e', 'x', 'p', 'a', 'n', 'd', ' ', '3', '2', '-', 'b', 'y', 't', 'e', ' ', 'k'});

    private ChaChaCore() {
    }

    /** The bytes read as little-endian words. */
    public static int[] toIntArray(byte[] input) {
        int[] words = new int[input.length / 4];
        ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(words);
        return words;
    }

    /**
     * HChaCha20: the state of the constants, the eight key words and the four nonce words goes
     * through 20 rounds; words 0 to 3 and 12 to 15 of the result are the derived key.
     */
    public static int[] hChaCha20(int[] key, int[] nonce) {
        int[] state = new int[16];
        System.arraycopy(SIGMA, 0, state, 0, 4);
        System.arraycopy(key, 0, state, 4, 8);
        System.arraycopy(nonce, 0, state, 12, 4);
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
        int[] subKey = new int[8];
        System.arraycopy(state, 0, subKey, 0, 4);
        System.arraycopy(state, 12, subKey, 4, 4);
        return subKey;
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }
}

// Stand-in for Media3's ParsableByteArray under its shortened name: a byte array read from a position up to a limit.
package unnamed;

public final class bs5 {
    /** The data. */
    public byte[] a;
    /** The read position. */
    public int b;
    /** The limit. */
    public int c;

    public bs5() {
        this.a = new byte[0];
    }

    /** How many bytes are left to read. */
    public int a() {
        return c - b;
    }

    /** Skips count bytes. */
    public void N(int count) {
        b += count;
    }

    /** Reads one unsigned byte. */
    public int z() {
        return a[b++] & 0xFF;
    }

    /** Reads length bytes into target at offset. */
    public void k(byte[] target, int offset, int length) {
        System.arraycopy(a, b, target, offset, length);
        b += length;
    }

    /** Sets the read position. */
    public void M(int position) {
        b = position;
    }

    /** Reads from data afresh: position 0, the limit given. */
    public void K(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }
}

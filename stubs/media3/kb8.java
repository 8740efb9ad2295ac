// Stand-in for Media3's Util under its shortened name: the shared empty byte array.
package unnamed;

public final class kb8 {
    /** An empty byte array. */
    public static final byte[] b = new byte[0];

    private kb8() {
    }
}

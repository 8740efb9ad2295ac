// Stand-in for protobuf-lite's unpaired-surrogate error (not public in the served jar): a string that UTF-8 cannot encode.
package unnamed;

public final class SurrogateException extends IllegalArgumentException {
    public SurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}

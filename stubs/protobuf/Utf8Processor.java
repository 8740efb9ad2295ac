// Stand-in for protobuf-lite's UTF-8 processor choice (not public in the served jar): kind 1 is the variant that reads bytes through
// Unsafe, kind 0 the plain one. Only the choice is kept: no file calls a processor's methods.
package unnamed;

public final class Utf8Processor {
    /** 1 with Unsafe, 0 without. */
    public final int kind;

    public Utf8Processor(int kind) {
        this.kind = kind;
    }
}

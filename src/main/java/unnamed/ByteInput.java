package unnamed;

/** The input a Reader reads one value from. The callers use no members of it. */
public interface ByteInput {
}

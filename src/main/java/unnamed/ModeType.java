package unnamed;

/** One of a fixed set of modes. */
public interface ModeType {
}

package unnamed;

/** The owner an Interval is made for. The callers use no members of it. */
public interface Owner {
}

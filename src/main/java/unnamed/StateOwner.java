package unnamed;

/** Holds named flags: update sets one, clear removes it. */
public interface StateOwner {
    void update(String name, boolean value);

    void clear(String name);
}

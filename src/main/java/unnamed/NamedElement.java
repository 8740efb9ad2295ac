package unnamed;

/** Base of an element made with a name (NamedBase); it keeps the name. */
public abstract class NamedElement {
    public final String name;

    public NamedElement(String name) {
        this.name = name;
    }
}

package unnamed;

/** The settings the application's component is built with, by kind. */
public final class ComponentArgs {
    public final int kind;

    public ComponentArgs(int kind) {
        this.kind = kind;
    }
}

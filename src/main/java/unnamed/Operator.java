package unnamed;

/** A modifier node that is handed insets (Q0) and returns the insets to pass on. */
public abstract class Operator extends Modifier3.Node {
    public abstract IntrinsicSizeProvider Q0(IntrinsicSizeProvider value);
}

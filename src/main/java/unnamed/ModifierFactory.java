/*
 * Helpers that return the given modifier extended by one element: either a horizontal alignment or
 * a weight of 1 with its flag set to true.
 */
package unnamed;

public final class ModifierFactory {
    public static final ModifierFactory INSTANCE = new ModifierFactory();

    public final Modifier3 withAlignment(Modifier3 modifier, Alignment.Horizontal horizontalAlignment) {
        return modifier.then(new AlignElement(horizontalAlignment));
    }

    public static Modifier3 fillMaxWidthWeighted(Modifier3 modifier) {
        return modifier.then(new WeightModifierElement(1.0f, true));
    }
}

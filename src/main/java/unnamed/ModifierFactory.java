package unnamed;

public final class ModifierFactory {
    public static final ModifierFactory INSTANCE = new ModifierFactory();

    public final UiModifier withAlignment(UiModifier modifier, HorizontalAlignment horizontalAlignment) {
        return modifier.then(new AlignElement(horizontalAlignment));
    }

    public static UiModifier fillMaxWidthWeighted(UiModifier modifier) {
        return modifier.then(new WeightModifierElement(1.0f, true));
    }
}

/*
 * Pairs a ViewHelper for the given view host with seven fixed ColorSlot values, one per colour
 * role. The slots are identical for every instance; only the helper depends on the constructor
 * argument.
 */
package unnamed;

public final class ThemeColors {
    public final ViewHelper helper;
    public final ColorSlot primaryColor;
    public final ColorSlot secondaryColor;
    public final ColorSlot tertiaryColor;
    public final ColorSlot errorColor;
    public final ColorSlot surfaceColor;
    public final ColorSlot outlineColor;
    public final ColorSlot inverseColor;

    public ThemeColors(AndroidViewHost context) {
        this.helper = new ViewHelper(context);
        this.primaryColor = ColorSlot.PRIMARY;
        this.secondaryColor = ColorSlot.SECONDARY;
        this.tertiaryColor = ColorSlot.TERTIARY;
        this.errorColor = ColorSlot.ERROR;
        this.surfaceColor = ColorSlot.SURFACE;
        this.outlineColor = ColorSlot.OUTLINE;
        this.inverseColor = ColorSlot.INVERSE;
    }
}

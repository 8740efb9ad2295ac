/*
 * Static table of component design tokens that maps each visual role to a colour scheme key, plus
 * one container shape and the disabled-state opacities. Most roles alias another role, so many
 * names share a few keys: OnSurface, Error, Primary and OnSurfaceVariant.
 */
package unnamed;

public abstract class ButtonTokens {
    public static final ColorSchemeKey colorOnSurfaceVariant = ColorSchemeKey.OnSurfaceVariant;
    public static final ColorSchemeKey colorPrimary = ColorSchemeKey.Primary;
    public static final ColorSchemeKey colorSurfaceContainerHighest = ColorSchemeKey.SurfaceContainerHighest;
    public static final ShapeKey containerShape = ShapeKey.CornerExtraSmallTop;
    public static final ColorSchemeKey colorDisabledLabel = ColorSchemeKey.OnSurface;
    /**
     * Assigned in the static block. All five disabled opacities are 0.38.
     */
    public static final float disabledLabelOpacity;
    public static final ColorSchemeKey colorDisabledIcon;
    public static final float disabledIconOpacity;
    public static final ColorSchemeKey colorDisabledTrailingIcon;
    public static final float disabledTrailingIconOpacity;
    public static final ColorSchemeKey colorDisabledLeadingIcon;
    public static final float disabledLeadingIconOpacity;
    public static final ColorSchemeKey colorDisabledSupportingText;
    public static final float disabledSupportingTextOpacity;
    public static final ColorSchemeKey colorDisabledOverlay;
    public static final float disabledOverlayOpacity;
    public static final ColorSchemeKey colorError;
    public static final ColorSchemeKey colorErrorHover;
    public static final ColorSchemeKey colorHoverOnSurface;
    public static final ColorSchemeKey colorFocus;
    public static final ColorSchemeKey colorLeadingIcon;
    public static final ColorSchemeKey colorTrailingIcon;
    public static final ColorSchemeKey colorSupportingText;
    public static final ColorSchemeKey colorSelected;
    public static final ColorSchemeKey colorUnselected;
    public static final ColorSchemeKey colorPressed;
    public static final ColorSchemeKey colorHovered;
    public static final ColorSchemeKey colorFocused;
    public static final ColorSchemeKey colorEnabled;
    public static final ColorSchemeKey colorDisabled;
    public static final ColorSchemeKey colorActive;
    public static final ColorSchemeKey colorInactive;
    public static final ColorSchemeKey colorChecked;
    public static final ColorSchemeKey colorUnchecked;
    public static final ColorSchemeKey colorIndeterminate;
    public static final ColorSchemeKey colorSurface;
    public static final ColorSchemeKey colorContainer;

    static {
        // Each alias copies a field assigned earlier in this block, so the order is fixed: a
        // static final field can be read here only after it has been assigned.
        disabledLabelOpacity = 0.38F;
        // Disabled chain: the icon, trailing icon, leading icon, supporting text and overlay
        // colours all resolve to OnSurface, the same key as colorDisabledLabel.
        colorDisabledIcon = colorDisabledLabel;
        disabledIconOpacity = 0.38F;
        colorDisabledTrailingIcon = colorDisabledIcon;
        disabledTrailingIconOpacity = 0.38F;
        colorDisabledLeadingIcon = colorDisabledTrailingIcon;
        disabledLeadingIconOpacity = 0.38F;
        colorDisabledSupportingText = colorDisabledLeadingIcon;
        disabledSupportingTextOpacity = 0.38F;
        colorDisabledOverlay = colorDisabledSupportingText;
        disabledOverlayOpacity = 0.38F;
        // Error chain: colorErrorHover, colorFocus, colorTrailingIcon and colorSupportingText all
        // resolve to Error.
        colorError = ColorSchemeKey.Error;
        colorErrorHover = colorError;
        // colorHoverOnSurface, and through it colorUnselected and colorDisabled, resolve to
        // OnSurface by way of the disabled overlay.
        colorHoverOnSurface = colorDisabledOverlay;
        colorFocus = colorErrorHover;
        // colorLeadingIcon starts the longest chain: colorHovered through colorContainer all
        // resolve to OnSurfaceVariant.
        colorLeadingIcon = colorOnSurfaceVariant;
        colorTrailingIcon = colorFocus;
        colorSupportingText = colorTrailingIcon;
        // colorSelected and colorPressed resolve to Primary.
        colorSelected = colorPrimary;
        colorUnselected = colorHoverOnSurface;
        colorPressed = colorSelected;
        colorHovered = colorLeadingIcon;
        colorFocused = colorHovered;
        colorEnabled = colorFocused;
        colorDisabled = colorUnselected;
        TypographyKey bodyLarge = TypographyKey.BodyLarge;
        colorActive = colorEnabled;
        colorInactive = colorActive;
        colorChecked = colorInactive;
        colorUnchecked = colorChecked;
        colorIndeterminate = colorUnchecked;
        colorSurface = colorIndeterminate;
        colorContainer = colorSurface;
    }
}

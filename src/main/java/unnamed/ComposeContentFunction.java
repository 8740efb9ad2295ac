/*
 * Captures every argument of one ContentLayout.layout call so that Compose can run it again later
 * as a two-argument function whose first argument is the Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final ContentBorder border;
    /**
     * Changed-flags bitmask captured at construction and reused by every invoke call.
     */
    public final int changedFlags;
    public final ContentColors colors;
    public final float elevation;
    public final ContentModifier label;
    public final Function2 leadingIcon;
    public final ContentShape shape;
    public final Function2 supportingText;
    public final Function2 trailingIcon;

    public ComposeContentFunction(ContentModifier label, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, ContentColors colors, ContentShape shape, float elevation, ContentBorder border, int changedFlags) {
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.border = border;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets bit 0 of the captured flags and passes the result through
        // ComposeHelpers.updateChangedFlags. For example, captured flags of 6 become 7 before that
        // call.
        int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        ContentLayout.layout(this.label, this.leadingIcon, this.trailingIcon, this.supportingText, this.colors, this.shape, this.elevation, this.border, composer, flags);
        // Returns Unit because Function2 must return a value.
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of a SharedHelpers.ReminderButton call so that invoke can replay the
 * call on whichever Composer it receives. invoke ignores its second argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isVisible;
    public final Modifier3 modifier;
    public final Function0 onClick;
    public final Function2 content;
    public final int changed;

    public ComposableCallWrapper(String title, String subtitle, boolean isEnabled, boolean isSelected, boolean isVisible, Modifier3 modifier, Function0 onClick, Function2 content, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the stored changed flags before updateChangedFlags adjusts them for the
        // replayed call.
        int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
        SharedHelpers.ReminderButton(
                this.title, this.subtitle, this.isEnabled, this.isSelected, this.isVisible, this.modifier, this.onClick, this.content, composer, updatedChanged
        );

        return Unit.INSTANCE;
    }
}

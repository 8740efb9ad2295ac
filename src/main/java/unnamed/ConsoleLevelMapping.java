/*
 * Maps WebView console message levels to switch labels by ordinal: ERROR to 1, WARNING to 2, DEBUG
 * to 3, and any other level to 0.
 */
package unnamed;

import android.webkit.ConsoleMessage;

public abstract class ConsoleLevelMapping {
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        // The array is sized from the runtime enum. Each slot catches NoSuchFieldError, so a
        // missing constant leaves its slot at 0 instead of failing class setup.
        int[] ordinals = new int[ConsoleMessage.MessageLevel.values().length];
        try {
            ordinals[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = ordinals;
    }
}

/*
 * Collects composable content blocks in a list and renders them in insertion order inside one
 * Compose restart group. addContent wraps each block with its owner, an optional anchor and a key.
 * renderContent invokes every stored slot with the current ScreenState.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSlots {
    public final SlotList contents = new SlotList();

    public static void addContent(ContentSlots contentSlots, Function2 content, ComposableSlot anchor, Function0 key, int flags) {
        // Bit 8 of flags drops the anchor: flags 8 stores null, while flags 0 keeps the anchor
        // passed in.
        ComposableSlot resolvedAnchor = (flags & 8) != 0 ? null : anchor;
        SlotList slotList = contentSlots.contents;
        ContentWrapper wrapper = new ContentWrapper(content, contentSlots, resolvedAnchor, key);
        slotList.add(new ComposableSlot(-1789283891, wrapper, true));
    }

    public final void renderContent(ScreenState screenState, Composer composer, int changed) {
        composer.startRestartGroup(-798501095);
        // Merges per-argument change bits, 4 or 2 for screenState and 32 or 16 for this, with the
        // caller's changed value.
        int flags = (composer.changed(screenState) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        // Mask 19 keeps bits 0, 1 and 4. The result equals 18 only when screenState gave 2, this
        // gave 16 and bit 0 is clear, meaning neither argument changed; then the body is skipped
        // unless shouldExecute decides otherwise.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            SlotList slotList = this.contents;
            int size = slotList.size();

            for(int i = 0; i < size; ++i) {
                ComposableFunction3 contentSlot = (ComposableFunction3) slotList.get(i);
                contentSlot.invoke(screenState, composer, flags & 14);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original changed value, not the flags computed
            // above.
            scope.updateBlock = new ContentLambda2(this, screenState, changed, 16);
        }
    }
}

/*
 * Recomposition callback that reruns one of five composables with the arguments it captured. Each
 * specialised constructor fixes kind, and the general constructor takes kind from the caller.
 * invoke switches on kind, casts the composer and the stored objects to the types that branch
 * needs, and calls the composable with the changed flags ORed with 1 and passed through
 * BitUtils.updateChangedFlags. It always returns Unit.INSTANCE. The roles of first, second and
 * third differ per kind, so the fields are only meaningful together with kind.
 */
package unnamed;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeLambda implements Function2 {
    public final int kind;
    public final int value;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed flags for recomposition; invoke ORs in 1 before BitUtils.updateChangedFlags, except
     * in kind 2, where value gets that treatment instead.
     */
    public final int changed;

    public ComposeRecomposeLambda(int value, SelectionState selectionState, Function1 onSelect, Modifier3 modifier, int changed) {
        this.kind = 3;
        this.value = value;
        this.first = selectionState;
        this.second = onSelect;
        this.third = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer context = (Composer) composer;
                ((Integer) flags).getClass();
                // The flags argument is only cast and null-checked; its value is never read.
                SpacerBox.textContent((String) this.first, this.value, (ComposableSlot) this.second, (Modifier3) this.third, context, BitUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer context = (Composer) composer;
                ((Integer) flags).getClass();
                SnapshotProvider.content(this.first, this.value, (PinnedItemList) this.third, (ComposableSlot) this.second, context, BitUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer context = (Composer) composer;
                ((Integer) flags).getClass();
                // Kind 2 swaps roles: value goes through updateChangedFlags, and changed is passed
                // unchanged as the last argument.
                SharedUtils.renderCountdown((Instant) this.first, (Function0) this.second, (Modifier3) this.third, context, BitUtils.updateChangedFlags(this.value | 1), this.changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer context = (Composer) composer;
                ((Integer) flags).getClass();
                ComposeUtils.selector(this.value, (SelectionState) this.first, (Function1) this.second, (Modifier3) this.third, context, BitUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 to 3 lands here, so first and second must both be Strings.
            default: {
                Composer context = (Composer) composer;
                ((Integer) flags).getClass();
                SpacerBox.textPair(BitUtils.updateChangedFlags(this.value | 1), this.changed, context, (Modifier3) this.third, (String) this.first, (String) this.second);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 1. third holds the PinnedItemList and second the slot.
     */
    public ComposeRecomposeLambda(Object first, int value, PinnedItemList layoutSpec, ComposableSlot slot, int changed) {
        this.kind = 1;
        this.first = first;
        this.value = value;
        this.third = layoutSpec;
        this.second = slot;
        this.changed = changed;
    }

    /**
     * The caller picks kind, so first and second must match the casts invoke applies for that
     * kind, or invoke throws ClassCastException.
     */
    public ComposeRecomposeLambda(Object first, Object second, Modifier3 modifier, int value, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = modifier;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Fixes kind 0. first holds the text and second the slot.
     */
    public ComposeRecomposeLambda(String text, int value, ComposableSlot slot, Modifier3 modifier, int changed) {
        this.kind = 0;
        this.first = text;
        this.value = value;
        this.second = slot;
        this.third = modifier;
        this.changed = changed;
    }
}

package unnamed;

import java.util.Collection;
import java.util.Set;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback whose behaviour is chosen by kind. Kind 12 tells one listener of a
 * snapshot's changed states: first is the changed set, second the SnapshotListenerRegistry.
 * Kind 23 is a seek bar's stop callback: first is the PlaybackState, second the shown position.
 */
public final class ClickHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 12: {
                Set changed = (Set) this.first;
                SnapshotListenerRegistry registry = (SnapshotListenerRegistry) this.second;
                // The listener's value is the states it reads; null means it hears every change.
                Object reads = registry.listeners.get(value);
                boolean affected = reads == null;
                if (!affected) {
                    for (Object state : (Collection) reads) {
                        if (changed.contains(state)) {
                            affected = true;
                            break;
                        }
                    }
                }
                if (affected) {
                    if (value instanceof ScopeHandle) {
                        ((ScopeHandle) value).invalidate();
                    } else if (value instanceof Function1) {
                        ((Function1) value).invoke(changed);
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // A seek bar drag stopped at value: the drag ends, the shown position takes value
                // and the player seeks there.
                PlaybackState playback = (PlaybackState) this.first;
                MutableState position = (MutableState) this.second;
                playback.dragging = false;
                position.setValue(value);
                playback.seekTo.invoke(value);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No callback of kind " + this.kind);
        }
    }
}

/*
 * Bundles a scope owner with an event callback and a cancel callback. A class-wide
 * registeredScopes set keeps insertion order, and a single lock object is shared by all instances.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopedState {
    public static final LinkedHashSet registeredScopes = new LinkedHashSet();
    public static final Object lock = new Object();
    public final Function0 onCancel;
    public final Function1 onEvent;
    public final ScopeOwner scope;

    public ScopedState(ScopeOwner scope, Function1 onEvent, Function0 onCancel) {
        this.scope = scope;
        this.onEvent = onEvent;
        this.onCancel = onCancel;
    }
}

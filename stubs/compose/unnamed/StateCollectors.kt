// Stand-in for Compose's collectAsState as the Java-form code calls it (explicit composer): a state flow's latest value as state, collected while the caller stays in the composition.
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

object StateCollectors {
    @JvmStatic fun collect(flow: StateFlow<Any?>, composer: Composer): State<Any?> = flow.collectAsState()
    @JvmStatic fun collectAsState(flow: StateFlow<Any?>, composer: Composer): State<Any?> = collect(flow, composer)
}

typealias LifecycleCollectors = StateCollectors

/** The state flows, and the state, under the names the decompiled code casts to. */
typealias StateStream = StateFlow<Any?>
typealias ValueState = State<Any?>
typealias MutableStateBox = androidx.compose.runtime.MutableState<Any?>

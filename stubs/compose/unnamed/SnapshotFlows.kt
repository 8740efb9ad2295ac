// Stand-in for Compose's snapshotFlow as the decompiled code calls it: a flow of what a reader gives, as its value changes.
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

object SnapshotFlows {
    @JvmStatic fun observe(block: Function0<Any?>): Flow<Any?> = snapshotFlow { block() }
    @JvmStatic fun snapshotFlowOf(block: Function0<Any?>): Flow<Any?> = observe(block)
    @JvmStatic fun fromProducer(block: Function0<Any?>): Flow<Any?> = observe(block)
}

/** SuspendDispatchLambda2's name for the snapshot-flow factory. */
typealias FlowFactories = SnapshotFlows

// Stand-in for Compose's runtime helpers under the short names of the email and highlights screens (AdUtils): a StateFlow read as state, LaunchedEffect with the composer, a composable when's throw.
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** State helpers: z the flow's latest value as state, collected while the place stays in the composition. */
object pi7 {
    @JvmStatic fun z(flow: StateFlow<*>, composer: Composer): State<Any?> {
        val previous = Composer.active
        Composer.active = composer
        try {
            @Suppress("UNCHECKED_CAST")
            return (flow as StateFlow<Any?>).collectAsState()
        } finally {
            Composer.active = previous
        }
    }
}

/** Effects: j LaunchedEffect (composer, key, block). */
object s0a {
    @JvmStatic fun j(composer: Composer, key: Any?, block: Function2<*, *, *>) = Effects.launched(composer, key, block)
}

/** The end of a composable when that matched no branch: the group opened for it is closed, the error given to throw. */
object bh5 {
    @JvmStatic fun o(composer: Composer, key: Int, flag: Boolean): Throwable {
        composer.W(key)
        composer.p(flag)
        return NoWhenBranchMatchedException()
    }
}

package unnamed

import androidx.compose.foundation.pager.PagerState

// The pieces ComposeLambda7 names that no other file holds: the main screen's message dialog and the player's episode carousel pages.

/** A message shown over the main screen while [visible]; [cancelable]: the user may close it. */
data class MessageDialogState(
    @JvmField val message: String?,
    @JvmField val visible: Boolean,
    @JvmField val cancelable: Boolean,
)

object MessageDialogs {
    /**
     * The message dialog around content: (cancelable, modifier, flag, content, composer, changed, defaults); bit 2 of
     * defaults: no modifier. The tree marks whether it can be closed.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun show(cancelable: Boolean, modifier: Modifier3?, flag: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1846207313)
        val mod = if (defaults and 2 != 0) Modifier3 else modifier ?: Modifier3
        emitNode("Dialog", mod then SemanticsElement(description = if (cancelable) "cancelable" else "not cancelable")) {
            (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            show(cancelable, modifier, flag, content, c as Composer, changed or 1, defaults)
        }
    }
}

/**
 * A page of the player's episode carousel (pagerScope, page, composer, changed): the episode at that page, as a card
 * that plays it when tapped (onEpisodeClick gets the episode).
 */
class EpisodeGridContent(
    @JvmField val state: PagerState,
    @JvmField val player: VideoPlayer,
    @JvmField val episodes: List<*>,
    @JvmField val onEpisodeClick: Function1<*, *>,
    @JvmField val onNextEpisode: Function1<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val index = page as Int
        val episode = episodes.getOrNull(index) ?: return Unit
        val current = if (index == state.currentPage) ", current" else ""
        emitNode("Box", Modifier3 then SemanticsElement(description = "episode ${index + 1}$current") then
            ClickableElement(true, null, "button") { (onEpisodeClick as Function1<Any?, Any?>).invoke(episode) })
        return Unit
    }
}

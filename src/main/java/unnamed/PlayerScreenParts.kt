package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import com.briroto.video.player.ui.PlayerAction
import episodedata.EpisodeItem
import episodeslist.EpisodesListSheet
import episodeui.EpisodeComponent
import kotlinx.coroutines.CoroutineScope
import playback.LockedContent
import playback.VideoContent
import playerstate.PlayerState

/*
 * The player screen (ComposeUtils.PlayerScreen) as it reads the player's state: the episodes' components are the
 * pager's pages, the current episode's is the page shown, the episodes list is the prompt over them.
 */

/** The pager's pages: one component per episode shown, null while loading. */
val PlayerState.pages: PagerItems? get() = components

/** The page of the current episode (the first when it has none). */
val PlayerState.pageIndex: Int get() = playbackOverlay().selectedIndex

/** The episodes list, while it is open. */
val PlayerState.prompt: EpisodesListSheet? get() = episodesList

/** A video is on screen with nothing over it: the screen is kept on meanwhile. */
val PlayerState.playing: Boolean
    get() = !isLoading && !isError && episodesList == null && movieEnd == null &&
        (components?.getOrNull(pageIndex) as EpisodeComponent?)?.contentState()?.content is VideoContent

/** Tells onPlayingChanged whether a video plays (kind 3), each time that flips. */
class PlayingEffect(
    @JvmField val playing: Boolean,
    @JvmField val onPlayingChanged: BoolCallback,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onPlayingChanged(playing)
}

/** The episode picked in the episodes list, as the player's action (kind 5). */
class PromptHandler(@JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(episode: Any?) = onAction(PlayerAction.EpisodeSelected(episode as EpisodeItem))
}

/** The player's prompt: the movie's episodes list over the pages. */
object PromptDialogs {
    /** (onConfirm, onSelect, onDismiss, prompt, composer, changed): each episode picks it, the buttons close the list. */
    @JvmStatic fun show(onConfirm: () -> Unit, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, prompt: EpisodesListSheet?,
                        composer: Composer, changed: Int) {
        val sheet = prompt ?: return
        emitNode("ModalBottomSheet", ComposeHelpers.testTag(Modifier3, "episodes_list")) {
            Column {
                Text(sheet.movie.title)
                for (episode in sheet.episodes) {
                    val number = episode.info.number.toString()
                    val label = if (episode.info.id == sheet.currentEpisodeId) "$number ✓" else number
                    Row(Modifier3 then ClickableElement(true, null, "button") { onSelect(episode) }) { Text(label) }
                }
                Button(onConfirm) { Text("OK") }
                TextButton(onDismiss) { Text("Close") }
            }
        }
    }
}

/**
 * A page of the player (kind 0): (pagerScope, page, composer, changed). The episode's video, or while it is locked its
 * price with the unlock by coins (and the auto-unlock switch) and the subscription, and the ad unlock when the backend offers one.
 */
class PageContent(@JvmField val items: PagerItems, @JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?) {
        val component = items[page as Int] as EpisodeComponent
        val state = component.stateHolder.state.collectAsState().value
        val episode = component.args.episode
        Column(ComposeHelpers.testTag(Modifier3, "episode_${episode.id}")) {
            Text(episode.number.toString())
            when (val content = state.content) {
                is VideoContent -> emitNode("VideoPlayer", Modifier3 then SemanticsElement(description = content.videoUrl))
                is LockedContent -> {
                    // The coin unlock (ComposeLambda kind 7): the price in coins, its button (the
                    // purchase), and the switch of the user's auto-unlock setting (icon: the coin's art).
                    ComposeLambda(PurchaseSnapshot(2131231037, content.price, state.autoUnlock), { component.unlockWithCoins() },
                        { enabled: Boolean -> component.setAutoUnlock(enabled) }, 7).invoke(composer, 0)
                    TextButton({ component.openSubscription() }) { Text("Subscription") }
                    val ad = state.adUnlock
                    val offer = ad?.state?.config as? AdConfig
                    if (ad != null && offer != null) {
                        // The ad-unlock row (ComposeLambda7 kind 0): the movie's ads watched
                        // today of its limit, or the time until they reset, and the watch button (the ad:
                        // ScreenActionHandler kind 2); when the reset comes the offer closes (kind 4).
                        ComposeLambda7(offer.movie, ScreenActionHandler(0, ad, PlayerAdController::class.java, "watchAd", "watchAd()V", 0, 2),
                            component.args.movieDetails.movie.title, offer,
                            ScreenActionHandler(0, ad, PlayerAdController::class.java, "close", "close()V", 0, 4),
                        ).invoke(ModifierFactory.INSTANCE, composer, 0)
                    }
                }
            }
            if (state.isError) {
                Text("Error")
            }
        }
    }
}

/** An animated banner's content: its icon, its text, tapped to hand the banner's action on (expanded: shown in full). */
class BannerContent(
    @JvmField val text: String,
    @JvmField val iconRes: Int?,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val expanded: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val row = Modifier3 then ClickableElement(true, null, "button") { onAction(text) } then
            SemanticsElement(description = if (expanded) text else null)
        Row(row) {
            if (iconRes != null) emitNode("Icon", Modifier3 then SemanticsElement(description = iconRes.toString()))
            Text(text)
        }
    }
}

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A video of the shared player: the screen that plays it and that screen's id for it. */
typealias PlayerKey = VideoId

/** A screen's video of the movie [movieId]. */
fun PlayerKey(source: ScreenSource, movieId: MovieId): PlayerKey = VideoId(source, movieId.value)

/** The shapes of the app's cards. */
class AppShapes(@JvmField val card: RoundedCornerShape = RoundedCornerShape(12.dp))

val LocalAppShapes: CompositionLocal<AppShapes> = CompositionLocal { AppShapes() }

/** The app's colour scheme (the theme's colours local). */
val LocalAppColors: CompositionLocal<Dimens2> = AppTheme.colors

/** What a recommendation card shows of its movie: the title, and the image of the title (its logo). */
data class MovieArtwork(val title: String, val imageUrl: String)

val Movie.artwork: MovieArtwork get() = MovieArtwork(title, images.title)

/** The colours of a secondary button: its container [container] and the content that goes on it. */
data class SecondaryButtonColors(val container: Long, val content: Long)

@Composable
fun secondaryButtonColors(container: Long): SecondaryButtonColors =
    SecondaryButtonColors(container, LocalAppColors.current.contentFor(container))

/** The screen's main action, in the accent colour. */
@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) =
    Button(onClick = onClick, modifier = modifier, content = content)

/** A quieter action beside the main one, in [colors]. */
@Composable
fun SecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, colors: SecondaryButtonColors, content: RowScope.() -> Unit) =
    Button(onClick = onClick, modifier = modifier, colors = colors, content = content)

/** The play button's content: the play icon and its label. */
val PlayButtonContent: RowScope.() -> Unit = {
    Icon(vf7.v(), null)
    Text("Play")
}

/** Empty space of [width] between two items of a row. */
@Composable
fun HorizontalSpace(width: Dp) = Spacer(Modifier.width(width))

/** Whether the recommended movie is in the user's list: the label of the button that adds or removes it. */
@Composable
fun RecommendationDetailsLabel(status: UserMovie) = Text(if (status.isInLibrary) "In my list" else "My list")

/**
 * Where the shared player's video shows while it plays [key]: the video's frames, described by its media id.
 * Nothing shows while the player plays another video. Subtitles, drawn by the player's own view, are not drawn
 * here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlayerSurface(
    player: VideoPlayer,
    key: PlayerKey,
    modifier: Modifier,
    subtitleSize: TextUnit,
    subtitlePadding: PaddingValues,
    showSubtitles: Boolean,
    keepScreenOn: Boolean,
) {
    val activeKey by player.activeKey.collectAsState(initial = null)
    Box(modifier) {
        if (activeKey == key) {
            Image(null, "video ${key.id}", Modifier.fillMaxSize())
        }
    }
}

/** The box the recommendation pager sits in, over [background] when one is given. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlayerContainer(modifier: Modifier, background: Any?, content: BoxScope.() -> Unit) = Box(modifier, content = content)

/** One card per recommended movie: its preview, play button (first action) and list button (second action). */
@Composable
fun PlayerPager(
    pagerState: PagerState,
    player: VideoPlayer,
    items: List<Any>,
    onActionClick1: (Any) -> Unit,
    onActionClick2: (Any) -> Unit,
) = HorizontalPager(state = pagerState, pageSpacing = 12.dp) { page ->
    val item = items[page]
    RecommendationsSection(player, item as LibraryItem, { onActionClick1(item) }, { onActionClick2(item) })
}

/*
 * Shows a horizontal pager of player cards and a recommendation card whose title hides while its
 * own video plays. PlayerList keeps a pager in step with the selected index in both directions: an
 * outside index change scrolls the pager, and each page settle reports the index back.
 * SectionTitle and the PlayerSurface in RecommendationsSection are given a PlayerKey built from
 * the same source and id. Comparing that key with the player's active key is how the title knows
 * whether this card is the one playing. Later children of the card's Box draw over earlier ones,
 * so the surface, title, gradient and the logo and buttons stack in that order.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * Fixed size shared by recommendation cards; RecommendationsSection clips and makes clickable this
 * exact box.
 */
val CardModifier = Modifier.size(
    width = 268.dp,
    height = 382.dp
)

val CardHeight = 268f

@Composable
fun PlayerList(
    player: VideoPlayer,
    items: List<Any>,
    itemIcon: Int,
    onCardClick: (Any) -> Unit,
    onActionClick1: (Any) -> Unit,
    onActionClick2: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    // The pager opens on page itemIcon and has one page per item, so an empty list gives a pager
    // with no pages.
    val pagerState = rememberPagerState(initialPage = itemIcon) { items.size }

    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once when collection starts and again on each
        // change. onCardClick therefore fires on first launch as well as after swipes, and it
        // receives the page index, not the item.
        snapshotFlow { pagerState.currentPage }.collect { onCardClick(it) }
    }

    LaunchedEffect(itemIcon) {
        // Re-runs only when itemIcon changes, jumping without animation. The new page then reaches
        // onCardClick through the flow above; on first launch the pager is already on itemIcon, so
        // nothing moves.
        pagerState.scrollToPage(itemIcon)
    }

    PlayerContainer(modifier, null) {
        PlayerPager(pagerState, player, items, onActionClick1, onActionClick2)
    }
}

@Composable
fun SectionTitle(
    player: VideoPlayer,
    source: PlayerKey,
    text: String,
    modifier: Modifier
) {
    val isPaused by player.isPaused.collectAsState(initial = false)
    // Before either flow emits, the state is not paused with no active key. Since null differs
    // from any source, the title starts visible.
    val activeKey by player.activeKey.collectAsState(initial = null)

    // Visible unless this card's key is the active one and the player is not paused. It appears at
    // once and fades out when this card starts playing.
    AnimatedVisibility(
        visible = isPaused || activeKey != source,
        enter = EnterTransition.None,
        exit = fadeOut()
    ) {
        Text(
            text = text,
            modifier = modifier
        )
    }
}

@Composable
fun RecommendationsSection(
    player: VideoPlayer,
    item: LibraryItem,
    onRecommendedMovieClick: () -> Unit,
    onRecommendedSerieClick: () -> Unit
) {
    // Splits item into its first two components; the first supplies artwork and id, and the second
    // is only passed to the details label.
    val (onReplayClick, onToggleWatchList) = item
    Box(
        modifier = CardModifier
            .clip(LocalAppShapes.current.card)
            .clickable(onClick = onRecommendedMovieClick)
    ) {
        val artwork = onReplayClick.artwork
        PlayerSurface(
            player,
            PlayerKey(ScreenSource.PLAYER_RECOMMENDATIONS, onReplayClick.id),
            Modifier.fillMaxSize(),
            18.sp,
            PaddingValues(bottom = 170.dp),
            true,
            true
        )

        // Uses the same source and id as the surface above, so the title hides exactly when this
        // surface is the one playing.
        SectionTitle(
            player = player,
            source = PlayerKey(ScreenSource.PLAYER_RECOMMENDATIONS, onReplayClick.id),
            text = artwork.title,
            modifier = Modifier.fillMaxSize()
        )

        // Darkening gradient behind the logo and buttons
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(254.66667.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
        )

        // Declared after the gradient so the logo and buttons draw on top of it, anchored to the
        // card's bottom-left.
        Column(modifier = Modifier.align(Alignment.BottomStart)) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(artwork.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                contentScale = ContentScale.Fit
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
            ) {
                // Starts the same action as tapping the card; its weight takes the row's leftover
                // width, and the secondary button keeps its own size.
                PrimaryButton(
                    onClick = onRecommendedMovieClick,
                    modifier = Modifier.weight(1f),
                    content = PlayButtonContent
                )
                HorizontalSpace(4.dp)
                SecondaryButton(
                    onClick = onRecommendedSerieClick,
                    colors = secondaryButtonColors(LocalAppColors.current.secondaryButton)
                ) {
                    RecommendationDetailsLabel(onToggleWatchList)
                }
            }
        }
    }
}

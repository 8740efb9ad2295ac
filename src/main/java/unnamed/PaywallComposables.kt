/*
 * Renders a row of episode tiles. Each tile shows a cover that is blurred when the episode is
 * locked, an icon in a translucent circle, an episode label, and the duration as mm:ss or h:mm:ss.
 * EpisodeList lays out a title and a LazyRow; each tile reports its own item to onTap when
 * clicked. The overload that takes a Composer forwards to the main EpisodeItem, replacing a null
 * modifier with the default Modifier.
 */
package unnamed

import android.os.Build

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.transformations

import java.util.Formatter
import java.util.Locale

import kotlin.math.abs

/**
 * All three image branches share the same 90x130 dp size and the same 4 dp rounded clip.
 */
val CoverSize = DpSize(90.dp, 130.dp)
val CoverShape = RoundedCornerShape(4.dp)

/**
 * Locked covers are blurred by a BlurTransformation in the Coil request below API 31, and by
 * Modifier.blur(8.dp) from API 31 on, where Modifier.blur takes effect. Unlocked covers load the
 * url with no blur.
 */
@Composable
fun CoverImage(url: String, isLocked: Boolean) {
  if (isLocked) {
    if (Build.VERSION.SDK_INT < 31) {
      // Older versions blur the image through the request instead of the modifier
      val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .transformations(BlurTransformation(LocalContext.current))
        .build()

      AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier.size(CoverSize).clip(CoverShape),
        placeholder = painterResource(R.drawable.placeholder),
        contentScale = ContentScale.Crop
      )
    } else {
      AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.size(CoverSize).clip(CoverShape).blur(8.dp),
        placeholder = painterResource(R.drawable.placeholder),
        contentScale = ContentScale.Crop
      )
    }
  } else {
    AsyncImage(
      model = url,
      contentDescription = null,
      modifier = Modifier.size(CoverSize).clip(CoverShape),
      placeholder = painterResource(R.drawable.placeholder),
      contentScale = ContentScale.Crop
    )
  }
}

/**
 * Each tile is 90 dp wide, matching the cover width, and the whole column handles the click.
 */
@Composable
fun EpisodeItem(
  item: LockableItem,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) = Column(modifier = modifier.width(90.dp).clickable(onClick = onClick)) {
  Box {
    val episode = item.episode
    val lockState = item.lockState

    CoverImage(episode.coverUrl, lockState.status.isLocked())
    // The same isLocked check drives both the cover blur and the icon choice.
    val icon = if (lockState.status.isLocked()) Icons.Filled.Lock else vf7.v()
    Box(
      modifier = Modifier
        .clip(CircleShape)
        .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f))
        .size(40.dp)
        .align(Alignment.Center)
    ) {
      Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.align(Alignment.Center)
      )
    }
  }
  VerticalSpacer(8.dp)
  val episode = item.episode
  Text(
    text = stringResource(2131886698, episode.number),
    modifier = Modifier.padding(end = 4.dp),
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
    style = MaterialTheme.typography.bodySmall
  )

  // The multiplication is done in Long so large second counts cannot overflow Int.
  var millis = episode.durationSeconds.toLong() * 1000L
  // Unset time marker
  if (millis == -9223372036854775807L) {
    millis = 0L
  }
  // The sign is printed on its own, and the fields below use the absolute value.
  val sign = if (millis < 0L) "-" else ""
  // Rounds to the nearest second: 59,500 ms becomes 60 s, which shows as 01:00.
  val totalSeconds = (abs(millis) + 500L) / 1000L
  val seconds = totalSeconds % 60L
  val minutes = totalSeconds / 60L % 60L
  val hours = totalSeconds / 3600L
  // A new Formatter is created on each composition and uses the default locale.
  val formatter = Formatter(Locale.getDefault())
  // Hours appear only when nonzero: 3,725 s gives 1:02:05, and 125 s gives 02:05.
  val duration = if (hours > 0L) {
    formatter.format("%s%d:%02d:%02d", sign, hours, minutes, seconds).toString()
  } else {
    formatter.format("%s%02d:%02d", sign, minutes, seconds).toString()
  }

  Text(
    text = duration,
    modifier = Modifier.padding(end = 4.dp),
    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
    style = MaterialTheme.typography.labelSmall
  )
}

/** The Java callers' form: the composer passed explicitly; a null modifier takes the default. */
@Composable
fun EpisodeItem(item: LockableItem, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
  EpisodeItem(item, onClick, modifier ?: Modifier)

/**
 * The title, a 16 dp gap, then a LazyRow with 16 dp side padding and 8 dp between tiles.
 */
@Composable
fun ColumnScope.EpisodeList(items: List<LockableItem>, onTap: (LockableItem) -> Unit) {
  Text(
    text = stringResource(R.string.title_episodes),
    modifier = Modifier.padding(horizontal = 16.dp),
    style = MaterialTheme.typography.titleLarge
  )
  VerticalSpacer(16.dp)
  LazyRow(
    contentPadding = PaddingValues(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    items(items) {
      // Each click lambda captures its own item, so onTap receives the tile that was tapped.
      EpisodeItem(item = it, onClick = { onTap(it) })
    }
  }
}

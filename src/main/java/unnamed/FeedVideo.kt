package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The media that the shared player plays for a page: the screen's video id (PlayerSurface's key). */
typealias PlayableMedia = VideoId

/**
 * One post of the shorts feed as its page (TextFieldDecorations.kt) shows it: [post], the movie's
 * trailer, whose media gives the thumbnail's URL, and [video], the short that the shared player
 * plays for it (null while there is none, and the thumbnail stands alone).
 */
class FeedVideo(val post: MovieTrailer, val video: ShortVideo?)

/** A still of [url] filling [modifier]: the app's image cover, without a crossfade. */
@Composable
fun ThumbnailImage(url: String, modifier: Modifier) = ImageCover(url, modifier, false, currentComposer, 0)

/** What the post tells of itself above its buttons: the movie it comes from. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PostDetails(post: MovieTrailer, modifier: Modifier?) = Text(post.movieId, modifier ?: Modifier)

/** The main button's count, when there is one. */
@Composable
fun CountLabel(count: Int?) {
    if (count != null) Text(count.toString())
}

/** The icon of the post's icon button: the app's play icon. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ActionIcon(video: FeedVideo) = Icon(vf7.v(), null)

/*
 * Lays out a full-screen post view. When both a player and a video exist, the media layer is a
 * video player with a thumbnail overlay; otherwise it is only the thumbnail. Top and bottom
 * gradients and a bottom column with post details and two buttons sit over it. textFieldInternal
 * picks the media layer and calls labeledTextFieldDecoration, which stacks PlayerSurface under
 * showInputDecoration. That overlay watches the player's flows and fades the thumbnail out once
 * this media is the active key, is not buffering and has rendered a frame. Both buttons report
 * back through innerTextField, with true for the main button and false for the icon button.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.Brush.Companion.verticalGradient

/**
 * The media area fills the width at a fixed 560.dp height; fieldHeight is the bottom padding given
 * to the player surface.
 */
public val fieldWidthModifier: Modifier = Modifier.fillMaxWidth().height(560.dp)
public val fieldHeight: Dp = 226.dp

@Composable
public fun textFieldInternal(
    state: VideoPlayer?,
    interactionSource: FeedVideo,
    width: Int?,
    visualTransformation: PlayableMedia,
    innerTextField: (Boolean) -> Unit,
) {
    val post = interactionSource.post
    Box(modifier = fieldWidthModifier) {
        // Playback needs both a player and a video; a null state or a null video leaves a static
        // thumbnail.
        if (state != null && interactionSource.video != null) {
            labeledTextFieldDecoration(state, post.media.url, visualTransformation, fieldWidthModifier)
        } else {
            ThumbnailImage(url = post.media.url, modifier = fieldWidthModifier)
        }
        val background = LocalColorScheme.current.background
        // Gradient behind the top inset, fading out downwards
        Box(
            Modifier.align(Alignment.TopCenter)
                .background(verticalGradient(listOf(background, background.copy(alpha = 0f))))
                .fillMaxWidth()
                .windowInsetsPadding(currentWindowInsets().statusBars)
                .heightIn(min = 56.dp)
        )
        // Gradient behind the bottom controls, fading in downwards
        Box(
            Modifier.align(Alignment.BottomCenter)
                .background(verticalGradient(listOf(background.copy(alpha = 0f), background)))
                .fillMaxWidth()
                .height(376.dp)
        )
        // Declared last in the Box, so it draws above both gradients and the media.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PostDetails(post, null)
            VerticalSpacer(8.dp)
            Row(
                modifier = Modifier.widthIn(max = 270.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            ) {
                // The button takes all the width left after the icon button, within the 270.dp row
                // limit.
                Button(onClick = { innerTextField(true) }, modifier = Modifier.weight(1f)) {
                    CountLabel(width)
                }
                IconButton(
                    onClick = { innerTextField(false) },
                    contentColor = contentColorFor(background),
                ) {
                    ActionIcon(interactionSource)
                }
            }
        }
    }
}

@Composable
public fun showInputDecoration(
    state: VideoPlayer,
    visualTransformation: PlayableMedia,
    placeholderText: String,
    modifier: Modifier,
) {
    // Each flow starts from a value that keeps the thumbnail shown until the player reports
    // otherwise.
    val isBuffering by state.isBuffering.collectAsState(false)
    val currentMedia by state.activeKey.collectAsState(null)
    val isFirstFrameRendered by state.isFirstFrameRendered.collectAsState(false)
    // The thumbnail covers the player until this media is loaded and showing frames
    AnimatedVisibility(
        visible = isBuffering || currentMedia != visualTransformation || isFirstFrameRendered != true,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        ThumbnailImage(url = placeholderText, modifier = modifier)
    }
}

@Composable
public fun labeledTextFieldDecoration(
    state: VideoPlayer,
    placeholder: String,
    visualTransformation: PlayableMedia,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        PlayerSurface(
            state,
            visualTransformation,
            Modifier.fillMaxSize(),
            20.sp,
            PaddingValues(bottom = fieldHeight),
            true,
            true,
        )
        // Placed after PlayerSurface in the Box, so the thumbnail overlay draws on top of the
        // video until it fades.
        showInputDecoration(state, visualTransformation, placeholder, Modifier.fillMaxSize())
    }
}

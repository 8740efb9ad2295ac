package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.SuccessResult

/*
 * The composables whose restart blocks SwitchingComposableLambda holds (kinds 4, 5, 11, 12, 16, 28):
 * each composes its content in a restart group and leaves that kind to compose it again.
 */

/** Shared composables of the reward and player screens. */
object UiHelpers {
    /** The label slot a countdown shows its formatted remaining time in: (text, composer, changed). */
    @JvmField val DEFAULT_STYLE = ComposableSlot(-1745002005, { text: Any?, _: Any?, _: Any? -> Text(text as String) }, false)

    /** An image loaded from [uri]; [onError] runs once when it cannot be loaded. ContentLambda case 8 is its restart block. */
    @JvmStatic fun renderUriImage(uri: Uri, onError: Function0<*>, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001008)
        val context = LocalContext.current
        val request = ImageRequest.Builder(context).data(uri).build()
        LaunchedEffect(uri) {
            if (SingletonImageLoader.get(context).execute(request) !is SuccessResult) onError.invoke()
        }
        AsyncImage(request, null, modifier)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> renderUriImage(uri, onError, modifier, c as Composer, changed or 1) }
    }

    /** The reward badge: "+count" beside the coin (kind 0's row); kind 4 composes it again. */
    @JvmStatic fun renderBadge(badge: BadgeData, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001001)
        SwitchingComposableLambda(badge, 0).invoke(composer, changed)
        composer.endRestartGroup()?.updateBlock = SwitchingComposableLambda(badge, 4)
    }

    /** The player's play/pause button: tapping it runs [action] while [enabled]; ComposableInvoker2 kind 0 is its restart block. */
    @JvmStatic fun renderPlayPauseButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier3?, action: Function0<*>, enabled: Boolean) {
        composer.startRestartGroup(-1745001013)
        androidx.compose.material3.IconButton({ action.invoke() }, modifier ?: Modifier3, enabled) {
            androidx.compose.material3.Icon(null, "Play/Pause")
        }
        composer.endRestartGroup()?.updateBlock = ComposableInvoker2(action, enabled, modifier, changed, defaults)
    }
}

/** The coins an unlock charges, shown as "+value" beside the coin. */
object ChargeRenderer {
    /** Kind 27's row; kind 5 composes it again. */
    @JvmStatic fun render(charge: Tally, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001005)
        SwitchingComposableLambda(charge, 27).invoke(composer, changed)
        composer.endRestartGroup()?.updateBlock = SwitchingComposableLambda(charge, 5)
    }
}

/** Content drawn from a spec that renders itself. */
object ContentSpecs {
    /** Draws [spec]; kind 28 composes it again. */
    @JvmStatic fun render(spec: ContentRenderer, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001028)
        spec.render(changed, composer)
        composer.endRestartGroup()?.updateBlock = SwitchingComposableLambda(spec, 28)
    }
}

/** A content slot drawn inside a box. */
object ContentButton {
    /** (changed, composer, modifier, content): [content] composed inside a box node. */
    @JvmStatic fun render(changed: Int, composer: Composer, modifier: Modifier3?, content: Function2<Any?, Any?, Any?>) {
        composer.startRestartGroup(-1745001016)
        emitNode("Box", modifier ?: Modifier3) { content.invoke(composer, 0) }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> render(changed or 1, c as Composer, modifier, content) }
    }
}

/** A discover tab: its blocks, the paged movies and a way to load the next page. */
object ContentScreen {
    /** Kind 11 composes it again. */
    @JvmStatic fun render(viewModel: ContentViewModel, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001011)
        val state = viewModel.stateHolder.state.collectAsState().value
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) {
            Text("Something went wrong")
            TextButton(onClick = { viewModel.refresh() }) { Text("Retry") }
        }
        val blocks = state.blocks.orEmpty()
        val paging = state.pagingMovies.orEmpty()
        LazyColumn {
            items(blocks.size) { index -> Text(itemLabel(blocks[index])) }
            state.pagingMoviesTitle?.let { title -> item { Text(title) } }
            items(paging.size) { index -> Text(itemLabel(paging[index])) }
            if (state.bottomPaginationBlockId != null) {
                item {
                    if (state.isLoadingMore) SpacerBox.box(0, 1, composer, null)
                    else TextButton(onClick = { viewModel.loadMore() }) { Text("Load more") }
                }
            }
        }
        composer.endRestartGroup()?.updateBlock = SwitchingComposableLambda(viewModel, 11)
    }

    private fun itemLabel(item: ListItem): String = when (item) {
        is GroupItemModel -> item.title.orEmpty()
        is LinkItemModel -> item.title.orEmpty()
        is MovieListItem -> item.id
        else -> item.javaClass.simpleName
    }
}

/** The debug screen's app details (kind 8's labels). */
object DetailScreen {
    /** Kind 12 composes it again. */
    @JvmStatic fun renderDetail(info: AppInfo, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1745001012)
        SwitchingComposableLambda(info, 8).invoke(composer, changed)
        composer.endRestartGroup()?.updateBlock = SwitchingComposableLambda(info, 12)
    }
}

// Stand-in for androidx.compose.ui.res: strings and drawables read from the composition's Context.
package androidx.compose.ui.res

import unnamed.StringResources

fun stringResource(id: Int): String = StringResources.stringResource(id, unnamed.currentComposer)
fun stringResource(id: Int, vararg formatArgs: Any?): String =
    StringResources.stringResource(id, unnamed.currentComposer).let { String.format(it, *formatArgs) }

/** A drawable resource as something to paint; the tree names it by its resource name. */
data class ResourcePainter(val id: Int, val name: String)

fun painterResource(id: Int): ResourcePainter {
    val context = unnamed.AndroidLocals.context.current
    val name = runCatching { context.resources.getResourceEntryName(id) }.getOrDefault(id.toString())
    return ResourcePainter(id, name)
}

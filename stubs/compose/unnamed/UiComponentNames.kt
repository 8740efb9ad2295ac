// Stand-in for the Compose calls of the movie cards, split-test rows and view host (UiComponentsKt): the Java-form library composables and modifiers under the names that file calls them by.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/** A composable block kept in the composition, under the name the movie cards give it. */
typealias ComposableLambdaHolder = ComposableSlot

/** Observable state read and written by a composable, as the split-test rows hold their menu's expanded flag. */
typealias MutableFlag = androidx.compose.runtime.MutableState<Any?>

/** A child's share of the space left in its row or column. */
typealias WeightModifier = WeightModifierElement

/** clickable(modifier, enabled, onClickLabel, onClick, mask). */
typealias Clickables = ClickModifiers

/** Arrangements and the async image of the card layouts. */
object UiElements {
    @JvmField val arrangedTop: Arrangement = Arrangement.Top
    @JvmField val arrangedStart: Arrangement = Arrangement.Start

    /**
     * An image loaded from request: (request, modifier, placeholder, error, fallback, contentScale, composer, changed,
     * changed1, defaults); the placeholder shows until the loader has the image, error when it fails.
     */
    @JvmStatic fun asyncImage(request: Any?, modifier: Modifier3, placeholder: Any?, error: Any?, fallback: Any?, contentScale: Any?,
                              composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        coil3.compose.AsyncImage(request, null, modifier, placeholder, error ?: fallback,
            contentScale as? androidx.compose.ui.layout.ContentScale ?: androidx.compose.ui.layout.ContentScale.Fit)
}

/** How an image fills its bounds. */
object ContentScales {
    @JvmField val DEFAULT = androidx.compose.ui.layout.ContentScale.Fit
    @JvmField val CROP = androidx.compose.ui.layout.ContentScale.Crop
    @JvmField val defaultScale = androidx.compose.ui.layout.ContentScale.Fit
    @JvmField val fillScale = androidx.compose.ui.layout.ContentScale.FillBounds
}

/** The runtime calls of the composables: a view's parent, a state flow collected as state, observable state. */
object ComposeRuntimeHelpers {
    @JvmStatic fun parentOf(view: View): ViewParent? = view.parent
    @JvmStatic fun collectAsState(flow: StateFlow<Any?>, composer: Composer): State<Any?> = StateCollectors.collect(flow, composer)
    @JvmStatic fun mutableStateOf(value: Any?): SnapshotState<Any?> = SnapshotState(value)
}

/** The key of a key event's code (Compose's Key: the native code in the high 32 bits). */
fun Spacers.Companion.keyFromCode(keyCode: Int): Long = keyCode.toLong() shl 32

/** A spacer taking modifier's size: (composer, modifier). */
fun ComposeHelpers.Companion.spacer(composer: Composer, modifier: Modifier3) = emitNode("Spacer", modifier)

/** A linear progress bar whose progress (0..1) progress gives: (changed, composer, modifier, progress). */
fun ComposeHelpers.Companion.progressIndicator(changed: Int, composer: Composer, modifier: Modifier3, progress: Function0<Float>) =
    emitNode("LinearProgressIndicator", modifier then SemanticsElement(description = "${Math.round(progress() * 100)}%"))

/** Takes the height left in the column. */
fun ColumnScope.Instance.fillRemaining(modifier: Modifier3): Modifier3 = modifier then WeightModifierElement(1.0f, true)

/** A child placed across its column by alignment. */
data class HorizontalAlignModifier(val alignment: Any?) : Modifier3.Element

/** Keeps a child at width / height = ratio. */
data class AspectRatioElement(val ratio: Float) : Modifier3.Element

object AspectModifiers {
    @JvmStatic fun aspectRatio(modifier: Modifier3, ratio: Float): Modifier3 = modifier then AspectRatioElement(ratio)
}

/** A background of color in shape behind the content. */
data class BackgroundColorElement(val color: Long, val shape: Any?) : Modifier3.Element

/** A background painted by a brush (a gradient) behind the content, in a rectangle. */
data class BackgroundBrushElement(val brush: Brush) : Modifier3.Element

object Backgrounds {
    @JvmStatic fun background(modifier: Modifier3, color: Long, shape: Any?): Modifier3 = modifier then BackgroundColorElement(color, shape)
    @JvmStatic fun background(modifier: Modifier3, brush: Brush): Modifier3 = modifier then BackgroundBrushElement(brush)
}

/** Rounded shapes by percent of the shorter side. */
object RoundedShapes {
    @JvmStatic fun rounded(percent: Int): PercentCornerShape = PercentCornerShape(percent)
    /** Every corner rounded by radius dp. */
    @JvmStatic fun roundedCorners(radius: Float): CornerShape = CornerShape(radius)
    @JvmStatic fun circular(radius: Int): CornerShape = CornerShape(radius.toFloat())
    /** Fully rounded: a circle or pill. */
    @JvmField val FULL: Any = androidx.compose.foundation.shape.CircleShape
}

/** A shape whose corners are rounded by percent of the shorter side. */
data class PercentCornerShape(val percent: Int)

/** Hears the size of the node it modifies; nothing is measured here, so it hears none. */
data class SizeCallbackElement(val onSized: Function1<Any?, Unit>) : Modifier3.Element

object ModifierCallbacks {
    @JvmStatic fun onSized(modifier: Modifier3, onSized: Function1<Any?, Unit>): Modifier3 = modifier then SizeCallbackElement(onSized)
}

/** A clickable image's modifier: (changed, composer, modifier, onClick). */
object ImageClicks {
    @JvmStatic fun clickableImage(changed: Int, composer: Composer, modifier: Modifier3, onClick: Function0<Unit>): Modifier3 =
        ClickModifiers.clickable(changed, composer, modifier, onClick)
}

/** A horizontal line: (modifier, thickness, color, composer, changed, defaults); bit 1 of defaults: no modifier. */
object Dividers {
    @JvmStatic fun divider(modifier: Modifier3?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        emitNode("Divider", if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3)
}

/**
 * A surface holding content: (modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content,
 * composer, changed, defaults); bit 1 of defaults: no modifier.
 */
object Surfaces {
    @JvmStatic fun surface(modifier: Modifier3?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
                           border: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        emitNode("Surface", if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }

    /**
     * A tappable surface: (onClick, modifier, enabled, shape, color, contentColor, shadowElevation, border,
     * interactionSource, content, composer, changed, defaults); bit 2 of defaults: no modifier.
     */
    @JvmStatic fun clickableSurface(onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, shape: Any?, color: Long, contentColor: Long,
                                    shadowElevation: Float, border: Any?, interactionSource: Any?, content: Function2<*, *, *>,
                                    composer: Composer, changed: Int, defaults: Int) =
        emitNode("Surface", (if (defaults and 2 != 0) Modifier3 else modifier ?: Modifier3) then ClickableElement(enabled, null, "button") { onClick.invoke() }) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }
}

/**
 * A lazy column: (modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
 * userScrollEnabled, overscroll, content, composer, changed, defaults); bit 1 of defaults: no modifier.
 */
object LazyLists {
    @JvmStatic fun lazyColumn(modifier: Modifier3?, state: Any?, contentPadding: PaddingValues, arrangement: Arrangement, alignment: Any?,
                              flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?,
                              content: Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>, composer: Composer, changed: Int, defaults: Int) =
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3,
            contentPadding = contentPadding,
            verticalArrangement = arrangement,
            content = content,
        )

    @JvmStatic fun column(modifier: Modifier3?, state: Any?, contentPadding: PaddingValues, arrangement: Arrangement, alignment: Any?,
                          flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?,
                          content: Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>, composer: Composer, changed: Int, defaults: Int) =
        lazyColumn(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscroll, content, composer, changed, defaults)
}

/**
 * An Android view in the composition: (factory, modifier, onRelease, update, composer, changed). The view is made once
 * by factory from the composition's context, update runs on it at each pass, and onRelease when it leaves.
 */
object AndroidViews {
    @JvmStatic fun hostView(factory: Function1<Any?, Any?>, modifier: Modifier3, onRelease: Function1<Any?, Unit>, update: Function1<Any?, Unit>,
                            composer: Composer, changed: Int) {
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        composer.startReplaceGroup(-1783766393)
        var view = composer.rememberedValue()
        if (view === Composer.Empty) {
            view = HostedView(factory.invoke(context) as View, onRelease)
            composer.updateRememberedValue(view)
        }
        val hosted = view as HostedView
        update.invoke(hosted.view)
        emitNode("AndroidView", modifier then SemanticsElement(description = hosted.view.javaClass.simpleName))
        composer.endGroup(false)
    }

    /** The view held in the slot; released when the composition forgets it. */
    private class HostedView(val view: View, val onRelease: Function1<Any?, Unit>) : RememberObserver {
        override fun onRemembered() {}
        override fun onForgotten() = onRelease.invoke(view)
        override fun onAbandoned() = onRelease.invoke(view)
    }
}

/**
 * A dropdown menu, shown while expanded: (expanded, onDismissRequest, modifier, offset, scrollState, properties,
 * shape, containerColor, tonalElevation, content, composer, changed); content is a column-scope composable.
 * Back closes it.
 */
object Menus {
    @JvmStatic fun dropdown(expanded: Boolean, onDismissRequest: Function0<Unit>, modifier: Modifier3?, offset: Long, scrollState: Any?,
                            properties: Any?, shape: Any?, containerColor: Long, tonalElevation: Float, content: Function3<*, *, *, *>,
                            composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1461893466)
        if (expanded) {
            androidx.activity.compose.BackHandler(true) { onDismissRequest.invoke() }
            emitNode("DropdownMenu", modifier ?: Modifier3) {
                // A composable slot is also a two-argument function, so Kotlin's arity check would refuse the cast.
                @Suppress("UNCHECKED_CAST")
                if (content is ComposableSlot) content.invoke(ColumnScope.Instance, composer, 0)
                else (content as Function3<Any?, Any?, Any?, Any?>).invoke(ColumnScope.Instance, composer, 0)
            }
        }
        composer.endGroup(false)
    }

    /** One item of a dropdown menu: its text, tapped to choose it. */
    @JvmStatic fun item(text: String, onClick: Function0<Unit>, composer: Composer) =
        emitNode("DropdownMenuItem", Modifier3 then ClickableElement(true, null, "menuitem") { onClick.invoke() }) {
            androidx.compose.material3.Text(text)
        }
}

/** A filled button showing text: (text, onClick, modifier, colors, composer, changed, defaults); bit 4 of defaults: no modifier. */
object ComposeWidgets {
    @JvmStatic fun button(text: String, onClick: Function0<Unit>, modifier: Modifier3?, colors: Any?, composer: Composer, changed: Int, defaults: Int) =
        emitNode("Button", (if (defaults and 4 != 0) Modifier3 else modifier ?: Modifier3) then ClickableElement(true, null, "button") { onClick.invoke() }) {
            androidx.compose.material3.Text(text)
        }

    /** The latest value of flow as state (context: where it is collected; null: the composition's). */
    @JvmStatic fun collectFlowState(flow: StateFlow<Any?>, context: Any?, composer: Composer): State<Any?> = StateCollectors.collect(flow, composer)
}

/** Painters of vector icons: the icon itself is what the image node shows. */
object VectorPainters {
    @JvmStatic fun rememberPainter(icon: VectorIcon, composer: Composer): VectorIcon = icon
    @JvmStatic fun remember(icon: Any?, composer: Composer): Any? = icon
}

/** Builds the nodes of a vector path: absolute and relative moves and lines, then close. */
class PathBuilder(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    @JvmField val nodes = ArrayList<PathNode>()

    fun moveTo(x: Float, y: Float) = apply { nodes.add(MoveTo(x, y)) }
    fun lineTo(x: Float, y: Float) = apply { nodes.add(LineTo(x, y)) }
    fun lineToRelative(dx: Float, dy: Float) = apply { nodes.add(RelativeLineTo(dx, dy)) }
    fun relativeLineTo(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun relativeHorizontalLineTo(dx: Float) = apply { nodes.add(RelativeLineTo(dx, 0f)) }
    fun relativeVerticalLineTo(dy: Float) = apply { nodes.add(RelativeLineTo(0f, dy)) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { nodes.add(CurveTo(x1, y1, x2, y2, x3, y3)) }
    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { nodes.add(RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)) }
    fun close() = apply { nodes.add(ClosePath) }
}

/**
 * A span's look inside a text (Compose's SpanStyle): (color, fontSize, fontWeight, fontStyle, fontSynthesis,
 * fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
 * textDecoration, shadow, defaults); only the colour is kept, as nothing is drawn.
 */
class SpanLook(
    @JvmField val color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
)

/**
 * A text cut to maxLines with a link (readMore, in linkStyle) that shows the whole text: (modifier, onExpand, readMore,
 * style, text, maxLines, linkStyle, color, composer, changed). Nothing is measured, so the link always shows; tapping it
 * expands the text and removes the link.
 */
fun Text.Companion.expandableText(modifier: Modifier3, onExpand: Function0<Unit>?, readMore: String, style: Any?, text: String, maxLines: Int,
                                  linkStyle: SpanLook, color: Long, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1268425409)
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = SnapshotState(false)
        composer.updateRememberedValue(state)
    }
    @Suppress("UNCHECKED_CAST") val expanded = state as SnapshotState<Boolean>
    emitNode("Text", modifier then TextElement(text))
    if (!expanded.value) {
        emitNode("Text", Modifier3 then TextElement(readMore) then ClickableElement(true, null, "link") {
            expanded.value = true
            onExpand?.invoke()
        })
    }
    composer.endGroup(false)
}

/** Arrangement.spacedBy(space): (space, rtlMirrored, alignment). */
fun SpacedArrangement(space: Float, rtlMirrored: Boolean, alignment: Any?): Arrangement = Arrangement.spacedBy(space)

/** The padding around a lazy list's content. */
typealias ContentPadding = PaddingValues

/** What a view keeps under its metadata tag: the composition owner that the view belongs to. */
interface ViewTagOwner

/** value's text followed by suffix (Kotlin's string concatenation of a nullable value; null gives "null"). */
fun Asserts.concat(value: Any?, suffix: String): String = value.toString() + suffix

package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import android.view.View
import android.widget.FrameLayout
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

// The models, small widgets and composable lambdas of the movie cards, the split-tests screen and the section
// host in UiComponentsKt.kt, under the names that file gives them.

/** The split-tests screen's state (the view model's flags). */
typealias SplitTestsState = FlagsState

/** The flags listed on the split-tests screen. */
val FlagsState.tests: List<FlagEntry>
    get() = flags

/** The state holder's flow, as the screens collect it. */
val <S> StateHolder<S>.stateFlow: StateFlow<S>
    get() = state

/** A method reference bound to its receiver (Kotlin's FunctionReferenceImpl), by arity. */
typealias FunctionRef0 = ReflectedFunction
typealias FunctionRef2 = ReflectedFunction

/** An icon of a painter or vector: (icon, description, modifier, tint, composer, changed, defaults). */
typealias IconViews = IconComponent

/** The theme's shape scale. */
typealias ShapeSet = Shapes

object ShapeLocals {
    @JvmField val LOCAL_SHAPES = CompositionLocal { Shapes() }
}

/** A label shown on a movie's poster: a movie attribute (key and title). */
typealias LabelData = Attribute

/** The labels of a movie's poster, in order (the cards show the first two). */
class LabelList(items: List<LabelData>) : List<LabelData> by items {
    companion object {
        /** The labels of a movie: its badge attribute, if it has one. */
        @JvmStatic fun of(badge: Attribute?): LabelList = LabelList(listOfNotNull(badge))
    }
}

/** A movie as the year line of its details shows it. */
data class MovieInfo(
    @JvmField val releaseDate: Instant,
    @JvmField val category: Genre,
    @JvmField val duration: Int,
    @JvmField val ageRating: Int,
)

/** A poster label: its title in a small chip. */
object Labels {
    @JvmStatic fun label(label: LabelData, modifier: Modifier3, composer: Composer, changed: Int) =
        emitNode("Label", modifier then TextElement(label.title))
}

/** Lines of facts: a text joined from parts, and an icon before a text. */
object InfoRows {
    /** The parts joined by " • " in one text: (parts, composer, changed). */
    @JvmStatic fun joinedInfo(parts: List<String?>, composer: Composer, changed: Int) =
        emitNode("Text", Modifier3 then TextElement(parts.filter { !it.isNullOrEmpty() }.joinToString(" • ")))

    /** An icon tinted tint, then text: (painter, tint, text, modifier, composer, changed). */
    @JvmStatic fun iconWithText(painter: Any?, tint: Long, text: String, modifier: Modifier3, composer: Composer, changed: Int) =
        emitNode("Row", modifier) {
            IconComponent.icon(painter, null, Modifier3, tint, composer, 0, 0)
            emitNode("Text", Modifier3 then TextElement(text))
        }
}

/** A row of a movie's tags: (modifier, tags, maxLines, style, composer, changed, defaults); bit 1 of defaults: no modifier. */
object TagRows {
    @JvmStatic fun tagRow(modifier: Modifier3?, tags: List<*>, maxLines: Int, style: Any?, composer: Composer, changed: Int, defaults: Int) =
        emitNode("Row", if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3) {
            tags.forEach { tag -> emitNode("Tag", Modifier3 then TextElement(tagText(tag))) }
        }

    @JvmStatic fun tagText(tag: Any?): String = when (tag) {
        is Track -> tag.name
        is Attribute -> tag.title
        is Genre -> tag.title
        else -> tag.toString()
    }
}

/** Counts as the cards show them: 999, 1.2K, 3.4M, 1.1B (one decimal, a trailing ".0" dropped). */
object CountFormatter {
    @JvmStatic fun format(count: Long): String {
        val abs = Math.abs(count)
        val (scaled, suffix) = when {
            abs >= 1_000_000_000L -> count / 1_000_000_000.0 to "B"
            abs >= 1_000_000L -> count / 1_000_000.0 to "M"
            abs >= 1_000L -> count / 1_000.0 to "K"
            else -> return count.toString()
        }
        return String.format(Locale.US, "%.1f", Math.floor(scaled * 10) / 10).removeSuffix(".0") + suffix
    }
}

/** The star icon, built once on first use. */
object IconCache {
    @JvmField var star: VectorIcon? = null
}

/** The app's small icons: the badge's play mark and the views count's eye. */
object IconVectors {
    private var badgeIcon: VectorIcon? = null
    private var viewsIcon: VectorIcon? = null

    /** A filled triangle pointing right (the badge's play mark). */
    @JvmStatic fun badge(): VectorIcon = badgeIcon ?: run {
        val builder = VectorBuilder("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val path = PathBuilder(0)
        path.moveTo(8.0f, 5.0f)
        path.lineToRelative(0.0f, 14.0f)
        path.lineToRelative(11.0f, -7.0f)
        path.close()
        VectorBuilder.addPath(builder, path.nodes, SolidFill(Colors.BLACK))
        builder.build().also { badgeIcon = it }
    }

    /** An eye outline (the views count). */
    @JvmStatic fun views(): VectorIcon = viewsIcon ?: run {
        val builder = VectorBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val path = PathBuilder(0)
        path.moveTo(12.0f, 4.5f)
        path.lineTo(1.0f, 12.0f)
        path.lineTo(12.0f, 19.5f)
        path.lineTo(23.0f, 12.0f)
        path.close()
        VectorBuilder.addPath(builder, path.nodes, SolidFill(Colors.BLACK))
        builder.build().also { viewsIcon = it }
    }
}

/** The views count's icon. */
fun ComposeHelpers.Companion.viewsIcon(): VectorIcon = IconVectors.views()

/** A text style with some attributes replaced (TextStyle.copy). */
object TextLook {
    /**
     * (style, color, fontSize, fontWeight, fontStyle, letterSpacing, lineHeight, textAlign, defaults): a set bit of
     * defaults keeps the style's own value (bit 0 color, bit 1 fontSize, bit 2 fontWeight); fontSize is a packed sp.
     */
    @JvmStatic fun copyWith(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
                            lineHeight: Long, textAlign: Any?, defaults: Int): TextStyle = TextStyle(
        if (defaults and 2 == 0) Float.fromBits((fontSize and 0xffffffffL).toInt()) else style.fontSize,
        if (defaults and 4 == 0 && fontWeight is Int) fontWeight else style.fontWeight,
        if (defaults and 1 == 0) color else style.color,
    )
}

/** The app's strings as a composition reads them: a resource, or a resource formatted with args. */
object ResourceStrings {
    @JvmStatic fun get(id: Int, composer: Composer): String = (composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context).getString(id)

    @JvmStatic fun format(id: Int, args: Array<Any?>, composer: Composer): String =
        (composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context).getString(id, *args)
}

/** Stylus handwriting (Android 14 on): the text fields' handwriting modifier applies only where it is supported. */
object HandwritingFlags {
    @JvmField val enabled: Boolean = android.os.Build.VERSION.SDK_INT >= 34
}

/** The handwriting bounds' padding element that the handwriting modifier is chained after. */
class DefaultNodeElement : Modifier3.Element

/** A modifier that hands on to element. */
data class DelegatingModifier(val element: Modifier3.Element) : Modifier3.Element

/** Calls action when handwriting starts on the node. */
data class ActionModifier(val action: Function0<Unit>) : Modifier3.Element

/** The service a composition provides to its section hosts. */
typealias LocalService = Context

object ServiceLocals {
    @JvmField val LOCAL_SERVICE = AndroidLocals.context
}

/** A part of a screen that a controller shows one at a time. */
typealias Section = Any

/**
 * Shows the section that is current in a host view: currentSection is the one shown; the host's view is made by
 * createView and told when its section is shown.
 */
interface SectionController {
    val currentSection: StateFlow<Any?>

    /** The host's view, with its text at fontSize (a packed sp) and enabled as given. */
    fun createView(context: Context, enabled: Boolean, fontSize: Long): View

    /** section is shown in service's composition; trigger: the caller asked for its effect. */
    fun onSectionShown(service: LocalService, section: Any?, trigger: Boolean)
}

/** Tells the controller that section is shown (a side effect of the section host). */
class SectionEffect(
    private val kind: Int,
    private val service: LocalService,
    private val controller: SectionController,
    private val section: Any?,
    private val trigger: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        controller.onSectionShown(service, section, trigger)
        return Unit
    }
}

/** A measured size (width in the high 32 bits, height in the low), as the host view's listeners keep it. */
class SizeHolder(@JvmField var size: Long)

/** Keeps the view's laid-out size in holder. */
class LayoutChangeHandler(private val holder: SizeHolder, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        holder.size = ((right - left).toLong() shl 32) or ((bottom - top).toLong() and 0xffffffffL)
    }
}

/** Keeps the node's size (a packed size) in holder. */
class SizeChangedCallback(private val holder: SizeHolder, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        holder.size = (p1 as? Long) ?: holder.size
    }
}

/** Makes the host view from the controller, listening to its layout. */
class HostViewFactory(
    private val controller: SectionController,
    private val enabled: Boolean,
    private val fontSize: Long,
    private val listener: View.OnLayoutChangeListener,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val view = controller.createView(p1 as Context, enabled, fontSize)
        view.addOnLayoutChangeListener(listener)
        return view
    }
}

/** Stops listening to the host view's layout when it is released. */
class HostViewReleaser(private val listener: View.OnLayoutChangeListener, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as View).removeOnLayoutChangeListener(listener)
    }
}

/**
 * The actions that capture three values. Kind 11: a split test's switch, which forces the test (second) to the value
 * chosen through onVariantSelected (first). Kind 18: the host view's update, which applies the padding (first, in dp)
 * to the view.
 */
class CapturedAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            11 -> (first as Function2<String, Boolean, Unit>).invoke((second as FlagEntry).name, p1 as Boolean)
            else -> {
                val view = p1 as View
                val padding = first as PaddingValues
                val density = view.resources.displayMetrics.density
                view.setPadding(
                    Math.round(padding.start * density), Math.round(padding.top * density),
                    Math.round(padding.end * density), Math.round(padding.bottom * density)
                )
            }
        }
        return Unit
    }
}

/** The split-tests screen's "Reset all": clears every forced value. */
class ResetAllAction(private val onResetAll: Function0<Unit>, private val confirm: Boolean, private val context: Context, private val kind: Int) :
    Function0<Unit> {
    override fun invoke() = onResetAll.invoke()
}

/** A tap that calls onClick, if there is one. */
class ClickAction(private val onClick: Function0<*>?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}

/** Opens (kind 8) or closes (kind 9) a split test's value menu. */
class MenuToggle(private val state: MutableFlag, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        state.value = kind == 8
    }
}

/** A split test's value menu: true and false; choosing one forces it through onChange and closes the menu. */
class MenuContent(private val onChange: Function1<Boolean, Unit>, private val state: MutableFlag, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        for (value in listOf(true, false)) {
            Menus.item(value.toString(), {
                onChange.invoke(value)
                state.value = false
            }, composer)
        }
        return Unit
    }
}

/**
 * A list's items as a lazy list shows them: each in a text. Kind 16: My List's grid (a lazy grid's
 * scope): the watching movies (each a continue-watching card with its progress, MovieListItemContent
 * kind 2), then the favorites, each a title; a tap sends onClick its MovieClicked.
 */
class ListContentLambda(private val items: List<*>, private val onClick: Function1<Any?, Any?>?, private val moreItems: List<*>?, private val kind: Int) :
    Function1<Any?, Unit> {
    constructor(items: List<*>, kind: Int) : this(items, null, null, kind)

    override fun invoke(p1: Any?) {
        if (kind == 16) {
            val movies = moreItems.orEmpty()
            val watching = MovieListItemContent(items, { item: Any? -> onClick!!.invoke(MyListAction.MovieClicked((item as ContinueWatchingItem).movie)) }, 2)
            (p1 as LazyGridScope).items(items.size) { index -> watching.invoke(LazyItemScope.Instance, index, currentComposer, 0) }
            (p1 as LazyGridScope).items(movies.size) { index ->
                val movie = movies[index] as Movie
                emitNode("Text", Modifier3 then TextElement(movie.title) then
                    ClickableElement(true, null, null) { onClick!!.invoke(MyListAction.MovieClicked(movie)) })
            }
            return
        }
        (p1 as androidx.compose.foundation.lazy.LazyListScope).items(items.size) { index ->
            emitNode("Text", Modifier3 then TextElement(TagRows.tagText(items[index])))
        }
    }
}

/** A poster's content (the image, its first labels over it, the views badge): MovieLabelsContent's mode 1. */
typealias PosterContent = MovieLabelsContent

// The restart blocks: each composes its composable again with the arguments it was given.

class ListRestarter(private val list: List<*>, private val padding: PaddingValues, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = ItemListContent(list, padding, p1 as Composer, changed or 1)
}

class HostViewRestarter(
    private val controller: SectionController, private val modifier: Modifier3, private val fontSize: Long, private val padding: PaddingValues,
    private val enabled: Boolean, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = ContentBlock(controller, modifier, fontSize, padding, enabled, p1 as Composer, changed or 1)
}

class DetailSectionRestarter(
    private val title: String, private val description: String, private val tags: List<*>, private val modifier: Modifier3,
    private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = MovieDetailSection(title, description, tags, modifier, p1 as Composer, changed or 1)
}

class SplitTestsScreenRestarter(private val changed: Int, private val kind: Int, private val viewModel: SplitTestsViewModel) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = SplitTestsScreen(viewModel, p1 as Composer, changed or 1)
}

/** The split-tests content's (kind 16) and a split test row's (kind 17) restart blocks. */
class SplitTestsRestarter private constructor(
    private val kind: Int, private val changed: Int, private val first: Any?, private val second: Any?, private val third: Any?,
    @Suppress("UNUSED_PARAMETER") merged: Boolean,
) : Function2<Any?, Any?, Any?> {
    constructor(changed: Int, kind: Int, state: SplitTestsState, onVariantSelected: Function2<String, Boolean, Unit>, onResetAll: Function0<Unit>) :
        this(kind, changed, state, onVariantSelected, onResetAll, true)

    constructor(test: FlagEntry, onChange: Function1<Boolean, Unit>, modifier: Modifier3?, changed: Int, kind: Int) :
        this(kind, changed, test, onChange, modifier, true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = if (kind == 16) {
        SplitTestsContent(first as SplitTestsState, second as Function2<String, Boolean, Unit>, third as Function0<Unit>, p1 as Composer, changed or 1)
    } else {
        SplitTestItem(first as FlagEntry, second as Function1<Boolean, Unit>, third as Modifier3?, p1 as Composer, changed or 1)
    }
}

class LabelsRestarter(private val labels: LabelList, private val modifier: Modifier3, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = MovieLabels(labels, modifier, p1 as Composer, changed or 1)
}

class YearLabelRestarter(private val movie: MovieInfo, private val modifier: Modifier3, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = YearLabel(movie, modifier, p1 as Composer, changed or 1)
}

class PosterRestarter(
    private val imageUrl: String, private val labels: LabelList, private val modifier: Modifier3, private val highlighted: Boolean,
    private val shape: CornerShape?, private val onClick: Function0<Unit>?, private val badgeCount: Int?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        MoviePoster(imageUrl, labels, modifier, highlighted, shape, onClick, badgeCount, p1 as Composer, changed or 1, defaults)
}

class TitledCardRestarter(
    private val imageUrl: String, private val labels: LabelList, private val title: String, private val modifier: Modifier3,
    private val titleTag: String?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = MovieCardWithTitle(imageUrl, labels, title, modifier, titleTag, p1 as Composer, changed or 1, defaults)
}

class CoverCardRestarter(
    private val imageUrl: String, private val labels: LabelList, private val title: String, private val modifier: Modifier3,
    private val titleLines: Int, private val shape: CornerShape?, private val badgeCount: Int?, private val onClick: Function0<Unit>?,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        MovieCoverCard(imageUrl, labels, title, modifier, titleLines, shape, badgeCount, onClick, p1 as Composer, changed or 1, defaults)
}

class AsyncImageRestarter(
    private val url: String, private val modifier: Modifier3, private val onClick: Function0<Unit>?, private val changed: Int,
    private val defaults: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = AsyncImageCover(changed or 1, defaults, p1 as Composer, modifier, url, onClick)
}

class DetailCardRestarter(
    private val imageUrl: String, private val labels: LabelList, private val title: String, private val description: String,
    private val rating: Float, private val viewsCount: Int, private val modifier: Modifier3, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        MovieDetailCard(imageUrl, labels, title, description, rating, viewsCount, modifier, p1 as Composer, changed or 1)
}

class ListItemRestarter(
    private val imageUrl: String, private val labels: LabelList, private val title: String, private val description: String,
    private val tags: List<*>, private val modifier: Modifier3, private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = MovieListItem(imageUrl, labels, title, description, tags, modifier, p1 as Composer, changed or 1)
}

class ImageCoverRestarter(private val url: String, private val modifier: Modifier3, private val crossfade: Boolean, private val changed: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = ImageCover(url, modifier, crossfade, p1 as Composer, changed or 1)
}

class RatingBarRestarter(
    private val imageUrl: String, private val labels: LabelList, private val title: String, private val progress: Float,
    private val modifier: Modifier3, private val width: Float, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = RatingBar(imageUrl, labels, title, progress, modifier, width, p1 as Composer, changed or 1, defaults)
}

class StarRatingRestarter(private val rating: Float, private val modifier: Modifier3, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = StarRating(rating, modifier, p1 as Composer, changed or 1)
}

class SectionRestarter(
    private val controller: SectionController, private val section: Section, private val modifier: Modifier3, private val fontSize: Long,
    private val padding: PaddingValues, private val enabled: Boolean, private val triggerEffect: Boolean, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        ExpandableSection(controller, section, modifier, fontSize, padding, enabled, triggerEffect, p1 as Composer, changed or 1, defaults)
}

class ViewCountRestarter(private val count: Long, private val modifier: Modifier3, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = ViewCountLabel(count, modifier, p1 as Composer, changed or 1)
}

class CountBadgeRestarter(private val count: Int, private val modifier: Modifier3, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = CountBadge(count, changed or 1, p1 as Composer, modifier)
}

/** Guava's natural ordering, as the sorted-collection check names it. */
typealias NaturalOrderComparator = NaturalOrdering

/** The composable block of kind (a merged lambda class of the compiled code); it composes nothing of its own. */
class LambdaSource(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}

/** A merged handler class of the compiled code, by kind. */
class DefaultHandler(@JvmField val kind: Int)

/** A source that an adapter wraps. */
interface AdapterSource

/** An adapter over source. */
open class AdapterWrapper(@JvmField val source: AdapterSource)

/** A source of layouts that an adapter wraps. */
interface LayoutSource

/** An adapter over a layout source. */
open class LayoutAdapter(@JvmField val source: LayoutSource)

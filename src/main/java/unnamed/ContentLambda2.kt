/*
 * Implements one Function2 whose behavior is chosen by kind. Most kinds forward the captured first
 * and second values plus a composer to a screen or widget function. A few build UI inline, kind 8
 * measures subcomposed content, and kind 11 copies coroutine context elements into an array.
 * Inline bodies share one pattern: check the changed bits with shouldCompose, skip to the group
 * end when it declines, and cache objects by comparing rememberedValue against the Composer.Empty
 * sentinel. Kinds 8 and 9 work as a pair, with kind 8 creating a kind 9 instance as the
 * subcomposed child.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Trace
import com.briroto.video.ui.AppActivity
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// One class for several small composable bodies; kind picks the body, first and second are its captured values.
public class ContentLambda2
/**
 * kind is fixed at construction and read on every invoke. first and second are stored as Any? and
 * are cast to their real types only inside the matching branch, so a mismatched pair fails there
 * with ClassCastException.
 */
public constructor(
    public val kind: Int,
    public val first: Any?,
    public val second: Any?,
) : Function2<Any?, Any?, Any?> {
  // Takes the captured values before kind and drops flags, so ContentLambda2(a, b, 0, 5) builds
  // the same object as the primary call ContentLambda2(5, a, b).
  public constructor(first: Any?, second: Any?, flags: Int, kind: Int) : this(kind, first, second)

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    // base is the shared starting modifier for the inline branches, and empty is the sentinel that
    // every remember check below compares against to decide whether to build a value.
    val base = EmptyModifier.INSTANCE
    val empty = Composer.Empty
    return when (kind) {
      0 -> {
        val state = first as ActorState
        val onAction = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        p2 as Int
        // Forwarding branches cast p2 only to check its type, then pass changedFlags(1) instead of
        // the incoming bits; kinds 19 and 27 pass 9 and 65 instead.
        ActorScreens.actorContent(state, onAction, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      1 -> {
        val state = first as TopBarScrollBehavior
        val onAction = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        p2 as Int
        ActorScreens.screenHeader(state, onAction, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      2 -> {
        val ad = first as WatchNextAd
        val onClick = second as () -> Unit
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        // Worked bits: changed 2 gives the arguments (0, false) and changed 3 gives (1, true).
        // When shouldCompose returns false, the whole body is replaced by skipToGroupEnd.
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          // A null adDelayEndAt picks the text button wired to the captured onClick. Otherwise a
          // full button is shown, with content from AdContentLambda over the ad.
          if (ad.adDelayEndAt == null) {
            // Each branch opens a group under its own key and closes it before leaving, so the
            // group structure stays balanced whichever branch runs.
            composer.startGroup(-1640359167)
            // The minimum width comes from the LocalDeviceSize width, then the modifier fills the
            // full available width.
            Controls.textButton(
                StringResources.string(2131886372, composer),
                onClick,
                SizeModifiers.fillMaxWidth(SizeModifiers.minSizeIn(base, (composer.current(DeviceSizeLocals.LocalDeviceSize) as DeviceSizeSpec).width, 0.0f, 2), 1.0f),
                false, 0, null, composer, 0, 56)
            composer.endGroup(false)
          } else {
            composer.startGroup(-1640010169)
            val fillMaxWidth = SizeModifiers.fillMaxWidth(SizeModifiers.minSizeIn(base, (composer.current(DeviceSizeLocals.LocalDeviceSize) as DeviceSizeSpec).width, 0.0f, 2), 1.0f)
            // The button's action is ClickLambda(3), built only when the sentinel comes back. The
            // captured onClick is used only by the text-button branch.
            var action = composer.rememberedValue()
            if (action === empty) {
              action = ClickLambda(3)
              composer.updateRememberedValue(action)
            }
            Controls.button(action as () -> Unit, fillMaxWidth, false, null, ComposableLambdas.remember(-510269387, AdContentLambda(ad, 0), composer), composer, 24966, 8)
            composer.endGroup(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      3 -> {
        val state = first as PlayerPanelState
        val modifier = second as UiModifier
        val composer = p1 as GroupComposer
        p2 as Int
        TimedContent.content(state, modifier, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      4 -> {
        val appState = first as AppState
        val activity = second as AppActivity
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          // Provides two locals at once: the captured AppState and the activity's
          // movieImpressionTracker. Both are visible to the ActivityContent body composed inside.
          val appStateValue = AppLocals.LocalAppState.provides(appState)
          val trackerLocal = ImpressionLocals.LocalImpressionTracker
          val tracker = activity.movieImpressionTracker
          LocalProviders.provide(arrayOf(appStateValue, trackerLocal.provides(tracker)), ComposableLambdas.remember(1678167335, ActivityContent(activity, 1), composer), composer, 48)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      5 -> {
        val item = first as ImageItem
        val onClick = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          val imageUrl = item.imageUrl
          val transform = ImagePainter.defaultTransform
          val contentScale = ScaleModes.Fit
          // The loader is picked from the current LocalContext and the options from
          // LocalImageOptions; both are read before the traced section starts.
          val loader = ImageLoaders.loaderFor(composer.current(AndroidLocals.LocalContext) as Context)
          val options = composer.current(ImageLocals.LocalImageOptions) as l00
          composer.startGroup(-1242991349)
          // The finally block ends the trace section even when building or validating the request
          // throws.
          Trace.beginSection("rememberAsyncImagePainter")
          val painter: ImagePainter
          try {
            val request = ImageRequests.requestOf(imageUrl, composer)
            ImageRequests.validate(request)
            val input = ImageRequestInput(loader, request, options)
            // The painter is created from the first ImageRequestInput only. Later passes keep that
            // instance and overwrite its fields below, including model, so the newest input still
            // reaches it.
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
              remembered = ImagePainter(input)
              composer.updateRememberedValue(remembered)
            }
            painter = remembered as ImagePainter
            // A second remembered slot holds the coroutine scope made from EmptyCoroutineContext,
            // read right after the painter's slot.
            var scope = composer.rememberedValue()
            if (scope === empty) {
              scope = EffectHelpers.scopeFor(EmptyCoroutineContext, composer)
              composer.updateRememberedValue(scope)
            }
            // These assignments run on every pass, not only on creation, so scope, transform,
            // scale, filter quality, preview handler and model always come from the current pass.
            painter.scope = scope as TaskScope
            painter.transform = transform
            painter.onStateChanged = null
            painter.contentScale = contentScale
            painter.filterQuality = 1
            painter.previewHandler = ImageRequests.previewHandler(composer)
            painter.model = input
            composer.endGroup(false)
          } finally {
            Trace.endSection()
          }
          // Uses or rather than ||, so both changed checks always run. The click lambda is rebuilt
          // when either onClick or the item differs.
          val clickChanged = composer.changed(onClick) or composer.changedInstance(item)
          var onImageClick = composer.rememberedValue()
          if (clickChanged || onImageClick === empty) {
            onImageClick = ItemClickLambda(4, onClick, item)
            composer.updateRememberedValue(onImageClick)
          }
          // The image is clickable through the remembered lambda, and size is given 100.
          Spacers.image(painter, SizeModifiers.size(ClickModifiers.clickable(base, false, null, onImageClick as () -> Unit, 15), 100.0f), null, null, 0.0f, null, composer, 48, 120)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      6 -> {
        val onClick = first as () -> Unit
        val uri = second as Uri
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          // The same drawable id is loaded three times, for the placeholder, fallback and error
          // painters, so all three states show one image.
          val placeholder = Painters.resource(2131231015, 0, composer)
          val fallbackPainter = Painters.resource(2131231015, 0, composer)
          val errorPainter = Painters.resource(2131231015, 0, composer)
          // The image fills the whole available size, and the captured onClick fires on a tap
          // anywhere on it.
          LayoutKit.uriImage(uri, SizeModifiers.fillMaxSize(ClickModifiers.clickable(base, false, null, onClick, 15), 1.0f), placeholder, errorPainter, fallbackPainter, ScaleModes.Fill, composer, 299056, 6, 31680)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      7 -> {
        val state = first as DetailState
        val modifier = second as UiModifier
        val composer = p1 as GroupComposer
        p2 as Int
        MovieWidgets.detailSection(state, modifier, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      8 -> {
        val measurePolicy = first as LayoutMeasure
        val content = second as ComposableSlot
        val scope = p1 as SlotMeasureScope
        val constraints = p2 as LayoutConstraints
        // Kind 8 is the measure step. It wraps the incoming constraints in a ConstraintsScope,
        // builds a kind 9 child over the captured content, subcomposes it under key Unit, and lets
        // the captured policy measure the result.
        val constraintsScope = ConstraintsScope(scope, constraints.value)
        val child = ContentLambda2(9, content, constraintsScope)
        // This is the only branch that returns something other than Unit: it returns the policy's
        // measure result.
        measurePolicy.measure(scope, scope.subcompose(Unit, ComposableSlot(-431986394, child, true)), constraints.value)
      }
      9 -> {
        val content = first as ComposableSlot
        val scope = second as ConstraintsScope
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          // Runs the captured slot with the ConstraintsScope built by kind 8 and changed bits 0.
          content.invoke(scope, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      10 -> {
        val modifier = first as UiModifier
        val block = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        p2 as Int
        ClickModifiers.clickLayer(ComposeHelpers.changedFlags(1), composer, modifier, block)
        Unit
      }
      11 -> {
        // A fold step: p1 is the unit accumulator. The array must have room at counter.element, or
        // the write throws.
        val contexts = first as Array<CoroutineContext>
        val counter = second as kotlin.jvm.internal.Ref.IntRef
        p1 as Unit
        val element = p2 as CoroutineContext.Element
        // Writes at the current index, then advances it. For example, with counter.element 2 the
        // element goes to slot 2 and counter becomes 3.
        contexts[counter.element++] = element
        Unit
      }
      12 -> {
        val state = first as OptionListState
        val onSelect = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        p2 as Int
        FormSections.optionList(state, onSelect, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      13 -> {
        val state = first as PlayerScreenState
        val onEvent = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        p2 as Int
        MovieWidgets.playerSection(state, onEvent, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      14 -> {
        val state = first as ControlsState
        val onEvent = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        p2 as Int
        MovieWidgets.controlsSection(state, onEvent, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      15 -> {
        val state = first as ControlsState
        val modifier = second as UiModifier
        val composer = p1 as GroupComposer
        p2 as Int
        MovieWidgets.overlaySection(state, modifier, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      16 -> {
        val slots = first as ContentSlots
        val renderState = second as ScreenState
        val composer = p1 as GroupComposer
        p2 as Int
        slots.renderContent(renderState, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      17 -> {
        val state = first as CardState
        val modifier = second as UiModifier
        val composer = p1 as GroupComposer
        p2 as Int
        CardViews.card(state, modifier, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      18 -> {
        val countdown = first as CountdownState
        val onFinish = second as () -> Unit
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          val endsAt: Instant = countdown.endsAt
          val reference = TimeFormats
          var formatter = composer.rememberedValue()
          if (formatter === empty) {
            // The formatter is a function reference to TimeFormats.timer, built only on the
            // sentinel. The countdown gets endsAt, the captured onFinish and this formatter.
            formatter = TimerFunction(1, reference, TimeFormats::class.java, "timer", "timer(JZ)Ljava/lang/String;", 0, 5)
            composer.updateRememberedValue(formatter)
          }
          TimedContent.countdown(endsAt, onFinish, formatter as (Any?) -> Any?, null, null, null, composer, 0, 56)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      19 -> {
        val state = first as FormState
        val field = second as FieldSpec
        val composer = p1 as GroupComposer
        p2 as Int
        FormSections.formField(state, field, composer, ComposeHelpers.changedFlags(9))
        Unit
      }
      20 -> {
        val slot = first as HeaderSlot
        val model = second as HeaderModel
        val composer = p1 as GroupComposer
        p2 as Int
        slot.render(model, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      21 -> {
        val slot = first as BannerSlot
        val model = second as BannerModel
        val composer = p1 as GroupComposer
        p2 as Int
        slot.render(model, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      22 -> {
        val slot = first as FooterSlot
        val model = second as FooterModel
        val composer = p1 as GroupComposer
        p2 as Int
        slot.render(model, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      23 -> {
        val source = first as MenuSource
        val session = second as MenuSession
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          val sourceChanged = composer.changed(source)
          var menuData = composer.rememberedValue()
          // The derived state over source's data is rebuilt whenever source changes. Its value is
          // read fresh on each pass before being handed to menuContent.
          if (sourceChanged || menuData === empty) {
            menuData = StateHelpers.derivedState(MenuDataReference(0, source, MenuSource::class.java, "data",
                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 0))
            composer.updateRememberedValue(menuData)
          }
          ContextMenus.menuContent(session, (menuData as ValueState).value as MenuData, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      24 -> {
        val session = first as MenuSession
        val data = second as MenuData
        val composer = p1 as GroupComposer
        p2 as Int
        ContextMenus.menuContent(session, data, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      25 -> {
        val items = first as List<*>
        val selected = second as Collection<*>
        val composer = p1 as GroupComposer
        p2 as Int
        ListSections.itemList(items, selected, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
      26 -> {
        val query = first as String
        val onQueryChange = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          val alignment = Alignments.verticalCenter
          val rowBase = EmptyModifier.INSTANCE
          val rowModifier = SizeModifiers.fillFraction(rowBase, 1.0f)
          val rowPolicy = RowPolicies.policyFor(LayoutKit.rowArrangement, alignment, composer, 48)
          // The key hash, local map and materialized modifier are gathered before startNode, so
          // the setter calls below can apply them to the row node.
          val keyHash = composer.compoundKeyHash.hashCode()
          val locals = composer.currentLocalMap()
          val materialized = ModifierMaterializer.materialize(composer, rowModifier)
          val factory = NodeSetters.factory
          composer.startNode()
          // While inserting, a new node is created from the factory; otherwise the existing node
          // is reused. The setters that follow run in both cases.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          NodeUpdates.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
          NodeUpdates.set(composer, locals, NodeSetters.setLocals)
          NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash)
          NodeUpdates.init(composer, NodeSetters.onAttach)
          NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
          val callbackChanged = composer.changed(onQueryChange)
          var effect = composer.rememberedValue()
          // The launched effect takes query as its key. Its block is rebuilt only when
          // onQueryChange changes or nothing is cached yet.
          if (callbackChanged || effect === empty) {
            effect = EffectLambda(onQueryChange, null, 5)
            composer.updateRememberedValue(effect)
          }
          EffectHelpers.launchedEffect(composer, query, effect as Function2<Any?, Any?, Any?>)
          // Applies horizontal padding of 16 on both sides, then a RatioElement with ratio 1 and
          // matchHeightConstraintsFirst set to true.
          val fieldModifier = Paddings.symmetric(rowBase, 16.0f, 0.0f, 2).then(RatioElement(1.0f, true))
          var onValueChange = composer.rememberedValue()
          if (onValueChange === empty) {
            // In this branch onQueryChange goes only to the effect; the text field itself gets
            // ValueLambda(9), built only on the sentinel.
            onValueChange = ValueLambda(9)
            composer.updateRememberedValue(onValueChange)
          }
          Controls.textField(query, fieldModifier, onValueChange as (Any?) -> Unit, null, null, null, FieldStyles.Default, composer, 1573248, 56)
          var icon = StateHelpers.cachedSearchIcon
          // The search icon is built on first use and stored in StateHelpers.cachedSearchIcon, so
          // later passes skip the path building below.
          if (icon == null) {
            // Size and viewport are both 24 by 24. The path below is two closed subpaths, filled
            // with solid black.
            val builder = VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFill = VectorDefaults.fillType
            val fill = SolidFill(Colors.Black)
            val path = PathSteps(0)
            path.moveTo(15.5f, 14.0f)
            path.horizontalLineToRelative(-0.79f)
            path.lineToRelative(-0.28f, -0.27f)
            path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            path.lineToRelative(0.27f, 0.28f)
            path.verticalLineToRelative(0.79f)
            path.lineToRelative(5.0f, 4.99f)
            path.lineTo(20.49f, 19.0f)
            path.lineToRelative(-4.99f, -5.0f)
            path.close()
            path.moveTo(9.5f, 14.0f)
            path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            icon = builder.build()
            StateHelpers.cachedSearchIcon = icon
          }
          // The tint comes from the palette's content color read at composition time, not from the
          // black fill in the vector.
          val tint = (composer.current(PaletteLocals.LocalPalette) as ColorPalette).contentColor
          IconViews.icon(icon, null, Paddings.sides(rowBase, 0.0f, 0.0f, 16.0f, 0.0f, 11), tint, composer, 48, 0)
          // Matches the startNode above and ends the row.
          composer.endGroup(true)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      27 -> {
        val state = first as DialogState
        val actions = second as DialogActions
        val composer = p1 as GroupComposer
        p2 as Int
        DialogSections.dialogContent(state, actions, composer, ComposeHelpers.changedFlags(65))
        Unit
      }
      28 -> {
        val movie = first as Movie
        val onTagClick = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
          // Builds a column node the same way kind 26 builds its row, then emits the cover, the
          // title and, when present, a tag row.
          val columnPolicy = ColumnPolicies.policyFor(LayoutKit.columnArrangement, Alignments.horizontalStart, composer, 0)
          val keyHash = composer.compoundKeyHash.hashCode()
          val locals = composer.currentLocalMap()
          val materialized = ModifierMaterializer.materialize(composer, base)
          val factory = NodeSetters.factory
          composer.startNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          NodeUpdates.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
          NodeUpdates.set(composer, locals, NodeSetters.setLocals)
          NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash)
          NodeUpdates.init(composer, NodeSetters.onAttach)
          NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
          val poster = movie.poster
          val movieId = movie.id
          val posterUrl = poster.url
          val coverIndex = movie.coverIndex
          val coverStyle = CoverStyles.styleFor(movie.coverStyle)
          val shape = Controls.coverShape
          // The impression action is obtained for this movie's id and passed to the cover, along
          // with coverIndex.
          val onCoverShown = ImpressionLocals.impressionAction(movieId, composer)
          CoverImages.cover(posterUrl, coverStyle, SizeModifiers.height(ComposeHelpers.withTag(base, "movie_cover"), 230.0f), false, shape, onCoverShown, coverIndex, composer, 24960, 8)
          val title = movie.title
          val titleStyle = (composer.current(TypographyLocals.LocalTypography) as TypeScale).titleStyle
          Texts.text(title, Paddings.all(ComposeHelpers.withTag(base, "movie_title"), 8.0f), 0L, null, 2, 2, 0, titleStyle, composer, 221184, 76)
          val tags = movie.tags
          // Null and empty tag lists both take the else branch, which opens and closes an empty
          // group under another key, so each path emits exactly one group.
          if (tags != null && !tags.isEmpty()) {
            composer.startGroup(171243417)
            // rememberSaved receives MovieKey(movieId) as its input and listSaver as its saver.
            // The initial lambda over tags is rebuilt when the tags instance changes.
            val inputs = arrayOf<Any?>(MovieKey(movieId))
            val saver = Savers.listSaver
            val tagsChanged = composer.changedInstance(tags)
            var initial = composer.rememberedValue()
            if (tagsChanged || initial === empty) {
              initial = ListCopyLambda(tags, 1)
              composer.updateRememberedValue(initial)
            }
            MovieWidgets.tagRow(onTagClick, StateSavers.rememberSaved(inputs, saver, initial as () -> Any?, composer, 0) as List<*>, 2,
                Paddings.sides(Paddings.symmetric(base, 8.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8.0f, 7), composer, 384, 0)
            composer.endGroup(false)
          } else {
            composer.startGroup(171656647)
            composer.endGroup(false)
          }
          // Matches the startNode above and ends the column.
          composer.endGroup(true)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> {
        // Any kind not matched above, including negative values and values above 28, runs this
        // panel body.
        val model = first as PanelModel
        val onChange = second as (Any?) -> Unit
        val composer = p1 as GroupComposer
        p2 as Int
        StateSavers.panel(model, onChange, composer, ComposeHelpers.changedFlags(1))
        Unit
      }
    }
  }

}

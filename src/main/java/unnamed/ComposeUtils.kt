/*
 * Composable screens and building blocks for onboarding, a trial paywall, a player and a detail
 * screen, written against an explicit composer API, plus standalone helpers for MPEG audio frame
 * sizes, Tink XChaCha20-Poly1305 and PRF key handling, security-provider lookup, list views, enum
 * serial descriptors and coroutine waits. Screen functions collect ViewModel state, remember
 * callbacks in composer slots and pass both to content functions, which build their layouts from
 * the shared cards, images and spacers defined here. Most composables follow one protocol: open a
 * restart group, fold per-parameter change bits into a dirty mask, either run the body or call
 * skipToEnd, then attach a restart block to the scope returned by endRestart. The composer's slot
 * table is the state they all share, so every group opened must be closed in reverse order, and
 * rememberedValue calls must happen in the same order on every pass. The non-UI helpers do not use
 * the composer.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.Build
import com.briroto.video.player.ui.PlayerViewModel
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.AbstractList
import java.util.SortedSet
import javax.crypto.Mac
import kotlinx.serialization.descriptors.SerialDescriptor
import playerstate.PlayerState
import unnamed.DetailResultCallback as ResultCallback
import unnamed.PluginGeneratedSerialDescriptor

abstract class ComposeUtils : PrfPrimitive {

    companion object {
        /**
         * A selector: the state's options, the selected one marked; tapping one sends its id to onSelect. (value, state,
         * onSelect, modifier, composer, changed); ComposeRecomposeLambda kind 3 composes it again.
         */
        @JvmStatic fun selector(value: Int, state: SelectionState, onSelect: Function1<Any?, *>, modifier: Modifier3?, composer: Composer, changed: Int) {
            // The fixed key identifies this call site in the slot table; the group opened here is
            // closed by endRestartGroup at the end of the function.
            composer.startRestartGroup(-1745001018)
            emitNode("Column", modifier ?: Modifier3) {
                // Options are emitted in list order, one TextButton each; an empty options list
                // yields an empty Column.
                for (option in state.options) {
                    androidx.compose.material3.TextButton({ onSelect.invoke(option.id) }) {
                        // An option is marked by comparing its id with state.selected, so if two
                        // options share an id, both show the suffix.
                        androidx.compose.material3.Text(if (option.id == state.selected) "${option.title} (selected)" else option.title)
                    }
                }
            }
            composer.endRestartGroup()?.updateBlock = ComposeRecomposeLambda(value, state, onSelect, modifier, changed)
        }

        /**
         * A section: its content slot composed; what its two models (first, second) show is not known. ComposeLambda kind 0
         * composes it again.
         */
        @JvmStatic fun section(slot: ContentSlot, first: Any?, second: Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1580286383)
            emitNode("Column", Modifier3) { slot.content(composer, 0) }
            // first and second are not read while composing; they are carried only into the
            // restart block, together with slot and changed.
            composer.endRestartGroup()?.updateBlock = ComposeLambda(slot, first, second, changed, 0)
        }

        /**
         * The search field: the query, each change to onValueChange; its search action (the keyboard's, here a search
         * button) runs onSearch. (query, onValueChange, onSearch, modifier, composer, changed)
         */
        @JvmStatic fun searchField(query: String, onValueChange: Function1<Any?, *>, onSearch: Function1<Any?, *>, modifier: Modifier3,
                                   composer: Composer, changed: Int) {
            composer.startRestartGroup(-1514187433)
            emitNode("Row", modifier) {
                // FieldElement receives the query exactly as passed and forwards each edited value
                // to onValueChange; nothing in this function keeps the text between calls.
                emitNode("TextField", Modifier3 then FieldElement(query, null, true) { onValueChange.invoke(it) })
                // The button calls onSearch with null rather than with the query, so a handler
                // that needs the text must take it from wherever the caller keeps the query.
                emitNode("IconButton", Modifier3 then SemanticsElement(description = "search")
                    then ClickableElement(true, null, "button") { onSearch.invoke(null) })
            }
            composer.endRestartGroup()
        }

        const val ZERO = 0

        /** The reward countdown's text style (ComposeLambda7 kind 0). */
        @JvmField
        val timerStyle: TextStyle = TextStyle.DEFAULT

        /** The watch-ad button's content (ComposeLambda7 kind 0): its label. */
        @JvmField
        val buttonStyle = ComposableBlock(-1213592212, { _: Any?, _: Any?, _: Any? -> androidx.compose.material3.Text("Watch ad") }, false)

        @JvmField
        val cachedLambdaA = ComposableBlock(794700602, SingletonContent(4), false)

        @JvmField
        val cachedLambdaB = ComposableBlock(-1126804008, SingletonContent(5), false)

        /**
         * computeAself tries these provider names in this order and returns the first one
         * installed, so the order sets the preference.
         */
        @JvmField
        val ENCOUNTER = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")

        @JvmField
        val mimeTypes = arrayOf("audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg")

        /**
         * Indexed by the two-bit sample-rate field of an MPEG audio header; index 3 is rejected
         * before any lookup. The values are the MPEG-1 rates, and mpegFrameLength divides them by
         * 2 or by 4 for the other versions.
         */
        @JvmField
        val sampleRates = intArrayOf(44100, 48000, 32000)

        /**
         * Indexed by bitrate index minus one. mpegFrameLength reads it only for MPEG-1 Layer I.
         * Each of the five bitrate tables holds 14 entries, matching bitrate indexes 1 to 14,
         * because indexes 0 and 15 are rejected first.
         */
        @JvmField
        val bitratesLayer1 = intArrayOf(
            32000,
            64000,
            96000,
            128000,
            160000,
            192000,
            224000,
            256000,
            288000,
            320000,
            352000,
            384000,
            416000,
            448000
        )

        @JvmField
        val bitratesLayer2 = intArrayOf(
            32000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            144000,
            160000,
            176000,
            192000,
            224000,
            256000
        )

        /**
         * Read for MPEG-1 headers whose layerBits is 2 (Layer II).
         */
        @JvmField
        val bitratesLayer3 = intArrayOf(
            32000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            160000,
            192000,
            224000,
            256000,
            320000,
            384000
        )

        /**
         * Read for MPEG-1 headers whose layerBits is 1 (Layer III).
         */
        @JvmField
        val bitratesMpeg2 = intArrayOf(
            32000,
            40000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            160000,
            192000,
            224000,
            256000,
            320000
        )

        /**
         * Read for Layer II and Layer III headers of every version other than MPEG-1.
         */
        @JvmField
        val bitratesMpeg2Low = intArrayOf(
            8000,
            16000,
            24000,
            32000,
            40000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            144000,
            160000
        )

        @JvmField
        val sharedSupplier = IndexedSupplier(6)

        @JvmField
        val sharedHandler = IndexedHandler(22)

        /**
         * Pairs the XChaChaParams class with its serialize function; keySerializer below does the
         * same for XChaChaKey.
         */
        @JvmField
        val paramsSerializer = ParamsSerializer(XChaChaParams::class.java, ParamsSerializeFn(21))

        /**
         * Keyed by the XChaCha20-Poly1305 key type URL; keyParser repeats the identical string, so
         * a change to one must be made to the other.
         */
        @JvmField
        val paramsParser = ParamsParser("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ParamsParseFn(21))

        @JvmField
        val keySerializer = KeyWriter(XChaChaKey::class.java, KeySerializeFn(22))

        @JvmField
        val keyParser = KeyReader("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", KeyParseFn(22))

        @JvmStatic
        fun IntroHeader(changed: Int, composer: UiComposer) {
            composer.startRestart(-981827061)
            // There are no parameters to compare, so shouldRun gets only bit 0 and whether changed
            // is nonzero. IntroContent, the caller shown here, passes 0.
            if (composer.shouldRun(changed and 1, changed != 0)) {
                val root = ModifierRoot.INSTANCE
                // A full-width box, 400 tall; the background image and the bottom gradient fill
                // this box, and the top gradient spans its width.
                val boxModifier = SizeModifiers.height(SizeModifiers.fillWidth(root, 1.0f), 400.0f)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                val constructor = NodeSetters.constructor
                // This is the node protocol used throughout the file: startReusableNode, then
                // createNode on first insertion or useNode when an existing node is reused, then
                // set the policy, locals, key hash, init and modifier. The node's group stays open
                // until a matching endGroup(true).
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updaters.set(composer, boxPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.set(composer, locals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.set(composer, hash, setKeyHash)
                val initNode = NodeSetters.initNode
                Updaters.init(composer, initNode)
                val setModifier = NodeSetters.setModifier
                Updaters.set(composer, materialized, setModifier)
                // Defaults 104 is 0x40 + 0x20 + 8. It includes 0x40, so PainterImage resolves the
                // filter to null. Its modifier bit (4) and scale bit (0x10) are clear, so the
                // fill-size modifier and fillScale passed here are used as given.
                PainterImage(
                    Painters.painterResource(2131231024, 0, composer), SizeModifiers.fillSize(root, 1.0f), null,
                    ContentScales.fillScale, 0.0f, null, composer, 25016, 104
                )
                // The top gradient is 120 tall and full width; the bottom gradient fills the box,
                // aligned with overlayAlignment.
                Visuals.topGradient(SizeModifiers.height(SizeModifiers.fillWidth(root, 1.0f), 120.0f), 0L, 0L, composer, 6)
                val overlayAlignment = Alignments.overlayAlignment
                val boxScope = BoxScopeImpl.INSTANCE
                Visuals.bottomGradient(SizeModifiers.fillSize(boxScope.align(root, overlayAlignment), 1.0f), 0L, 0L, composer, 0)
                val centered = Alignments.centeredColumn
                // The text column is aligned to footerAlignment inside the box, with 16 of
                // horizontal padding and 16 in the last padding position.
                val columnModifier = Paddings.padding(
                    Paddings.symmetricPadding(boxScope.align(root, Alignments.footerAlignment), 16.0f, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, 16.0f, 7
                )
                val columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.topArrangement, centered, composer, 48)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, columnPolicy, setPolicy)
                Updaters.set(composer, columnLocals, setLocals)
                // The inner node sends its key-hash and init steps through
                // NodeUpdates.setKeyHashAndInit, using the same setters as the outer node, so the
                // order stays policy, locals, key hash, init, modifier.
                NodeUpdates.setKeyHashAndInit(columnHash, composer, setKeyHash, composer, initNode)
                Updaters.set(composer, columnMaterialized, setModifier)
                // Defaults 120 is 0x40 + 0x20 + 0x10 + 8. Both the scale bit and the filter bit
                // are set, so the null scale passed here becomes ContentScales.defaultScale and
                // the filter becomes null.
                PainterImage(
                    Painters.painterResource(2131231069, 0, composer), SizeModifiers.size(root, 100.0f), null, null,
                    0.0f, null, composer, 440, 120
                )
                val columnScope = ColumnScopeImpl.INSTANCE
                VerticalSpace(columnScope, 16.0f, composer, 6)
                val title = Strings.resource(2131886331, composer)
                val typography = TypographyLocal.KEY
                // The title style is read from TypographyLocal on each run; a change to the
                // provided TypeScale reaches the text on the next pass.
                TextViews.text(
                    title, null, 0L, null, 0, 0, 0, (composer.consume(typography) as TypeScale).headlineStyle,
                    composer, 0, 126
                )
                VerticalSpace(columnScope, 8.0f, composer, 6)
                val subtitle = Strings.resource(2131886321, composer)
                val bodyStyle = (composer.consume(typography) as TypeScale).bodyStyle
                TextViews.text(subtitle, null, 0L, TextAlignment(3), 0, 0, 0, bodyStyle, composer, 0, 118)
                // There are two closes: the first ends the inner column node and the second ends
                // the outer box. Removing or reordering either one leaves the groups unbalanced.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                // On a skipped pass, the nodes from the previous pass stay as they were.
                composer.skipToEnd()
            }
            // The restart block gets the incoming changed value, not a derived mask, so a restart
            // starts from the same inputs as this call.
            composer.endRestart()?.updateBlock = HeaderRestart(changed, 0)
        }

        @JvmStatic
        fun PaywallHeader(changed: Int, composer: UiComposer) {
            composer.startRestart(1909676146)
            // Same parameterless check as IntroHeader; TrialPaywallContent calls this with 0.
            if (composer.shouldRun(changed and 1, changed != 0)) {
                val centered = Alignments.centeredColumn
                val modifier = SizeModifiers.fillWidth(ModifierRoot.INSTANCE, 1.0f)
                val policy = ColumnPolicies.columnPolicy(LayoutKit.topArrangement, centered, composer, 48)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, policy, NodeSetters.setPolicy)
                Updaters.set(composer, locals, NodeSetters.setLocals)
                Updaters.set(composer, hash, NodeSetters.setKeyHash)
                Updaters.init(composer, NodeSetters.initNode)
                Updaters.set(composer, materialized, NodeSetters.setModifier)
                // The icon comes first, then the title and body texts, centered by the column's
                // alignment and separated by spaces of 16 and 12.
                GraphicsKit.iconImage(IconAssets.DEFAULT, null, composer, 0)
                val columnScope = ColumnScopeImpl.INSTANCE
                VerticalSpace(columnScope, 16.0f, composer, 6)
                val title = Strings.resource(2131886593, composer)
                val typography = TypographyLocal.KEY
                val titleStyle = (composer.consume(typography) as TypeScale).titleStyle
                TextViews.text(title, null, 0L, TextAlignment(3), 0, 0, 0, titleStyle, composer, 0, 118)
                VerticalSpace(columnScope, 12.0f, composer, 6)
                val body = Strings.resource(2131886592, composer)
                val bodyStyle = (composer.consume(typography) as TypeScale).bodyStyle
                TextViews.text(body, null, 0L, TextAlignment(3), 0, 0, 0, bodyStyle, composer, 0, 118)
                // A single close, because this header opens only one node.
                composer.endGroup(true)
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = SectionRestart(changed, 20)
        }

        @JvmStatic
        fun LoginBody(
            viewModel: FullAccessSubsViewModel,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(-1244453759)
            // Slot 0 is viewModel. When the caller left it unknown (bits 1-2 clear), its change is
            // measured, by equality when bit 3 is clear and by instance when bit 3 is set, giving
            // 4 for changed and 2 for same. OR-ing in 0x30 sets the modifier slot, so the 0x13
            // skip check always sees bit 4 and only the viewModel slot and bit 0 decide.
            val dirty = (if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            val resultModifier: UiModifier?
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                // The collected state is read again through state.value inside the loop, so each
                // item compares against the current selection.
                val state = StateCollectors.collect(viewModel.stateContainer.flow as StateStream, composer)
                val items = (state.value as PaywallState).items
                resultModifier = ModifierRoot.INSTANCE
                // With no items, an empty replace group is opened and closed under a key different
                // from the list branch. This keeps the slots of the two branches apart, and
                // nothing is drawn.
                if (items == null) {
                    composer.startReplace(635975597)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(635975598)
                    // A start-aligned column with 8 between items.
                    val policy = ColumnPolicies.columnPolicy(
                        SpacedArrangement(8.0f, true, SpacingAlign(8)), Alignments.startColumn, composer, 0
                    )
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, resultModifier)
                    val constructor = NodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, policy, NodeSetters.setPolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    Updaters.set(composer, hash, NodeSetters.setKeyHash)
                    Updaters.init(composer, NodeSetters.initNode)
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    // The loop gets its own replace group, so the per-item remembered handlers sit
                    // together, one after another in list order.
                    composer.startReplace(1920668894)
                    for (file in items as Iterable<PlanOption>) {
                        // Selection uses equality with PaywallState.selected, so an option that
                        // equals the selected one is marked even when it is a different instance.
                        val isSelected = (state.value as PaywallState).selected == file
                        // The handler is rebuilt when the viewModel slot reads changed, when bit 3
                        // is set and the viewModel instance changed, or when this option's
                        // instance changed. Because the outer or does not short-circuit,
                        // changedInstance(file) runs on every pass, so the sequence of composer
                        // calls per item stays the same.
                        val invalid = ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.changedInstance(viewModel)) or
                            composer.changedInstance(file)
                        var onClick = composer.rememberedValue()
                        // SlotMarkers.EMPTY in the slot means this item position has never stored
                        // a handler, for example the first pass or a newly added item.
                        if (invalid || onClick === SlotMarkers.EMPTY) {
                            onClick = SelectOptionAction(22, viewModel, file)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each option is full width but capped at ContentWidth.maxWidth and gets
                        // its own remembered select handler.
                        PaywallComponents.PasswordField(
                            file,
                            isSelected,
                            onClick as () -> Unit,
                            SizeModifiers.fillWidth(
                                SizeModifiers.widthIn(
                                    resultModifier, 0.0f,
                                    (composer.consume(ContentWidthLocal.KEY) as ContentWidth).maxWidth, 1
                                ),
                                1.0f
                            ),
                            composer,
                            0
                        )
                    }
                    // The groups close in reverse order of opening: the loop group, then the
                    // column node, then the items replace group.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToEnd()
                // On a skipped pass the caller's modifier goes into the restart block; on a run
                // pass ModifierRoot.INSTANCE does.
                resultModifier = modifier
            }
            composer.endRestart()?.updateBlock = PaywallRestart(viewModel, resultModifier, changed, 7)
        }

        @JvmStatic
        fun TrialPaywallContent(
            state: TrialPaywallState,
            viewModel: FullAccessSubsViewModel,
            onAction: (Any?) -> Unit,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(580937792)
            // All four slots are filled every time: state 4/2, viewModel 32/16, onAction 256/128,
            // and 0xc00 sets the modifier slot. The 0x493 check against 1170 then skips only when
            // state, viewModel and onAction all read same and bit 0 is clear.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(viewModel)) 32 else 16) or
                (if (composer.changedInstance(onAction)) 256 else 128) or 0xc00
            val resultModifier: UiModifier?
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                val centered = Alignments.centeredColumn
                val root = ModifierRoot.INSTANCE
                val outerModifier = SizeModifiers.fillSize(root, 1.0f)
                val arrangement = LayoutKit.topArrangement
                val outerPolicy = ColumnPolicies.columnPolicy(arrangement, centered, composer, 48)
                val outerHash = composer.compoundKeyHash.hashCode()
                val outerLocals = composer.currentLocalMap()
                val outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updaters.set(composer, outerPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.set(composer, outerLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.set(composer, outerHash, setKeyHash)
                val initNode = NodeSetters.initNode
                Updaters.init(composer, initNode)
                val setModifier = NodeSetters.setModifier
                Updaters.set(composer, outerMaterialized, setModifier)
                // The scrolling area takes the remaining height through weighted, then gets the
                // navigation-bar insets, a 56 padding and 16 on both sides.
                val scrollModifier = LayoutKit.verticalScroll(
                    SizeModifiers.fillWidth(ColumnScopeImpl.weighted(root), 1.0f), LayoutKit.rememberScroll(composer),
                    true, true
                )
                val contentModifier = Paddings.symmetricPadding(
                    Paddings.padding(
                        InsetModifiers.insetsPadding(scrollModifier, InsetsAccess.current(composer).navigationInsets),
                        0.0f, 56.0f, 0.0f, 0.0f, 13
                    ),
                    16.0f, 0.0f, 2
                )
                val contentPolicy = ColumnPolicies.columnPolicy(arrangement, centered, composer, 48)
                val contentHash = composer.compoundKeyHash.hashCode()
                val contentLocals = composer.currentLocalMap()
                val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, contentPolicy, setPolicy)
                Updaters.set(composer, contentLocals, setLocals)
                NodeUpdates.setKeyHashAndInit(contentHash, composer, setKeyHash, composer, initNode)
                Updaters.set(composer, contentMaterialized, setModifier)
                // Header, then the plan list driven by the viewModel, then spacing; this is the
                // content of the scrolling column, which is closed at the endGroup below.
                PaywallHeader(0, composer)
                val columnScope = ColumnScopeImpl.INSTANCE
                VerticalSpace(columnScope, 16.0f, composer, 6)
                // This moves viewModel's slot (bits 4-6) into slot 0 (bits 1-3) for callees whose
                // first parameter is the viewModel. For example, a changed viewModel reads 32
                // here, and 32 shr 3 = 4, which is "changed" in slot 0.
                val viewModelFlags = (dirty shr 3) and 0xe
                LoginBody(viewModel, null, composer, viewModelFlags)
                VerticalSpace(columnScope, 16.0f, composer, 6)
                // This closes the scrolling column. The footer built next is a sibling inside the
                // outer column, so it is not part of the scrolled content.
                composer.endGroup(true)
                val footerModifier = SizeModifiers.fillWidth(
                    SizeModifiers.widthIn(root, 0.0f, (composer.consume(ContentWidthLocal.KEY) as ContentWidth).maxWidth, 1),
                    1.0f
                )
                val footerPolicy = ColumnPolicies.columnPolicy(arrangement, centered, composer, 48)
                val footerHash = composer.compoundKeyHash.hashCode()
                val footerLocals = composer.currentLocalMap()
                val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, footerPolicy, setPolicy)
                Updaters.set(composer, footerLocals, setLocals)
                NodeUpdates.setKeyHashAndInit(footerHash, composer, setKeyHash, composer, initNode)
                Updaters.set(composer, footerMaterialized, setModifier)
                val trialEnabled = state.trialEnabled
                val togglePadding = Paddings.paddingValues(24.0f, 16.0f, 24.0f, 0.0f, 8)
                // onAction's slot. 256 means onAction changed, and then the toggle handler and
                // both button handlers are rebuilt, so none keeps an old onAction.
                val actionFlags = dirty and 0x380
                var toggleHandler = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                // The toggle handler, the primary handler and the secondary handler take three
                // consecutive remembered slots in this fixed order.
                if (actionFlags == 256 || toggleHandler === empty) {
                    toggleHandler = ToggleHandler(onAction, 21)
                    composer.updateRememberedValue(toggleHandler)
                }
                TrialToggle.row(trialEnabled, togglePadding, toggleHandler as (Any?) -> Unit, null, composer, 0)
                // The button label switches between two resources on state.trialEnabled, so
                // turning the toggle changes the text.
                val label = Strings.resource(if (state.trialEnabled) 2131886591 else 2131886692, composer)
                // The label block captures both the resolved label and the viewModel;
                // rememberBlock is keyed at this call site.
                val labelBlock = ComposeHelpers.rememberBlock(-1649544516, ButtonLabel(1, label, viewModel), composer)
                var primary = composer.rememberedValue()
                if (actionFlags == 256 || primary === empty) {
                    primary = ActionDispatch(onAction, 3)
                    composer.updateRememberedValue(primary)
                }
                val onPrimary = primary as () -> Unit
                var secondary = composer.rememberedValue()
                if (actionFlags == 256 || secondary === empty) {
                    secondary = ActionDispatch(onAction, 4)
                    composer.updateRememberedValue(secondary)
                }
                // viewModelFlags gives the button the viewModel's state in slot 0, and 0x30 sets
                // bits 4-5 for the label block's slot.
                ComposeHelpers.paywallButton(
                    viewModel, labelBlock, onPrimary, secondary as () -> Unit, composer,
                    viewModelFlags or 0x30
                )
                composer.endGroup(true)
                composer.endGroup(true)
                // The dialogs are composed after both columns close, as the last child inside this
                // function's restart group, with the viewModel's state in slot 0.
                PaywallDialogs(viewModel, composer, viewModelFlags)
                resultModifier = root
            } else {
                composer.skipToEnd()
                resultModifier = modifier
            }
            // The restart block receives the incoming changed value and the modifier chosen above.
            composer.endRestart()?.updateBlock = ContentRestart(state, viewModel, onAction, resultModifier, changed, 23)
        }

        @JvmStatic
        fun TrialPaywallScreen(
            viewModel: TrialPaywallViewModel,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(-1201814614)
            // Only viewModel is measured; 0x30 sets the modifier slot, just as LoginBody does.
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(viewModel)) 4 else 2) or changed else changed) or 0x30
            var resultModifier = modifier
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                // The state flow is collected through the composer on each run, and the current
                // value is cast to TrialPaywallState before use.
                val value = StateCollectors.collect(viewModel.stateHolder.flow as StateStream, composer).value as TrialPaywallState
                var reference = composer.rememberedValue()
                // A slot reading 4 means the viewModel changed, so the submitAction reference is
                // rebuilt for the new instance; otherwise the remembered reference is reused.
                if ((dirty and 0xe) == 4 || reference === SlotMarkers.EMPTY) {
                    val created = ActionReference(
                        1, viewModel, TrialPaywallViewModel::class.java, "submitAction",
                        "submitAction(Lcom/briroto/video/onboarding/steps/trialpaywall/TrialPaywallAction;)V", 0, 13
                    )
                    composer.updateRememberedValue(created)
                    reference = created
                }
                // Shifting left by 3 moves each slot up one position, and the 0x380 mask keeps
                // only the old modifier slot. 0x30 becomes 0x180 in TrialPaywallScaffold's root
                // slot, so it skips measuring root, while its state and onAction slots arrive
                // unknown and are measured there.
                TrialPaywallScaffold(value, reference as (Any?) -> Unit, composer, (dirty shl 3) and 0x380)
                resultModifier = ModifierRoot.INSTANCE
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = PaywallRestart(viewModel, resultModifier, changed, 6)
        }

        @JvmStatic
        fun TrialPaywallScaffold(state: TrialPaywallState, onAction: (Any?) -> Unit, composer: UiComposer, changed: Int) {
            composer.startRestart(1392510610)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            // onAction is measured by instance only when the caller left its slot unknown.
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onAction)) 32 else 16
            }
            val rootFlags = changed and 0x180
            val root = ModifierRoot.INSTANCE
            // root is always ModifierRoot.INSTANCE, and it is measured only when the caller did
            // not set slot 2, as TrialPaywallScreen does with 0x180.
            if (rootFlags == 0) {
                dirty = dirty or if (composer.changed(root)) 256 else 128
            }
            // The 0x93 mask covers bit 0 and the same bits of state, onAction and root; 146 is all
            // three reading same.
            if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                // (dirty shr 6) and 0xe moves root's slot (bits 7-9) into slot 0, which is the
                // scaffold's first argument, root. 0x30000000 sets the slot of the body block,
                // which captures state and onAction.
                LayoutKit.scaffold(
                    root, null, null, null, null, 0, 0L, 0L, InsetsSpec(0),
                    ComposeHelpers.rememberBlock(134234659, PaywallBody(state, onAction, 0), composer), composer,
                    ((dirty shr 6) and 0xe) or 0x30000000, 254
                )
            } else {
                composer.skipToEnd()
            }
            // Only state and onAction are kept for a restart; root is taken from
            // ModifierRoot.INSTANCE again each time.
            composer.endRestart()?.updateBlock = PaywallRestart(state, onAction, changed)
        }

        @JvmStatic
        fun FeatureRow(changed: Int, composer: UiComposer) {
            composer.startRestart(-1293343345)
            if (composer.shouldRun(changed and 1, changed != 0)) {
                // Full-width row with a background color and shape, plus 8 of vertical padding.
                val modifier = Paddings.symmetricPadding(
                    Backgrounds.background(
                        SizeModifiers.fillWidth(ModifierRoot.INSTANCE, 1.0f), Visuals.colorOf(4279107761L),
                        StateCollectors.backgroundShape
                    ),
                    0.0f, 8.0f, 1
                )
                // Items are 16 apart, aligned with rowAlignment.
                val policy = RowPolicies.rowPolicy(
                    SpacedArrangement(16.0f, true, SpacingAlign(9)), Alignments.rowAlignment, composer, 0
                )
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, policy, NodeSetters.setPolicy)
                Updaters.set(composer, locals, NodeSetters.setLocals)
                Updaters.set(composer, hash, NodeSetters.setKeyHash)
                Updaters.init(composer, NodeSetters.initNode)
                Updaters.set(composer, materialized, NodeSetters.setModifier)
                // All three items get the same WeightModifier(1.0f, false), so they share the row
                // by equal weights.
                PaywallWidgets.featureItem(
                    VectorPainters.remember(StateHelpers.checkIcon(), composer), Strings.resource(2131886727, composer),
                    WeightModifier(1.0f, false), composer, 8, 0
                )
                val painter = Painters.painterResource(2131231049, 0, composer)
                // The second item's text comes from a format resource with "1080p" as its only
                // argument.
                PaywallWidgets.featureItem(
                    painter, Strings.format(2131886713, arrayOf<Any?>("1080p"), composer),
                    WeightModifier(1.0f, false), composer, 8, 0
                )
                PaywallWidgets.featureItem(
                    Painters.painterResource(2131231011, 0, composer), Strings.resource(2131886108, composer),
                    WeightModifier(1.0f, false), composer, 8, 0
                )
                composer.endGroup(true)
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = SectionRestart(changed, 22)
        }

        @JvmStatic
        fun TrialStatusCard(
            status: TrialStatus,
            onClick: () -> Unit,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(-1135452818)
            // Slot 0 (status) is measured only when unknown, by equality unless bit 3 selects
            // instance comparison.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(status) else composer.changedInstance(status)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onClick)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                // Three states are accepted: a StatusWithPlan instance, StatusDefault.INSTANCE and
                // StatusNone.INSTANCE. Any other value throws branchError from inside its replace
                // group.
                val hasPlan = status is StatusWithPlan
                val none = StatusNone.INSTANCE
                val fallback = StatusDefault.INSTANCE
                val title: String
                if (hasPlan) {
                    composer.startReplace(-248458280)
                    title = Strings.resource(2131886650, composer)
                    composer.endGroup(false)
                } else {
                    if (status != fallback) {
                        // StatusNone draws nothing. The title step opens and closes an empty
                        // replace group, attaches a restart block, and returns before the card, so
                        // no card slots exist on that pass.
                        if (status != none) {
                            throw InlineHelpers.branchError(composer, -248460089, false)
                        }
                        composer.startReplace(887899406)
                        composer.endGroup(false)
                        composer.endRestart()?.updateBlock = StatusRestart(status, onClick, modifier, changed, 0)
                        return
                    }
                    composer.startReplace(-248455338)
                    // StatusDefault uses a fixed title resource; a plan gets another resource at
                    // 652.
                    title = Strings.resource(2131886337, composer)
                    composer.endGroup(false)
                }
                val description: String
                if (hasPlan) {
                    composer.startReplace(-248449263)
                    val plan = status as StatusWithPlan
                    // For a plan, plan.flag chooses between two format resources, and plan.label
                    // fills the single argument.
                    description = Strings.format(
                        if (plan.flag) 2131886700 else 2131886701, arrayOf<Any?>(plan.label), composer
                    )
                    composer.endGroup(false)
                } else {
                    if (status != fallback) {
                        if (status != none) {
                            throw InlineHelpers.branchError(composer, -248451066, false)
                        }
                        composer.startReplace(888362670)
                        composer.endGroup(false)
                        composer.endRestart()?.updateBlock = StatusRestart(status, onClick, modifier, changed, 1)
                        return
                    }
                    composer.startReplace(-248440580)
                    // StatusDefault gets a fixed description with no argument.
                    description = Strings.resource(2131886726, composer)
                    composer.endGroup(false)
                }
                // (dirty shr 6) and 0xe moves modifier's slot (bits 7-9) into StyledCard's slot 0.
                // Defaults 26 is 0x10 + 8 + 2, so shape, elevation and border use StyledCard's
                // defaults, while colors come from the palette's card color. 0x30000 sets the
                // content block's slot.
                StyledCard(
                    modifier, null,
                    CardStyles.colors((composer.consume(ColorSchemeLocal.KEY) as Palette).cardColor, composer, 24576),
                    null, null,
                    ComposeHelpers.rememberBlock(-448008772, StatusContent(title, onClick, description, 6), composer),
                    composer, ((dirty shr 6) and 0xe) or 0x30000, 26
                )
            } else {
                composer.skipToEnd()
            }
            // On a completed pass the restart block uses kind 2; the early StatusNone return uses
            // kind 0.
            composer.endRestart()?.updateBlock = StatusRestart(status, onClick, modifier, changed, 2)
        }

        @JvmStatic
        fun parseAdSize(json: JsonObj): ads_mobile_sdk.h2? {
            try {
                // width and height are required: a missing key makes !! throw, and the catch turns
                // that into null. is_fluid_height is optional and defaults to false when absent.
                return ads_mobile_sdk.h2(
                    json.get("width")!!.asInt(),
                    json.get("height")!!.asInt(),
                    json.get("is_fluid_height")?.asBoolean() ?: false
                )
            } catch (e: Exception) {
                // Every exception is recorded in ErrorLog and yields null. The message added is
                // the exception's own, or its class name when the exception has no message.
                val messages = ErrorLog.record(e, e).messages
                val message = e.message
                messages.add(message ?: e.javaClass.name)
                return null
            }
        }

        /**
         * Points the restart scope stored at each anchor to [owner].
         */
        @JvmStatic
        fun updateScopeOwners(editor: SlotEditor, anchors: List<*>, owner: ScopeOwner) {
            // An empty anchors list changes nothing.
            if (!anchors.isEmpty()) {
                val size = anchors.size
                for (index in 0 until size) {
                    val anchorIndex = editor.anchorIndex(anchors[index] as SlotAnchor)
                    val start = editor.dataStart(editor.toAddress(anchorIndex), editor.groups)
                    val groups = editor.groups
                    // A group has data only when its data start lies below the data end computed
                    // at the next group index. Only the group's first data slot is examined, and a
                    // group with no data reads as SlotMarkers.EMPTY.
                    val slot: Any? = if (start < editor.dataEnd(editor.toAddress(anchorIndex + 1), groups)) {
                        val address = editor.toDataAddress(start)
                        editor.slots[address]
                    } else {
                        SlotMarkers.EMPTY
                    }
                    // A first slot that holds anything other than a RestartScope is skipped
                    // without error; each matching scope gets the same owner.
                    val scope = slot as? RestartScope
                    if (scope != null) {
                        scope.owner = owner
                    }
                }
            }
        }

        @JvmStatic
        suspend fun awaitAllValues(list: List<DeferredValue>): Any? {
            // An empty list returns EmptyValues.INSTANCE immediately, without creating an
            // AwaitAllTask.
            if (list.isEmpty()) {
                return EmptyValues.INSTANCE
            }
            // toTypedArray copies the list, so later changes to the list do not reach the task.
            return AwaitAllTask(list.toTypedArray()).await()
        }

        @JvmStatic
        fun createSerialDescriptor(
            serialName: String,
            values: Array<out Enum<*>>,
            elementNames: Array<out String?>,
            elementAnnotations: Array<out Array<Annotation>?>
        ): EnumTypeSerializer {
            // The descriptor is sized from values.size up front, and one element is added per enum
            // constant, in declaration order.
            val descriptor: PluginGeneratedSerialDescriptor = EnumSerialDescriptor(serialName, values.size)
            var index = 0
            for (value in values) {
                val next = index + 1
                // Names are taken from elementNames by position. The constant's own name is used
                // when the array is shorter or holds null there: values [A, B] with names ["x",
                // null] give elements "x" and "B".
                var elementName = elementNames.getOrNull(index)
                if (elementName == null) {
                    elementName = value.name
                }
                descriptor.addElement(elementName, false)
                // Per-element annotations are optional, so a missing or null entry adds none. The
                // list for the element just added is created on first use, with capacity 1, and
                // each annotation is appended in array order.
                val annotations = elementAnnotations.getOrNull(index)
                if (annotations != null) {
                    for (annotation in annotations) {
                        val added = descriptor.d
                        val lists = descriptor.f
                        var list = lists[added]
                        if (list == null) {
                            list = ArrayList<Annotation>(1)
                            lists[descriptor.d] = list
                        }
                        list.add(annotation)
                    }
                }
                index = next
            }
            // The serializer gets the constants and this descriptor, so renamed elements and their
            // annotations travel with it.
            val serializer = EnumTypeSerializer(serialName, values)
            serializer.customDescriptor = descriptor
            return serializer
        }

        /**
         * Returns the route of this descriptor, looking through wrapped descriptors.
         */
        @JvmStatic
        fun SerialDescriptor.toSerialRoute(): RouteNode? {
            // Wrapping is followed recursively until a RouteDescriptor supplies the route; any
            // other descriptor at the end of the chain gives null.
            if (this is RouteDescriptor) return this.route
            if (this is WrappedDescriptor) return this.inner.toSerialRoute()
            return null
        }

        /**
         * Parses an MPEG audio frame header and returns the frame size.
         *
         * @param header The frame header.
         * @return The frame size in bytes, or -1 if the input is not a valid frame header.
         */
        @JvmStatic
        fun mpegFrameLength(header: Int): Int {
            // The mask keeps the top 11 bits, and they must all be 1, which is the MPEG frame
            // sync. Any other value falls through to -1.
            if ((header and 0x1fffff.inv()) == -2097152) {
                // versionBits 3 is MPEG-1, 2 is MPEG-2 and 0 is MPEG-2.5; 1 is reserved and
                // rejected.
                val versionBits = (header ushr 19) and 3
                if (versionBits != 1) {
                    // layerBits 3 is Layer I, 2 is Layer II and 1 is Layer III; 0 is reserved.
                    val layerBits = (header ushr 17) and 3
                    if (layerBits != 0) {
                        val bitrateIndex = (header ushr 12) and 0xf
                        // Index 0 (free format) and 15 are rejected, so bitrateIndex - 1 below
                        // always lies within the 14-entry tables.
                        if (bitrateIndex != 0 && bitrateIndex != 15) {
                            val sampleIndex = (header ushr 10) and 3
                            // Sample-rate index 3 is reserved.
                            if (sampleIndex != 3) {
                                // Example: index 0 gives 44100; MPEG-2 halves it to 22050 and
                                // MPEG-2.5 quarters it to 11025.
                                var sampleRate = sampleRates[sampleIndex]
                                if (versionBits == 2) {
                                    sampleRate /= 2
                                } else if (versionBits == 0) {
                                    sampleRate /= 4
                                }
                                val paddingBit = (header ushr 9) and 1
                                if (layerBits == 3) {
                                    val bitrate = if (versionBits == 3) {
                                        bitratesLayer1[bitrateIndex - 1]
                                    } else {
                                        bitratesLayer2[bitrateIndex - 1]
                                    }
                                    return (bitrate * 12 / sampleRate + paddingBit) * 4
                                }
                                val bitrate = if (versionBits == 3) {
                                    if (layerBits == 2) {
                                        bitratesLayer3[bitrateIndex - 1]
                                    } else {
                                        bitratesMpeg2[bitrateIndex - 1]
                                    }
                                } else {
                                    bitratesMpeg2Low[bitrateIndex - 1]
                                }
                                // MPEG-1 Layers II and III use coefficient 144. Other versions use
                                // 72 for Layer III and 144 for Layer II. In both calls, scaledAdd
                                // receives the bitrate, sample rate and padding bit.
                                if (versionBits == 3) {
                                    return InlineHelpers.scaledAdd(bitrate, 144, sampleRate, paddingBit)
                                }
                                return InlineHelpers.scaledAdd(if (layerBits == 1) 72 else 144, bitrate, sampleRate, paddingBit)
                            }
                        }
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun asSegment(value: Any?): SegmentNode? {
            // Only SegmentMarkers.NONE is refused; any other value, null included, is cast and
            // returned. For NONE, Checks.fail gets the message, and null is returned if that call
            // comes back.
            if (value !== SegmentMarkers.NONE) return value as SegmentNode?
            Checks.fail("Does not contain segment")
            return null
        }

        @JvmStatic
        fun isSdkAtLeast(sdkInt: Int): Boolean {
            // 7 and 8 are accepted on every API level.
            if (sdkInt == 8 || sdkInt == 7) {
                return true
            }
            val androidApiLevel = Build.VERSION.SDK_INT
            // 26 and 27 need API 31 (S) or later, and 30 needs API 33 (TIRAMISU) or later; every
            // other value gives false.
            return if (androidApiLevel >= Build.VERSION_CODES.S && (sdkInt == 26 || sdkInt == 27)) {
                true
            } else androidApiLevel >= Build.VERSION_CODES.TIRAMISU && sdkInt == 30
        }

        @JvmStatic
        fun isNoSegment(segmentId: Any?): Boolean {
            // This is an identity check, so only the marker instance itself matches, never a
            // merely equal value.
            return segmentId === SegmentMarkers.NONE
        }

        @JvmStatic
        suspend fun List<JobHandle>.awaitAll() {
            // Jobs are joined one at a time in list order, and the call returns once every join
            // has returned; an empty list returns at once.
            for (job in this) {
                job.join()
            }
        }

        @JvmStatic
        suspend fun Array<JobHandle>.awaitAll() {
            // Same sequential join as the List version, applied to an array.
            for (job in this) {
                job.join()
            }
        }

        @JvmStatic
        fun computeAself(): Provider? {
            // Security.getProvider returns null for a name that is not installed, so the loop
            // moves on to the next name; null is returned when none of the three is present.
            for (name in ENCOUNTER) {
                val provider = Security.getProvider(name)
                if (provider != null) {
                    return provider
                }
            }
            return null
        }

        @JvmStatic
        fun List<Any?>.unmodifiableList(): List<Any?> {
            // The result is a reversed view, not a copy. A FrozenList supplies its own reversed
            // view, and a ReversedList is unwrapped to its forward list, so reversing twice
            // returns the original object. This check comes before the RandomAccess test, so
            // unwrapping wins.
            if (this is FrozenList) return this.reversedView()
            if (this is ReversedList) return this.forward
            // Random-access sources get a view class that keeps RandomAccess; all other lists get
            // the plain ReversedList.
            if (this is RandomAccess) return RandomAccessReversedList(this)
            return ReversedList(this)
        }

        /**
         * Returns a view of this list with [h] applied to each element.
         */
        @JvmStatic
        fun List<Any?>.mapList(h: MapFunction): AbstractList<*> {
            // The view class is chosen by whether the source implements RandomAccess; both get the
            // same h, applied to elements as they are read.
            if (this is RandomAccess) return RandomAccessMappedList(this, h)
            return SequentialMappedList(this, h)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun computeFromSource(prefixType: OutputPrefixType?): Variant {
            // TINK maps to TINK, both CRUNCHY and LEGACY map to CRUNCHY, and RAW maps to NO_PREFIX. Null or any other type throws.
            // Because CRUNCHY serializes back to CRUNCHY, a LEGACY prefix does not survive a round trip through
            // computeFromObject.
            val sharedVariant = Variant.CRUNCHY
            return when (prefixType) {
                OutputPrefixType.TINK -> Variant.TINK
                OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> sharedVariant
                OutputPrefixType.RAW -> Variant.NO_PREFIX
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: $prefixType")
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun computeFromObject(variant: Variant?): OutputPrefixType {
            // The inverse of computeFromSource, except that CRUNCHY always maps back to CRUNCHY. Null or an
            // unlisted variant throws GeneralSecurityException.
            return when (variant) {
                Variant.TINK -> OutputPrefixType.TINK
                Variant.CRUNCHY -> OutputPrefixType.CRUNCHY
                Variant.NO_PREFIX -> OutputPrefixType.RAW
                else -> throw GeneralSecurityException("Unable to serialize variant: $variant")
            }
        }

        @JvmStatic
        fun PrfKey.computeAinner(): PrfPrimitive {
            // The fallback is built from the key bytes before any provider work, so it exists
            // whatever the provider lookup does.
            val source = this.keySource
            val fallback = FallbackCipher((source.secret as SecretBytes).bytes())
            return try {
                // A missing provider is turned into a GeneralSecurityException, so it ends in the
                // same catch as a failed lookup and yields the fallback alone.
                val provider = ProviderUtils.selfCompute()
                if (provider == null) {
                    throw GeneralSecurityException("Conscrypt not available")
                }
                // The returned Mac is discarded; the call only checks that the provider offers
                // AESCMAC. When it does not, the NoSuchAlgorithmException it throws is a
                // GeneralSecurityException and also leads to the fallback.
                Mac.getInstance("AESCMAC", provider)
                val cmac = AesCmacCipher((source.secret as SecretBytes).bytes(), provider)
                // On success both primitives are returned together, the fallback first and the
                // provider-backed AES-CMAC cipher second, each built from the same key bytes.
                TaggedPair(23, fallback, cmac)
            } catch (e: GeneralSecurityException) {
                fallback
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: String, vararg args: Any?) {
            if (!condition) {
                // The message is formatted only when the check fails, following String.format
                // rules: checkArgument(false, "size %d", 3) throws IllegalArgumentException("size
                // 3").
                throw IllegalArgumentException(message.format(*args))
            }
        }

        @JvmStatic
        fun FeatureCard(
            iconRes: Int,
            changed: Int,
            composer: UiComposer,
            modifier: UiModifier,
            title: String,
            description: String
        ) {
            composer.startRestart(-1893309847)
            // The slots are iconRes 4/2, title 32/16 and description 256/128. modifier is not
            // measured, so its slot (bit 10) comes only from the caller. IntroContent passes 3072,
            // which is 0xc00, and that sets it.
            val dirty = (if (composer.changedInt(iconRes)) 4 else 2) or changed or (if (composer.changed(title)) 32 else 16) or
                (if (composer.changed(description)) 256 else 128)
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                // The content block captures iconRes, title and description; rememberBlock is
                // keyed at this site, and cardContainer gets flags 54 with defaults 0.
                PaywallComponents.cardContainer(
                    modifier,
                    ComposeHelpers.rememberBlock(-1900988332, FeatureCardContent(iconRes, title, description), composer),
                    composer, 54, 0
                )
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = FeatureCardRestart(iconRes, title, description, modifier, changed)
        }

        @JvmStatic
        fun Collection<Any?>.hasComparator(comparator: Comparator<Any?>): Boolean {
            // A SortedSet without its own comparator counts as ordered by
            // ComparatorDefaults.NATURAL. A collection that is neither a SortedSet nor a
            // ComparatorHolder returns false without comparing.
            val comp = when (this) {
                is SortedSet<*> -> this.comparator() ?: ComparatorDefaults.NATURAL
                is ComparatorHolder -> this.comparatorValue
                else -> return false
            }
            // The comparison uses equals, so two distinct comparator objects that are equal still
            // match.
            return comparator == comp
        }

        @JvmStatic
        fun StyledCard(
            modifier: UiModifier?,
            shape: CardShape?,
            colors: CardPalette?,
            elevation: ElevationSpec?,
            border: StrokeSpec?,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestart(1359693790)
            // Defaults bits: 1 modifier, 2 shape, 4 colors, 8 elevation, 0x10 border. A set bit
            // means the argument was left out, and a default is resolved below.
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier: UiModifier?
            if (modifierDefault != 0) {
                // An omitted modifier gets 6 in its slot and is never measured.
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                currentModifier = modifier
                dirty = changed
            }
            var currentShape = shape
            if ((changed and 0x30) == 0) {
                // Shape, colors and elevation are measured only when their defaults bit is clear;
                // an omitted one always reads same (16, 128 or 1024).
                dirty = dirty or if ((defaults and 2) == 0 && composer.changed(shape)) 32 else 16
            }
            var currentColors = colors
            if ((changed and 0x180) == 0) {
                dirty = dirty or if ((defaults and 4) == 0 && composer.changed(colors)) 256 else 128
            }
            var currentElevation = elevation
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if ((defaults and 8) == 0 && composer.changed(elevation)) 2048 else 1024
            }
            val borderDefault = defaults and 0x10
            var currentBorder = border
            if (borderDefault != 0) {
                // An omitted border gets 0x6000 and is not measured.
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changed(border)) 16384 else 8192
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 131072 else 65536
            }
            // The six slots checked are modifier, shape, colors, elevation, border and content;
            // all must read same, with bit 0 clear, to skip.
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, default
                // resolution is skipped and the arguments are used as given. The restart block at
                // the end captures the resolved values, so a restart carries them. The slots of
                // omitted arguments are cleared from dirty.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    // Defaults are resolved here. Each resolved slot is cleared from dirty,
                    // because its bits describe the omitted argument, not the value now used.
                    currentModifier = if (modifierDefault != 0) ModifierRoot.INSTANCE else currentModifier
                    if ((defaults and 2) != 0) {
                        currentShape = ShapeResolver.resolve(CardTokens.SHAPE, composer)
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 4) != 0) {
                        currentColors = CardStyles.defaultColors(composer.consume(ColorSchemeLocal.KEY) as Palette)
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        currentElevation = CardStyles.defaultElevation(0.0f, 63)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (borderDefault != 0) {
                        currentBorder = null
                    }
                }
                composer.endDefaults()
                // colors and elevation must be non-null by now; a null one whose defaults bit is
                // clear throws at !!. The elevation animation gets enabled true, and (dirty shr 3)
                // and 0x380 moves elevation's slot (bits 10-12) down to bits 7-9.
                Surfaces.surface(
                    currentModifier, currentShape, currentColors!!.container, currentColors.content, 0.0f,
                    (currentElevation!!.animate(true, null, composer, ((dirty shr 3) and 0x380) or 0x36).value as DpValue).value,
                    currentBorder,
                    ComposeHelpers.rememberBlock(-97109725, CardSlotContent(content, 0), composer), composer,
                    (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or ((dirty shl 6) and 0x380000), 16
                )
            } else {
                composer.skipToEnd()
            }
            // The resolved modifier, shape, colors, elevation and border are stored with the
            // original changed and defaults, so a restart replays the same choices.
            composer.endRestart()?.updateBlock = CardRestart(
                currentModifier, currentShape, currentColors, currentElevation, currentBorder, content, changed, defaults
            )
        }

        @JvmStatic
        fun ClickableCard(
            onClick: () -> Unit,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: CardShape?,
            colors: CardPalette?,
            elevation: ElevationSpec?,
            border: StrokeSpec?,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            var isEnabled = enabled
            composer.startRestart(2136075085)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            // Defaults bits here: 4 enabled, 8 shape, 0x20 elevation, 0x80 the eighth slot. colors
            // and border have no defaults bit and are always taken as passed.
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedBoolean(isEnabled)) 256 else 128
            }
            var currentShape = shape
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changed(colors)) 16384 else 8192
            }
            var currentElevation = elevation
            if ((0x30000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x20) == 0 && composer.changed(elevation)) 131072 else 65536
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or if (composer.changed(border)) 1048576 else 524288
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or if (composer.changed(null)) 8388608 else 4194304
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 67108864 else 33554432
            }
            // Nine slots are checked; all must read same, with bit 0 clear, to skip.
            if (composer.shouldRun(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composer.startDefaults()
                // The same reuse rule as in StyledCard: with bit 0 set and valid defaults, only
                // the slots of defaulted shape and elevation are cleared.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (enabledDefault != 0) {
                        // An omitted enabled becomes true.
                        isEnabled = true
                    }
                    if ((defaults and 8) != 0) {
                        currentShape = ShapeResolver.resolve(CardTokens.SHAPE, composer)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        currentElevation = CardStyles.defaultElevation(0.0f, 63)
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composer.endDefaults()
                // The press tracker lives in its own replace group and is created only once. The
                // same instance goes to the elevation animation and to the surface.
                composer.startReplace(1577885006)
                var cached = composer.rememberedValue()
                if (cached === SlotMarkers.EMPTY) {
                    cached = PressTracker()
                    composer.updateRememberedValue(cached)
                }
                val tracker = cached as PressTracker
                composer.endGroup(false)
                Surfaces.clickableSurface(
                    onClick, modifier, isEnabled, currentShape,
                    if (isEnabled) colors!!.container else colors!!.disabledContainer,
                    if (isEnabled) colors.content else colors.disabledContent,
                    (currentElevation!!.animate(
                        isEnabled, tracker, composer, ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380)
                    ).value as DpValue).value,
                    border, tracker,
                    ComposeHelpers.rememberBlock(-1347531112, CardSlotContent(content, 1), composer), composer,
                    (dirty and 0x1ffe) or (0xe000000 and (dirty shl 6)), 64
                )
            } else {
                composer.skipToEnd()
            }
            // The resolved enabled, shape and elevation go into the restart block, so defaults
            // resolved once are passed back in on a restart.
            composer.endRestart()?.updateBlock = ClickableCardRestart(
                onClick, modifier, isEnabled, currentShape, colors, currentElevation, border, content, changed, defaults
            )
        }

        @JvmStatic
        fun getScreenSizeDp(context: Context): FontScaleHolder {
            val fontScale = context.resources.configuration.fontScale
            // A converter from FontScaleConverters is used when the lookup returns one for this
            // font scale; otherwise a LinearScaleConverter scales by fontScale.
            val converter = FontScaleConverters.lookup(fontScale) ?: LinearScaleConverter(fontScale)
            // The holder gets the display density, the font scale and the converter; the screen's
            // size is not read.
            return FontScaleHolder(
                context.resources.displayMetrics.density,
                fontScale,
                converter,
            )
        }

        @JvmStatic
        fun PagerSection(
            page: Int,
            items: PagerItems,
            onPageChanged: (Any?) -> Unit,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(406821283)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInt(page)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(items)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(onPageChanged)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
            }
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                var countCached = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                // The page-count lambda is rebuilt when the items slot reads changed (32), so the
                // pager counts pages from the new items object.
                if ((dirty and 0x70) == 32 || countCached === empty) {
                    countCached = PageCount(items, 0)
                    composer.updateRememberedValue(countCached)
                }
                val pageCount = countCached as () -> Int
                val pageFlags = dirty and 0xe
                // pageFlags hands page's slot over unchanged, because page is slot 0 both here and
                // in PagerStates.remember.
                val pagerState = PagerStates.remember(page, pageCount, composer, pageFlags, 2)
                // Because or does not short-circuit, composer.changed(pagerState) runs every pass.
                // The collector is rebuilt when onPageChanged changed (256) or when pagerState
                // changed.
                val collectInvalid = ((dirty and 0x380) == 256) or composer.changed(pagerState)
                var collector = composer.rememberedValue()
                if (collectInvalid || collector === empty) {
                    collector = PageCollector(pagerState, onPageChanged, null, 1)
                    composer.updateRememberedValue(collector)
                }
                // The collector holds pagerState and onPageChanged and is launched with pagerState
                // as its key.
                Effects.launched(composer, pagerState, collector as Function2<Any?, Any?, Any?>)
                // The scroll effect is rebuilt when page changed (pageFlags 4) or pagerState
                // changed, and it is launched with page as its key.
                val scrollInvalid = composer.changed(pagerState) or (pageFlags == 4)
                var scroller = composer.rememberedValue()
                if (scrollInvalid || scroller === empty) {
                    scroller = PageScroller(page, pagerState, null, 2)
                    composer.updateRememberedValue(scroller)
                }
                Effects.launched(composer, page, scroller as Function2<Any?, Any?, Any?>)
                // (dirty shr 6) and 0x70 moves modifier's slot (bits 10-12) to bits 4-6, the
                // pager's modifier slot; for example, 2048 becomes 32.
                Pagers.horizontal(
                    pagerState, modifier, null, null, null, null, false, null, null, null,
                    ComposeHelpers.rememberBlock(991138194, PageContent(items, 0), composer), composer,
                    (dirty shr 6) and 0x70
                )
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = PagerRestart(page, items, onPageChanged, modifier, changed)
        }

        @JvmStatic
        fun SimpleScaffold(onBack: () -> Unit, composer: UiComposer, changed: Int) {
            composer.startRestart(-1194290586)
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(onBack)) 4 else 2)
            } else {
                changed
            }
            // There is one slot, onBack, compared by instance; 3 masks bit 0 and its same bit.
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                // The scaffold's only content is the body block, which captures onBack; every
                // other scaffold argument is passed as null or 0.
                LayoutKit.scaffold(
                    null, null, null, null, null, 0, 0L, 0L, InsetsSpec(0),
                    ComposeHelpers.rememberBlock(-1919441545, ScaffoldBody(onBack, 1), composer), composer,
                    805306368, 255
                )
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = ScaffoldRestart(onBack, changed, 2)
        }

        @JvmStatic
        fun IntroContent(changed: Int, composer: UiComposer) {
            composer.startRestart(250806341)
            if (composer.shouldRun(changed and 1, changed != 0)) {
                val centered = Alignments.centeredColumn
                val scroll = LayoutKit.rememberScroll(composer)
                val root = ModifierRoot.INSTANCE
                // The whole column scrolls vertically, and the safe-area insets are applied inside
                // the scroll.
                val scrollModifier = LayoutKit.verticalScroll(root, scroll, true, true)
                val outerModifier = SizeModifiers.fillWidth(
                    InsetModifiers.insetsPadding(scrollModifier, InsetsAccess.current(composer).safeInsets), 1.0f
                )
                val arrangement = LayoutKit.topArrangement
                val outerPolicy = ColumnPolicies.columnPolicy(arrangement, centered, composer, 48)
                val outerHash = composer.compoundKeyHash.hashCode()
                val outerLocals = composer.currentLocalMap()
                val outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Updaters.set(composer, outerPolicy, setPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.set(composer, outerLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                Updaters.set(composer, outerHash, setKeyHash)
                val initNode = NodeSetters.initNode
                Updaters.init(composer, initNode)
                val setModifier = NodeSetters.setModifier
                Updaters.set(composer, outerMaterialized, setModifier)
                // IntroHeader is called with 0, so it receives no change bits from here.
                IntroHeader(0, composer)
                val columnScope = ColumnScopeImpl.INSTANCE
                VerticalSpace(columnScope, 16.0f, composer, 6)
                // The cards sit in an inner start-aligned column, 16 padded on both sides and
                // capped at ContentWidth.maxWidth.
                val listModifier = SizeModifiers.widthIn(
                    Paddings.symmetricPadding(root, 16.0f, 0.0f, 2), 0.0f,
                    (composer.consume(ContentWidthLocal.KEY) as ContentWidth).maxWidth, 1
                )
                val listPolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.startColumn, composer, 0)
                val listHash = composer.compoundKeyHash.hashCode()
                val listLocals = composer.currentLocalMap()
                val listMaterialized = ModifierMaterializer.materialize(composer, listModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, listPolicy, setPolicy)
                Updaters.set(composer, listLocals, setLocals)
                NodeUpdates.setKeyHashAndInit(listHash, composer, setKeyHash, composer, initNode)
                Updaters.set(composer, listMaterialized, setModifier)
                val firstTitle = Strings.resource(2131886324, composer)
                val firstDescription = Strings.resource(2131886323, composer)
                // 3072 sets FeatureCard's modifier slot. The four cards differ only in their icon
                // and text resources and are separated by 16.
                FeatureCard(2131231018, 3072, composer, SizeModifiers.fillWidth(root, 1.0f), firstTitle, firstDescription)
                VerticalSpace(columnScope, 16.0f, composer, 6)
                val secondTitle = Strings.resource(2131886326, composer)
                val secondDescription = Strings.resource(2131886325, composer)
                FeatureCard(2131231019, 3072, composer, SizeModifiers.fillWidth(root, 1.0f), secondTitle, secondDescription)
                VerticalSpace(columnScope, 16.0f, composer, 6)
                val thirdTitle = Strings.resource(2131886328, composer)
                val thirdDescription = Strings.resource(2131886327, composer)
                FeatureCard(2131231020, 3072, composer, SizeModifiers.fillWidth(root, 1.0f), thirdTitle, thirdDescription)
                VerticalSpace(columnScope, 16.0f, composer, 6)
                val fourthTitle = Strings.resource(2131886330, composer)
                val fourthDescription = Strings.resource(2131886329, composer)
                FeatureCard(2131231021, 3072, composer, SizeModifiers.fillWidth(root, 1.0f), fourthTitle, fourthDescription)
                VerticalSpace(columnScope, 24.0f, composer, 6)
                val footer = Strings.resource(2131886322, composer)
                val captionStyle = (composer.consume(TypographyLocal.KEY) as TypeScale).captionStyle
                // The footer uses the caption style and the palette's secondary text color.
                TextViews.text(
                    footer, null, (composer.consume(ColorSchemeLocal.KEY) as Palette).secondaryText, null, 0, 0, 0,
                    captionStyle, composer, 0, 122
                )
                // This closes the card column; the spacer that follows and the last close belong
                // to the outer scrolling column.
                composer.endGroup(true)
                VerticalSpace(columnScope, 24.0f, composer, 6)
                composer.endGroup(true)
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = HeaderRestart(changed, 1)
        }

        @JvmStatic
        fun PaywallDialogs(viewModel: FullAccessSubsViewModel, composer: UiComposer, changed: Int) {
            composer.startRestart(1640109127)
            // viewModel is measured by equality, or by instance when bit 3 is set, only when the
            // caller left slot 0 unknown.
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                val state = StateCollectors.collect(viewModel.stateContainer.flow as StateStream, composer)
                val showConfirm = (state.value as PaywallState).showConfirm
                val empty = SlotMarkers.EMPTY
                // Each of the three overlays has its own pair of replace keys, and the hidden case
                // still opens and closes an empty group, so one overlay appearing does not shift
                // the slots of the next. The confirm dialog, the error dialog and the loading
                // overlay can all show on the same pass.
                if (showConfirm) {
                    composer.startReplace(943220514)
                    val viewModelFlags = dirty and 0xe
                    // Both handlers in this block are rebuilt when the viewModel slot reads
                    // changed, or when bit 3 is set and the instance changed. The DialogAction
                    // objects differ only in their kind number.
                    val confirmInvalid = viewModelFlags == 4 || (dirty and 8) != 0 && composer.changedInstance(viewModel)
                    var confirm = composer.rememberedValue()
                    if (confirmInvalid || confirm === empty) {
                        confirm = DialogAction(viewModel, 0)
                        composer.updateRememberedValue(confirm)
                    }
                    val onConfirm = confirm as () -> Unit
                    val dismissInvalid = viewModelFlags == 4 || (dirty and 8) != 0 && composer.changedInstance(viewModel)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss === empty) {
                        dismiss = DialogAction(viewModel, 1)
                        composer.updateRememberedValue(dismiss)
                    }
                    ExitDialogs.show(onConfirm, dismiss as () -> Unit, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(943521307)
                    composer.endGroup(false)
                }
                // Any non-null error, whatever its value, shows the retry/close dialog; null hides
                // it.
                if ((state.value as PaywallState).error != null) {
                    composer.startReplace(943558631)
                    val viewModelFlags = dirty and 0xe
                    val retryInvalid = viewModelFlags == 4 || (dirty and 8) != 0 && composer.changedInstance(viewModel)
                    var retry = composer.rememberedValue()
                    if (retryInvalid || retry === empty) {
                        retry = DialogAction(viewModel, 2)
                        composer.updateRememberedValue(retry)
                    }
                    val onRetry = retry as () -> Unit
                    val closeInvalid = viewModelFlags == 4 || (dirty and 8) != 0 && composer.changedInstance(viewModel)
                    var close = composer.rememberedValue()
                    if (closeInvalid || close === empty) {
                        close = DialogAction(viewModel, 3)
                        composer.updateRememberedValue(close)
                    }
                    PaywallWidgets.confirmDialog(onRetry, close as () -> Unit, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(943762363)
                    composer.endGroup(false)
                }
                // The loading overlay is last in this function, so it is composed after both
                // dialogs.
                if ((state.value as PaywallState).loading) {
                    composer.startReplace(943800307)
                    PaywallWidgets.loadingOverlay(null, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(943838747)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = DialogRestart(changed, 9, viewModel)
        }

        @JvmStatic
        fun PainterImage(
            painter: PainterRef,
            modifier: UiModifier?,
            alignment: ImageAlign?,
            scale: ScaleMode?,
            alpha: Float,
            filter: TintFilter?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            var currentAlpha = alpha
            composer.startRestart(1142754848)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(painter) else composer.changedInstance(painter)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // Slot 1 is measured against null rather than against a parameter.
                dirty = dirty or if (composer.changed(null)) 32 else 16
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            // 0xc00 and 0x30000 set the slots between modifier, scale and filter without measuring
            // them; scale and filter get 0x6000 and 0x180000 when defaulted.
            var scaleFlags = dirty or 0xc00
            val scaleDefault = defaults and 0x10
            var currentScale = scale
            if (scaleDefault != 0) {
                scaleFlags = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                scaleFlags = scaleFlags or if (composer.changed(scale)) 16384 else 8192
            }
            var allFlags = 0x30000 or scaleFlags
            val filterDefault = defaults and 0x40
            var currentFilter = filter
            if (filterDefault != 0) {
                allFlags = 0x1b0000 or scaleFlags
            } else if ((0x180000 and changed) == 0) {
                allFlags = allFlags or if (composer.changed(filter)) 1048576 else 524288
            }
            val currentAlignment: ImageAlign?
            if (composer.shouldRun(allFlags and 1, (0x92493 and allFlags) != 599186)) {
                val root = ModifierRoot.INSTANCE
                if (modifierDefault != 0) {
                    currentModifier = root
                }
                // On a run pass the alignment argument is not used; Alignments.imageAlignment goes
                // into the restart block instead, and alpha is reported back as 1.0.
                val centered = Alignments.imageAlignment
                currentScale = if (scaleDefault != 0) ContentScales.defaultScale else currentScale
                if (filterDefault != 0) {
                    currentFilter = null
                }
                composer.startReplace(1899381698)
                composer.endGroup(false)
                // The painter is drawn through the paint modifier over the bounds-clipped
                // modifier, with the chosen scale and filter.
                val painted = GraphicsKit.paint(
                    Clips.bounds(currentModifier!!.then(root)), painter, currentScale, 1.0f, currentFilter, 2
                )
                // The layout policy is remembered once as Policies.EMPTY; it never depends on the
                // arguments.
                var cached = composer.rememberedValue()
                if (cached === SlotMarkers.EMPTY) {
                    cached = Policies.EMPTY
                    composer.updateRememberedValue(cached)
                }
                val policy = cached as LayoutPolicy
                val hash = composer.compoundKeyHash.hashCode()
                val materialized = ModifierMaterializer.materialize(composer, painted)
                val locals = composer.currentLocalMap()
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // This node sets the key hash after init and modifier, a different order from the
                // other nodes in this file.
                Updaters.set(composer, policy, NodeSetters.setPolicy)
                Updaters.set(composer, locals, NodeSetters.setLocals)
                Updaters.init(composer, NodeSetters.initNode)
                Updaters.set(composer, materialized, NodeSetters.setModifier)
                Updaters.set(composer, hash, NodeSetters.setKeyHash)
                composer.endGroup(true)
                currentAlpha = 1.0f
                currentAlignment = centered
            } else {
                composer.skipToEnd()
                currentAlignment = alignment
            }
            composer.endRestart()?.updateBlock = ImageRestart(
                painter, currentModifier, currentAlignment, currentScale, currentAlpha, currentFilter, changed, defaults
            )
        }

        @JvmStatic
        fun packHigh(value: Int): Long {
            // The value lands in the upper 32 bits and the lower 32 are zero. toLong sign-extends
            // first, so 1 gives 4294967296 and -1 gives 0xFFFFFFFF00000000.
            return value.toLong() shl 32
        }

        @JvmStatic
        fun OnboardingContent(state: OnboardingState, onAction: (Any?) -> Unit, composer: UiComposer, changed: Int) {
            composer.startRestart(268824233)
            // Both slots are always measured: state by equality (4/2) and onAction by instance
            // (32/16).
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(onAction)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                var backCached = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                // The back callback is created once and never rebuilt, and the back handler is
                // given true as its first argument.
                if (backCached === empty) {
                    backCached = NoOp(19)
                    composer.updateRememberedValue(backCached)
                }
                SystemUi.backHandler(true, backCached as () -> Unit, composer, 54, 0)
                var startCached = composer.rememberedValue()
                // The start callback is rebuilt when onAction changed (32) and is handed to
                // EventEffects.onStart.
                if ((dirty and 0x70) == 32 || startCached === empty) {
                    startCached = Dispatcher(onAction, 3)
                    composer.updateRememberedValue(startCached)
                }
                EventEffects.onStart(0, 2, composer, startCached as () -> Unit, null)
                val transparent = ColorMath.TRANSPARENT
                val background = (composer.consume(ColorSchemeLocal.KEY) as Palette).backgroundColor
                val insets = InsetsSpec(0)
                // The scaffold gets a transparent color and the palette's background color; its
                // body block captures state.
                LayoutKit.scaffold(
                    Visuals.background(ModifierRoot.INSTANCE), null, null, null, null, 0, transparent, background, insets,
                    ComposeHelpers.rememberBlock(1838071738, OnboardingBody(state, 10), composer), composer,
                    806879232, 62
                )
                // The loading overlay is composed after the scaffold, under its own replace key;
                // when not loading, an empty group takes its place.
                if (state.loading) {
                    composer.startReplace(-1569968079)
                    PaywallWidgets.loadingOverlay(null, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-1569929639)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = OnboardingRestart(state, onAction, changed, 22)
        }

        @JvmStatic
        fun OnboardingScreen(
            viewModel: OnboardingViewModel,
            onNext: SimpleCallback,
            onSkip: SimpleCallback,
            onPaywall: SimpleCallback,
            onClose: SimpleCallback,
            onCompleted: SimpleCallback,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(-784360565)
            // All six slots are always measured by instance: viewModel 4, onNext 32, onSkip 256,
            // onPaywall 2048, onClose 16384, onCompleted 131072.
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
                (if (composer.changedInstance(onNext)) 32 else 16) or
                (if (composer.changedInstance(onSkip)) 256 else 128) or
                (if (composer.changedInstance(onPaywall)) 2048 else 1024) or
                (if (composer.changedInstance(onClose)) 16384 else 8192) or
                (if (composer.changedInstance(onCompleted)) 131072 else 65536)
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                val state = StateHelpers.collectState(viewModel.store.flow as StateStream, composer)
                val nextEvents = viewModel.nextEvents
                var nextCached = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                // Each event stream gets a SuspendAdapter around its callback. The adapter is
                // remembered in a slot that is rebuilt only when that callback's own slot reads
                // changed.
                if ((dirty and 0x70) == 32 || nextCached === empty) {
                    nextCached = SuspendAdapter(
                        1, onNext, ViewModels::class.java, "suspendConversion0",
                        "OnboardingScreen\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 6
                    )
                    composer.updateRememberedValue(nextCached)
                }
                EventEffects.collectEvents(nextEvents, nextCached as (Any?) -> Unit, composer, 0)
                val skipEvents = viewModel.skipEvents
                var skipCached = composer.rememberedValue()
                // onSkip's slot is bits 7-9, so 256 means it changed and the adapter is rebuilt.
                if ((dirty and 0x380) == 256 || skipCached === empty) {
                    val created = SuspendAdapter(
                        1, onSkip, ViewModels::class.java, "suspendConversion1",
                        "OnboardingScreen\$suspendConversion1(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 7
                    )
                    composer.updateRememberedValue(created)
                    skipCached = created
                }
                EventEffects.collectEvents(skipEvents, skipCached as (Any?) -> Unit, composer, 0)
                val paywallEvents = viewModel.paywallEvents
                var paywallCached = composer.rememberedValue()
                if ((dirty and 0x1c00) == 2048 || paywallCached === empty) {
                    paywallCached = SuspendAdapter(
                        1, onPaywall, ViewModels::class.java, "suspendConversion2",
                        "OnboardingScreen\$suspendConversion2(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 8
                    )
                    composer.updateRememberedValue(paywallCached)
                }
                EventEffects.collectEvents(paywallEvents, paywallCached as (Any?) -> Unit, composer, 0)
                val closeEvents = viewModel.closeEvents
                var closeCached = composer.rememberedValue()
                if ((0xe000 and dirty) == 16384 || closeCached === empty) {
                    val created = SuspendAdapter(
                        1, onClose, ViewModels::class.java, "suspendConversion3",
                        "OnboardingScreen\$suspendConversion3(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 9
                    )
                    composer.updateRememberedValue(created)
                    closeCached = created
                }
                EventEffects.collectEvents(closeEvents, closeCached as (Any?) -> Unit, composer, 0)
                val completed = (state.value as OnboardingState).completed
                // The completed effect is rebuilt when the state holder changed or onCompleted
                // changed; it is launched with completed as its key.
                val completedInvalid = composer.changed(state) or ((0x70000 and dirty) == 131072)
                var completedEffect = composer.rememberedValue()
                if (completedInvalid || completedEffect === empty) {
                    completedEffect = CallbackEffect(onCompleted, state, null, 15)
                    composer.updateRememberedValue(completedEffect)
                }
                Effects.launched(composer, completed, completedEffect as Function2<Any?, Any?, Any?>)
                val value = state.value as OnboardingState
                // Here || short-circuits, so changedInstance(viewModel) runs only when the slot
                // does not already read changed.
                val actionInvalid = (dirty and 0xe) == 4 || composer.changedInstance(viewModel)
                var reference = composer.rememberedValue()
                if (actionInvalid || reference === empty) {
                    reference = MethodReference(
                        1, viewModel, OnboardingViewModel::class.java, "submitAction",
                        "submitAction(Lcom/briroto/video/onboarding/OnboardingAction;)V", 0, 27
                    )
                    composer.updateRememberedValue(reference)
                }
                // The content function gets changed 0, so it measures the state and the handler
                // itself.
                OnboardingContent(value, reference as (Any?) -> Unit, composer, 0)
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = ScreenRestart(
                viewModel, onNext, onSkip, onPaywall, onClose, onCompleted, changed, 4
            )
        }

        @JvmStatic
        fun OutlinedStyledCard(
            onClick: () -> Unit,
            modifier: UiModifier,
            enabled: Boolean,
            shape: CardShape?,
            colors: CardPalette?,
            elevation: ElevationSpec?,
            border: StrokeSpec?,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int
        ) {
            var isEnabled = enabled
            composer.startRestart(1401605899)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            // Only onClick, modifier and content are measured. Enabled gets 0x180; shape (0x400),
            // colors (0x2000), elevation (0x10000) and border (0x80000) read same when their slot
            // was unknown; 0xc00000 sets the eighth slot.
            var flags = dirty or 0x180
            if ((changed and 0xc00) == 0) {
                flags = dirty or 0x580
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                flags = flags or 0x10000
            }
            var allFlags = 0xc00000 or (if ((0x180000 and changed) == 0) flags or 0x80000 else flags)
            if ((0x6000000 and changed) == 0) {
                allFlags = allFlags or if (composer.changedInstance(content)) 67108864 else 33554432
            }
            val currentBorder: StrokeSpec?
            val currentElevation: ElevationSpec?
            val currentColors: CardPalette?
            val currentShape: CardShape?
            if (composer.shouldRun(allFlags and 1, (0x2492493 and allFlags) != 38347922)) {
                composer.startDefaults()
                val passFlags: Int
                // With bit 0 set and valid defaults, the passed shape, colors, elevation and
                // border are reused, and their slots (bits 10-21) are cleared before passing on.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToEnd()
                    passFlags = allFlags and 0x3ffc00.inv()
                    currentShape = shape
                    currentColors = colors
                    currentElevation = elevation
                    currentBorder = border
                } else {
                    // The outlined palette is built once and cached on the Palette object: a
                    // container from the token, content derived from it, the same container when
                    // disabled, and the disabled content at 0.38 alpha.
                    currentShape = ShapeResolver.resolve(OutlinedTokens.SHAPE, composer)
                    val palette = composer.consume(ColorSchemeLocal.KEY) as Palette
                    var outlined = palette.cachedOutlinedColors
                    if (outlined == null) {
                        val token = OutlinedTokens.CONTAINER
                        outlined = CardPalette(
                            ColorSchemeLocal.fromToken(palette, token),
                            ColorSchemeLocal.contentFor(palette, ColorSchemeLocal.fromToken(palette, token)),
                            ColorSchemeLocal.fromToken(palette, token),
                            ColorMath.withAlpha(
                                ColorSchemeLocal.contentFor(palette, ColorSchemeLocal.fromToken(palette, token)), 0.38f
                            )
                        )
                        palette.cachedOutlinedColors = outlined
                    }
                    currentColors = outlined
                    val elevationValue = OutlinedTokens.ELEVATION
                    // Both explicit elevation values are 0.0, and the token value fills the third
                    // position.
                    currentElevation = ElevationSpec(0.0f, 0.0f, elevationValue)
                    composer.startReplace(2106932974)
                    val borderColor = ColorSchemeLocal.tokenValue(OutlinedTokens.BORDER_COLOR, composer)
                    composer.endGroup(false)
                    // changedLong runs every pass; the stroke is rebuilt only when the border
                    // color changed.
                    val colorChanged = composer.changedLong(borderColor)
                    var cached = composer.rememberedValue()
                    if (colorChanged || cached === SlotMarkers.EMPTY) {
                        cached = Borders.stroke(borderColor, OutlinedTokens.BORDER_WIDTH)
                        composer.updateRememberedValue(cached)
                    }
                    currentBorder = cached as StrokeSpec
                    passFlags = allFlags and 0x3ffc00.inv()
                    // When defaults are applied, the enabled argument is replaced by true.
                    isEnabled = true
                }
                composer.endDefaults()
                // passFlags and 0xffffffe clears bit 0, and defaults 0 makes ClickableCard resolve
                // nothing itself, because every value is already resolved here.
                ClickableCard(
                    onClick, modifier, isEnabled, currentShape, currentColors, currentElevation, currentBorder, content,
                    composer, passFlags and 0xffffffe, 0
                )
            } else {
                composer.skipToEnd()
                currentShape = shape
                currentColors = colors
                currentElevation = elevation
                currentBorder = border
            }
            composer.endRestart()?.updateBlock = OutlinedCardRestart(
                onClick, modifier, isEnabled, currentShape, currentColors, currentElevation, currentBorder, content, changed
            )
        }

        @JvmStatic
        fun PlayerOverlays(state: PlayerState, onAction: (Any?) -> Unit, composer: UiComposer, changed: Int) {
            composer.startRestart(-1968953066)
            val dirty = (if (composer.changed(state)) 4 else 2) or changed or (if (composer.changedInstance(onAction)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                // A non-null pages composes a full-size PagerSection. (dirty shl 3) and 0x380
                // moves onAction's slot (bits 4-6) to bits 7-9, PagerSection's onPageChanged slot,
                // so 32 becomes 256; 0xc00 sets its modifier slot.
                if (state.pages != null) {
                    composer.startReplace(-712317434)
                    PagerSection(
                        state.pageIndex, state.pages!!, onAction, SizeModifiers.fillSize(ModifierRoot.INSTANCE, 1.0f),
                        composer, ((dirty shl 3) and 0x380) or 0xc00
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-712096404)
                    composer.endGroup(false)
                }
                if (state.prompt != null) {
                    composer.startReplace(-712037814)
                    // The three prompt handlers share onAction's slot test, so a new onAction
                    // rebuilds all of them together.
                    val actionFlags = dirty and 0x70
                    var confirm = composer.rememberedValue()
                    val empty = SlotMarkers.EMPTY
                    if (actionFlags == 32 || confirm === empty) {
                        confirm = Dispatcher(onAction, 6)
                        composer.updateRememberedValue(confirm)
                    }
                    val onConfirm = confirm as () -> Unit
                    var select = composer.rememberedValue()
                    if (actionFlags == 32 || select === empty) {
                        select = PromptHandler(onAction, 5)
                        composer.updateRememberedValue(select)
                    }
                    val onSelect = select as (Any?) -> Unit
                    var dismiss = composer.rememberedValue()
                    if (actionFlags == 32 || dismiss === empty) {
                        dismiss = Dispatcher(onAction, 12)
                        composer.updateRememberedValue(dismiss)
                    }
                    // The handlers and the non-null prompt go to PromptDialogs with changed 0.
                    PromptDialogs.show(onConfirm, onSelect, dismiss as () -> Unit, state.prompt, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-711728372)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = PlayerLambdas(state, onAction, changed, 2)
        }

        @JvmStatic
        fun PlayerContent(state: PlayerState, onAction: (Any?) -> Unit, composer: UiComposer, changed: Int) {
            composer.startRestart(-1272034491)
            val dirty = (if (composer.changed(state)) 4 else 2) or changed or (if (composer.changedInstance(onAction)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                // Both remembered callbacks depend only on onAction's slot; 32 means it changed.
                val actionFlags = dirty and 0x70
                var resume = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                if (actionFlags == 32 || resume === empty) {
                    resume = Dispatcher(onAction, 9)
                    composer.updateRememberedValue(resume)
                }
                EventEffects.onStart(0, 2, composer, resume as () -> Unit, null)
                var back = composer.rememberedValue()
                if (actionFlags == 32 || back === empty) {
                    back = Dispatcher(onAction, 10)
                    composer.updateRememberedValue(back)
                }
                // The back callback is built from onAction, and the handler is given false as its
                // first argument, where OnboardingContent passes true.
                SystemUi.backHandler(false, back as () -> Unit, composer, 0, 1)
                // The surface's only content is the block capturing onAction and state; the other
                // surface arguments take defaults through mask 127.
                Surfaces.surface(
                    null, null, 0L, 0L, 0.0f, 0.0f, null,
                    ComposeHelpers.rememberBlock(-962279072, PlayerLambdas(onAction, state), composer), composer,
                    12582912, 127
                )
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = PlayerLambdas(state, onAction, changed, 1)
        }

        @JvmStatic
        fun PlayerScreen(
            viewModel: PlayerViewModel,
            onPlayingChanged: BoolCallback,
            onMessage: StringCallback,
            onOpen: MethodReference,
            onClose: SimpleCallback,
            onLink: StringCallback,
            onFinish: SimpleCallback,
            onError: SimpleCallback,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(-1340245260)
            // All eight slots are measured by instance; the 0x492493 check skips only when all
            // eight read same and bit 0 is clear.
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
                (if (composer.changedInstance(onPlayingChanged)) 32 else 16) or
                (if (composer.changedInstance(onMessage)) 256 else 128) or
                (if (composer.changedInstance(onOpen)) 2048 else 1024) or
                (if (composer.changedInstance(onClose)) 16384 else 8192) or
                (if (composer.changedInstance(onLink)) 131072 else 65536) or
                (if (composer.changedInstance(onFinish)) 1048576 else 524288) or
                (if (composer.changedInstance(onError)) 8388608 else 4194304)
            if (composer.shouldRun(dirty and 1, (dirty and 0x492493) != 4793490)) {
                val state = StateCollectors.collect(viewModel.stateFlow, composer)
                // (dirty shr 6) and 0x70 moves onOpen's slot (bits 10-12) to bits 4-6, the
                // observer's second slot, where onOpen is passed.
                EventEffects.observe(viewModel.openEvents, onOpen, composer, (dirty shr 6) and 0x70)
                val closeEvents = viewModel.closeEvents
                var closeCached = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                // onClose's slot is bits 13-15, so 16384 means it changed and its adapter is
                // rebuilt.
                if ((0xe000 and dirty) == 16384 || closeCached === empty) {
                    val created = SuspendAdapter(
                        1, onClose, ViewModels::class.java, "suspendConversion0",
                        "PlayerScreen\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 10
                    )
                    composer.updateRememberedValue(created)
                    closeCached = created
                }
                EventEffects.collectEvents(closeEvents, closeCached as (Any?) -> Unit, composer, 0)
                // (dirty shr 12) and 0x70 moves onLink's slot (bits 16-18) down the same way.
                EventEffects.observe(viewModel.linkEvents, onLink, composer, (dirty shr 12) and 0x70)
                val finishEvents = viewModel.finishEvents
                var finishCached = composer.rememberedValue()
                if ((0x380000 and dirty) == 1048576 || finishCached === empty) {
                    finishCached = SuspendAdapter(
                        1, onFinish, ViewModels::class.java, "suspendConversion1",
                        "PlayerScreen\$suspendConversion1(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 11
                    )
                    composer.updateRememberedValue(finishCached)
                }
                EventEffects.collectEvents(finishEvents, finishCached as (Any?) -> Unit, composer, 0)
                val errorEvents = viewModel.errorEvents
                var errorCached = composer.rememberedValue()
                if ((0x1c00000 and dirty) == 8388608 || errorCached === empty) {
                    val created = SuspendAdapter(
                        1, onError, ViewModels::class.java, "suspendConversion2",
                        "PlayerScreen\$suspendConversion2(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 12
                    )
                    composer.updateRememberedValue(created)
                    errorCached = created
                }
                EventEffects.collectEvents(errorEvents, errorCached as (Any?) -> Unit, composer, 0)
                // The playing effect sits in its own replace group, so its slots stay together
                // whatever the message branch below does.
                composer.startReplace(514516971)
                val playing = (state.value as PlayerState).playing
                // The effect is rebuilt when playing flips or onPlayingChanged changed.
                // changedBoolean runs every pass because or does not short-circuit.
                val playingInvalid = composer.changedBoolean(playing) or ((dirty and 0x70) == 32)
                var playingEffect = composer.rememberedValue()
                if (playingInvalid || playingEffect === empty) {
                    playingEffect = PlayingEffect(playing, onPlayingChanged, null, 3)
                    composer.updateRememberedValue(playingEffect)
                }
                Effects.launched(composer, playing, playingEffect as Function2<Any?, Any?, Any?>)
                composer.endGroup(false)
                val message = (state.value as PlayerState).message
                // The two message branches use neighboring keys, so their slots never mix.
                if (message == null) {
                    composer.startReplace(-1229698808)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-1229698807)
                    // The effect is launched with a MessageKey wrapping the message, and it is
                    // rebuilt when onMessage (256) or the message changed.
                    val key = MessageKey(message)
                    val messageInvalid = ((dirty and 0x380) == 256) or composer.changed(message)
                    var messageEffect = composer.rememberedValue()
                    if (messageInvalid || messageEffect === empty) {
                        messageEffect = CallbackEffect(onMessage, message, null, 16)
                        composer.updateRememberedValue(messageEffect)
                    }
                    Effects.launched(composer, key, messageEffect as Function2<Any?, Any?, Any?>)
                    composer.endGroup(false)
                }
                val value = state.value as PlayerState
                // The submitAction reference is rebuilt only for a changed viewModel;
                // PlayerContent then gets changed 0.
                val actionInvalid = (dirty and 0xe) == 4 || composer.changedInstance(viewModel)
                var reference = composer.rememberedValue()
                if (actionInvalid || reference === empty) {
                    reference = MethodReference(
                        1, viewModel, PlayerViewModel::class.java, "submitAction",
                        "submitAction(Lcom/briroto/video/player/ui/PlayerAction;)V", 0, 29
                    )
                    composer.updateRememberedValue(reference)
                }
                PlayerContent(value, reference as (Any?) -> Unit, composer, 0)
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = PlayerScreenRestart(
                viewModel, onPlayingChanged, onMessage, onOpen, onClose, onLink, onFinish, onError, changed, 3
            )
        }

        @JvmStatic
        fun AnimatedBanner(
            visible: Boolean,
            text: String,
            iconRes: Int?,
            onAction: (Any?) -> Unit,
            checkTransition: Boolean,
            transition: TransitionHolder?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(-1512378876)
            // All six slots are measured: visible, text, iconRes, onAction, checkTransition and
            // transition.
            val dirty = changed or (if (composer.changedBoolean(visible)) 4 else 2) or (if (composer.changed(text)) 32 else 16) or
                (if (composer.changed(iconRes)) 256 else 128) or (if (composer.changedInstance(onAction)) 2048 else 1024) or
                (if (composer.changedBoolean(checkTransition)) 16384 else 8192) or
                (if (composer.changed(transition)) 131072 else 65536)
            var expanded = false
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                // expanded is true only when checkTransition is set, a transition is given, its
                // state is non-null and its target is an ExpandedTarget; every other case leaves
                // it false.
                if (checkTransition && transition != null) {
                    val state = transition.state as TransitionState?
                    if (state != null && state.target is ExpandedTarget) {
                        expanded = true
                    }
                }
                // (dirty and 0xe) passes visible's slot. Fade-in and fade-out wrap the banner
                // block, which captures text, iconRes, onAction and expanded.
                ComposeHelpers.animatedVisibility(
                    visible, null, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null,
                    ComposeHelpers.rememberBlock(1761764396, BannerContent(text, iconRes, onAction, expanded), composer),
                    composer, (dirty and 0xe) or 0x30d80, 18
                )
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = BannerRestart(
                visible, text, iconRes, onAction, checkTransition, transition, changed
            )
        }

        @JvmStatic
        fun VerticalSpace(scope: ColumnScopeImpl, size: Float, composer: UiComposer, changed: Int) {
            composer.startRestart(-686049232)
            // Only size is measured. scope sits in slot 0 and is never compared.
            val dirty = if ((changed and 0x30) == 0) {
                (if (composer.changedFloat(size)) 32 else 16) or changed
            } else {
                changed
            }
            // The 0x11 check looks only at bit 0 and size's same bit (16).
            if (composer.shouldRun(dirty and 1, (dirty and 0x11) != 16)) {
                // (dirty shr 3) and 0xe moves size's slot into slot 0 for HeightSpacer; for
                // example, 32 becomes 4.
                HeightSpacer(size, composer, (dirty shr 3) and 0xe)
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = SpaceRestart(scope, size, changed, 2)
        }

        @JvmStatic
        fun HorizontalSpace(scope: RowScopeImpl, size: Float, composer: UiComposer, changed: Int) {
            composer.startRestart(-816910056)
            // Same scheme as VerticalSpace, ending in a width spacer and restart kind 1.
            val dirty = if ((changed and 0x30) == 0) {
                (if (composer.changedFloat(size)) 32 else 16) or changed
            } else {
                changed
            }
            if (composer.shouldRun(dirty and 1, (dirty and 0x11) != 16)) {
                WidthSpacer(size, composer, (dirty shr 3) and 0xe)
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = SpaceRestart(scope, size, changed, 1)
        }

        @JvmStatic
        fun WidthSpacer(size: Float, composer: UiComposer, changed: Int) {
            composer.startRestart(175021444)
            // A single slot, size, compared as a float.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedFloat(size)) 4 else 2) or changed
            } else {
                changed
            }
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                SystemUi.spacer(composer, SizeModifiers.width(ModifierRoot.INSTANCE, size))
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = SpacerRestart(size, changed, 1)
        }

        @JvmStatic
        fun HeightSpacer(size: Float, composer: UiComposer, changed: Int) {
            composer.startRestart(1923453270)
            // A single slot, size, compared as a float; restart kind 0 distinguishes this from
            // WidthSpacer.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedFloat(size)) 4 else 2) or changed
            } else {
                changed
            }
            if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
                SystemUi.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, size))
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = SpacerRestart(size, changed, 0)
        }

        @JvmStatic
        fun DetailRoute(onToggle: BoolCallback, onResult: ResultCallback, composer: UiComposer, changed: Int) {
            composer.startRestart(656459307)
            val dirty = (if (composer.changedInstance(onToggle)) 4 else 2) or changed or
                (if (composer.changedInstance(onResult)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                // The ViewModel comes from the current LocalViewModelStoreOwner through a Hilt
                // factory; when no owner is provided, Checks.fail is called with that message.
                val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                if (owner == null) {
                    Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = androidx.hilt.navigation.compose.createHiltViewModelFactory(owner)
                // Creation extras come from the owner when it is a DefaultsProvider; otherwise
                // CreationExtras.Empty is used.
                val extras = if (owner is DefaultsProvider) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val viewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                    DetailViewModel::class, owner, null, factory, extras
                ) as DetailViewModel
                val shifted = dirty shl 3
                // The left shift moves onToggle to DetailScreen's slot 1 and onResult to slot 2.
                // OR-ing in 8 sets bit 3 while slot 0 stays unknown, so DetailScreen measures the
                // viewModel with changedInstance.
                DetailScreen(viewModel, onToggle, onResult, composer, (shifted and 0x380) or ((shifted and 0x70) or 8))
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = RouteRestart(onToggle, onResult, changed, 9)
        }

        @JvmStatic
        fun DetailScaffold(state: DetailState, onAction: (Any?) -> Unit, composer: UiComposer, changed: Int) {
            composer.startRestart(297675681)
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(onAction)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                var back = composer.rememberedValue()
                // The back dispatch is rebuilt when onAction changed (32) and is handed to
                // EventEffects.onStart.
                if ((dirty and 0x70) == 32 || back === SlotMarkers.EMPTY) {
                    back = BackDispatch(onAction, 28)
                    composer.updateRememberedValue(back)
                }
                EventEffects.onStart(0, 2, composer, back as () -> Unit, null)
                // The top-bar block and the body block both capture state and onAction, each
                // remembered under its own key.
                LayoutKit.scaffold(
                    null, ComposeHelpers.rememberBlock(1532863069, DetailLambdas(state, onAction), composer), null, null,
                    null, 0, 0L, 0L, null,
                    ComposeHelpers.rememberBlock(-2076955342, DetailBody(state, onAction, 0), composer), composer,
                    805306416, 509
                )
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = DetailLambdas(state, onAction, changed)
        }

        @JvmStatic
        fun DetailScreen(
            viewModel: DetailViewModel,
            onToggle: BoolCallback,
            onResult: ResultCallback,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(-961836320)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onToggle)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(onResult)) 256 else 128
            }
            if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                val value = StateHelpers.collectState(viewModel.store.flow as StateStream, composer).value as DetailState
                // One handler covers the viewModel and both callbacks, so it is rebuilt when any
                // of the three reads changed.
                val invalid = ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.changedInstance(viewModel)) or
                    ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
                var action = composer.rememberedValue()
                if (invalid || action === SlotMarkers.EMPTY) {
                    action = DetailAction(viewModel, onToggle, onResult, 24)
                    composer.updateRememberedValue(action)
                }
                DetailScaffold(value, action as (Any?) -> Unit, composer, 0)
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = DetailScreenRestart(changed, 27, viewModel, onToggle, onResult)
        }

        @JvmStatic
        fun ItemList(
            changed: Int,
            composer: UiComposer,
            modifier: UiModifier,
            items: List<Any?>,
            onItemClick: (Any?) -> Unit,
            selectable: Boolean
        ) {
            composer.startRestart(-1385624827)
            // Slots follow items 4, selectable 32, onItemClick 256, modifier 2048, which is not
            // the order of the signature.
            val dirty = changed or (if (composer.changed(items)) 4 else 2) or (if (composer.changedBoolean(selectable)) 32 else 16) or
                (if (composer.changedInstance(onItemClick)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                val listState = ListStates.remember(0, 3, composer)
                val stateChanged = composer.changed(listState)
                val itemsFlags = dirty and 0xe
                val clickFlags = dirty and 0x380
                // Because or does not short-circuit, changed(listState) is evaluated every pass.
                // The list effect is rebuilt when listState, items or onItemClick changed, and it
                // is launched with items as its key.
                val effectInvalid = stateChanged or (itemsFlags == 4) or (clickFlags == 256)
                var effect = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                if (effectInvalid || effect === empty) {
                    val created = ListEffect(listState, items, onItemClick, null, 26)
                    composer.updateRememberedValue(created)
                    effect = created
                }
                Effects.launched(composer, items, effect as Function2<Any?, Any?, Any?>)
                val arrangement = SpacedArrangement(16.0f, true, SpacingAlign(8))
                val padding = PaddingSpec(16.0f, 16.0f, 16.0f, 16.0f)
                // The lazy content is rebuilt when items, onItemClick or selectable changed; the
                // padding is 16 on every side, with 16 between items.
                val contentInvalid = (itemsFlags == 4) or (clickFlags == 256) or ((dirty and 0x70) == 32)
                var content = composer.rememberedValue()
                if (contentInvalid || content === empty) {
                    content = ItemListContent(items, selectable, onItemClick)
                    composer.updateRememberedValue(content)
                }
                // (dirty shr 9) and 0xe moves modifier's slot (bits 10-12) into slot 0; for
                // example, 2048 becomes 4.
                LazyLists.column(
                    modifier, listState, padding, arrangement, null, null, false, null, content as (Any?) -> Unit,
                    composer, (dirty shr 9) and 0xe, 488
                )
            } else {
                composer.skipToEnd()
            }
            composer.endRestart()?.updateBlock = ListRestart(items, selectable, onItemClick, modifier, changed)
        }
    }
}

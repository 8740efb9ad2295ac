/*
 * Packs nine composable bodies into one two-argument function: invoke receives a composer and a
 * boxed change mask, switches on which, and casts the captured state, callback and extra to the
 * types that branch needs. Branches 0, 2, 3, 4 and 5 ignore the mask and forward to another
 * composable with a fixed flag value. Branches 1, 6, 7 and the default first ask shouldExecute,
 * build their callbacks through the composer's remembered values, and otherwise call
 * skipToGroupEnd. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

   // selects which composable body this instance runs
   public final int which;
   /**
    * state, callback and extra are untyped captures; each branch casts them, so the objects passed
    * at construction must match the types that the chosen which value expects, or invoke throws
    * ClassCastException.
    */
   public final Object state;
   public final Object callback;
   public final Object extra;

   /**
    * Stores the captures for later use by invoke; target becomes the callback field and which
    * picks the branch.
    */
   public ComposeLambda(Object state, Object target, Object extra, int flags, int which) {
      this.which = which;
      this.state = state;
      this.callback = target;
      this.extra = extra;
   }

   /**
    * The second argument must be a non-null Integer, since every branch either unboxes it or calls
    * getClass on it, and both throw NullPointerException for null.
    */
   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int which = this.which;
      Object empty = CompositionLocals.empty;
      Object extra = this.extra;
      Object callback = this.callback;
      Object state = this.state;
      return switch(which) {
         // Forwards the slot and the two captured values to ComposeUtils.section; the getClass
         // call only forces the cast and null check on the mask, which is not used, and
         // changedFlags(1) is passed instead.
         case 0 -> {
            ContentSlot slot = (ContentSlot)state;
            Object first = (Object)callback;
            Object second = (Object)extra;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).getClass();
            ComposeUtils.section(slot, first, second, composer, BitUtils.changedFlags(1));
            yield Unit.INSTANCE;
         }
         // Search field branch: state is the SearchState supplying the current query, callback the
         // query-change function and extra the focus handle whose modifier carries the test tag.
         case 1 -> {
            SearchState search = (SearchState)state;
            Function1 onQueryChange = (Function1)callback;
            FocusRequestHandle handle = (FocusRequestHandle)extra;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            // The body runs only when shouldExecute agrees; it receives bit 0 of the mask and
            // whether the low two bits differ from 2, so changed 2 gives (0, false), changed 3
            // gives (1, true) and changed 0 gives (0, true); otherwise skipToGroupEnd is called
            // instead.
            if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               String query = search.getQuery();
               // rememberedValue takes no key, so which stored value comes back depends on the
               // order of these calls, and they must run in the same order on every pass; the
               // EventForwarder is rebuilt only when onQueryChange changed or the slot still holds
               // the empty sentinel.
               boolean functionChanged = composer.changed(onQueryChange);
               Object remembered = composer.rememberedValue();
               if(functionChanged || remembered == empty) {
                  remembered = new EventForwarder(onQueryChange, 16);
                  composer.updateRememberedValue(remembered);
               }

               Function1 onValueChange = (Function1)remembered;
               // Uses | rather than || so both changed calls run every time, even when the first
               // already reports a change; the QueryHandler is rebuilt when either the callback or
               // the search state changed.
               boolean inputsChanged = composer.changed(onQueryChange) | composer.changed(search);
               Object rememberedHandler = composer.rememberedValue();
               if(inputsChanged || rememberedHandler == empty) {
                  rememberedHandler = new QueryHandler(onQueryChange, search);
                  composer.updateRememberedValue(rememberedHandler);
               }

               Function1 onSearch = (Function1)rememberedHandler;
               Modifier3 modifier = FocusRequesters.modifierOf(handle);
               // The hl1.m result has spaces replaced by underscores and is lowercased with
               // Locale.ROOT, so the tag does not vary with the device language; a result of "My
               // Search" would end up as the tag text_field_my_search.
               String tag = kotlin.text.StringsKt.replace(hl1.m("Search", "", "_", "-", "_"), " ", "_", false).toLowerCase(Locale.ROOT);
               tag.getClass();
               ComposeUtils.searchField(query, onValueChange, onSearch, BitUtils.testTag(modifier, "text_field_".concat(tag)), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            yield Unit.INSTANCE;
         }
         // Subscription branch: forwards the view model, slot and action handler with
         // changedFlags(9) instead of the incoming mask.
         case 2 -> {
            SubscriptionViewModel viewModel = (SubscriptionViewModel)state;
            ContentSlot slot = (ContentSlot)callback;
            ScreenActionHandler handler = (ScreenActionHandler)extra;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).getClass();
            ScreenContents.subscriptionContent(viewModel, slot, handler, composer, BitUtils.changedFlags(9));
            yield Unit.INSTANCE;
         }
         // Action row branch: forwards the click and change functions and the modifier with
         // changedFlags(1).
         case 3 -> {
            Function0 onClick = (Function0)state;
            Function1 onChange = (Function1)callback;
            Modifier3 modifier = (Modifier3)extra;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).getClass();
            ActionScreens.actionRow(onClick, onChange, modifier, composer, BitUtils.changedFlags(1));
            yield Unit.INSTANCE;
         }
         // Browse branch: same shape as the subscription branch, using a BaseViewModel and a
         // NavigationAction.
         case 4 -> {
            base.BaseViewModel viewModel = (base.BaseViewModel)state;
            ContentSlot slot = (ContentSlot)callback;
            NavigationAction action = (NavigationAction)extra;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).getClass();
            ScreenContents.browseContent(viewModel, slot, action, composer, BitUtils.changedFlags(9));
            yield Unit.INSTANCE;
         }
         // Loader branch: forwards the loader with its result and dismiss callbacks using
         // changedFlags(1).
         case 5 -> {
            LoaderDelegate loader = (LoaderDelegate)state;
            Function1 onResult = (Function1)callback;
            Function0 onDismiss = (Function0)extra;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).getClass();
            LoaderScreens.loaderContent(loader, onResult, onDismiss, composer, BitUtils.changedFlags(1));
            yield Unit.INSTANCE;
         }
         // Library list branch: reads the current LibraryState from the captured State inside the
         // body, then gives the list three remembered callbacks.
         case 6 -> {
            Function1 onOpen = (Function1)state;
            ItemListViewModel viewModel = (ItemListViewModel)callback;
            androidx.compose.runtime.State uiState = (androidx.compose.runtime.State)extra;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               LibraryState value = (LibraryState)uiState.getValue();
               // The item-click PairedCallback is keyed on both onOpen and the view model, and |
               // keeps both changed calls running in order.
               boolean openChanged = composer.changed(onOpen) | composer.changed(viewModel);
               Object remembered = composer.rememberedValue();
               if(openChanged || remembered == empty) {
                  remembered = new PairedCallback(7, onOpen, viewModel);
                  composer.updateRememberedValue(remembered);
               }

               Function1 onItemClick = (Function1)remembered;
               // The favorite and shown callbacks are ReflectedFunction references bound to the
               // view model's toggleFavorite and onItemShown methods; both are keyed only on the
               // view model, so a new view model instance replaces both.
               boolean favoriteChanged = composer.changed(viewModel);
               Object rememberedFavorite = composer.rememberedValue();
               if(favoriteChanged || rememberedFavorite == empty) {
                  ReflectedFunction dispatcher = new ReflectedFunction(1, viewModel, ItemListViewModel.class, "toggleFavorite", "toggleFavorite--bBlBpg(Ljava/lang/String;)V", 0, 11);
                  composer.updateRememberedValue(dispatcher);
                  rememberedFavorite = dispatcher;
               }

               Function1 onFavorite = (Function1)((CallableRef)rememberedFavorite);
               boolean shownChanged = composer.changed(viewModel);
               Object rememberedShown = composer.rememberedValue();
               if(shownChanged || rememberedShown == empty) {
                  ReflectedFunction dispatcher = new ReflectedFunction(1, viewModel, ItemListViewModel.class, "onItemShown", "onItemShown(I)V", 0, 12);
                  composer.updateRememberedValue(dispatcher);
                  rememberedShown = dispatcher;
               }

               // The third remembered value is cast back to Function1 and passed straight to the
               // list.
               LibraryScreens.libraryList(value, onItemClick, onFavorite, (Function1)((CallableRef)rememberedShown), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            yield Unit.INSTANCE;
         }
         // Purchase sheet branch: snapshot supplies the icon, amount and initial switch value,
         // callback the continue action and extra the toggle listener; it emits a scrolling column
         // holding a title, a label-icon-amount row, a button, and a box with a caption and a
         // switch.
         case 7 -> {
            PurchaseSnapshot snapshot = (PurchaseSnapshot)state;
            Function0 onContinue = (Function0)callback;
            Function1 onToggle = (Function1)extra;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Alignment.Horizontal columnAlignment = AlignmentConstants.columnAlignment;
               ScrollState config = AdUtils.rememberDefaultCallback(composer);
               Modifier3 base = Modifier2.empty;
               // The column's modifier chain applies scrolling with the remembered ScrollState,
               // symmetric padding with the values 16 and 0, and then padding for the navigation
               // bar insets.
               Modifier3 scrolled = DirectBootUtils.paddingSymmetricOpt(AdUtils.scroll(base, config, true, true), 16.0F, 0.0F, 2);
               WeakHashMap insetsCache = InsetsHolder.cache;
               Modifier3 padded = InsetModifiers.windowInsetsPadding(scrolled, InsetsAccess.current(composer).navigationBars);

               // outer column node
               LayoutPolicy columnPolicy = ColumnPolicies.measurePolicy(AdUtils.columnArrangement, columnAlignment, composer, 48);
               // Node setup that the row and box repeat: read the compound key hash and current
               // locals, materialize the modifier, then start a reusable node.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocals2 locals = composer.currentLocals();
               Modifier3 columnModifier = ModifierChain.materialize(composer, padded);
               ComposeNodeFactories.INSTANCE.getClass();
               ComposeCallback nodeFactory = ComposeNodeFactories.nodeFactory;
               composer.startReusableNode();
               // While the composer is inserting, a fresh node comes from the factory; otherwise
               // the node already at this position is reused, and the setters below update its
               // measure policy, locals, key hash and modifier in that order.
               if(composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
               Asserts.set(composer, columnPolicy, setMeasurePolicy);
               ComposeSetter setLocals = ComposeNodeFactories.setLocals;
               Asserts.set(composer, locals, setLocals);
               Integer keyHashValue = keyHash;
               ComposeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
               Asserts.set(composer, keyHashValue, setKeyHash);
               // In the row and box, ProtoUtil.applyKeyHash performs this same key hash set and
               // update in one call.
               ComposeApplier keyHashUpdater = ComposeNodeFactories.keyHashUpdater;
               Asserts.apply(composer, keyHashUpdater);
               ComposeSetter setModifier = ComposeNodeFactories.setModifier;
               Asserts.set(composer, columnModifier, setModifier);
               ModifierFactory column = ModifierFactory.INSTANCE;
               Spacers.verticalSpace(column, 16.0F, composer, 6);
               // The coin icon is placed with itemAlignment inside the column, between a 16 and an
               // 8 vertical spacer.
               CoinPurchaseParts.render(snapshot.icon, 0, composer, column.withAlignment(base, AlignmentConstants.itemAlignment));
               Spacers.verticalSpace(column, 8.0F, composer, 6);
               DebugButton.text(BlockingUtils.stringResource(2131886624, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, KeyConstants.typography(composer).titleStyle, composer, 0, 0, 131070);
               Spacers.verticalSpace(column, 8.0F, composer, 6);

               // row with label, icon and amount
               Alignment.Vertical rowAlignment = AlignmentConstants.rowAlignment;
               // Row node, opened inside the column and closed by the first endNode below.
               LayoutPolicy rowPolicy = PainterFactory.rowPolicy(AdUtils.rowArrangement, rowAlignment, composer, 48);
               int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocals2 rowLocals = composer.currentLocals();
               Modifier3 rowModifier = ModifierChain.materialize(composer, base);
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               Asserts.set(composer, rowPolicy, setMeasurePolicy);
               Asserts.set(composer, rowLocals, setLocals);
               ProtoUtil.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
               Asserts.set(composer, rowModifier, setModifier);
               String label = BlockingUtils.stringResource(2131886636, composer);
               TextStyle labelStyle = KeyConstants.typography(composer).labelStyle;
               DebugButton.text(label, null, KeyConstants.colors(composer).secondaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
               SpacerHolder row = SpacerHolder.INSTANCE;
               Spacers.horizontalSpace(row, 8.0F, composer, 6);
               // The image is sized to 16 and sits between two 8-unit horizontal spacers,
               // separating the label from the amount.
               Spacers.image(PainterResources.painterResource(2131231037, 0, composer), SizeModifiers.size(base, 16.0F), null, null, 0.0F, null, composer, 440, 120);
               Spacers.horizontalSpace(row, 8.0F, composer, 6);
               DebugButton.text(String.valueOf(snapshot.amount), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, KeyConstants.typography(composer).valueStyle, composer, 0, 0, 131070);
               // Three nodes are started here (column, row, box) and the endNode calls close them
               // in nested order, so the row must end before the button and box are added to the
               // column.
               composer.endNode(true);
               Spacers.verticalSpace(column, 24.0F, composer, 6);
               CompositionLocal deviceSizeKey = DeviceSizeLocals.LocalDeviceSize;
               // Button height comes from the device size local: height is set to bottomBarHeight,
               // then heightIn is applied with 0 and the spec's height, and the result fills the
               // full width.
               FlowUtils.button(onContinue, SizeModifiers.fillMaxWidth(SizeModifiers.heightIn(SizeModifiers.height(base, ((DeviceSizeSpec)composer.consume(deviceSizeKey)).bottomBarHeight), 0.0F, ((DeviceSizeSpec)composer.consume(deviceSizeKey)).height, 1), 1.0F), false, null, null, null, null, CoinPurchaseParts.buttonContent, composer, 805306368, 508);
               Spacers.verticalSpace(column, 24.0F, composer, 6);

               // box with caption and switch
               Modifier3 boxBase = SizeModifiers.fillMaxWidth(base, 1.0F);
               // Box node with a policy from the box alignment and a full-width modifier; caption
               // and switch are each aligned inside it through BoxScope.
               MeasurePolicy boxPolicy = FontResolverKt.getOrCreateResolver(AlignmentConstants.boxAlignment, false);
               int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocals2 boxLocals = composer.currentLocals();
               Modifier3 boxModifier = ModifierChain.materialize(composer, boxBase);
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               Asserts.set(composer, boxPolicy, setMeasurePolicy);
               Asserts.set(composer, boxLocals, setLocals);
               ProtoUtil.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, keyHashUpdater);
               Asserts.set(composer, boxModifier, setModifier);
               String caption = BlockingUtils.stringResource(2131886613, composer);
               TextStyle captionStyle = KeyConstants.typography(composer).captionStyle;
               Alignment captionAlignment = AlignmentConstants.labelAlignment;
               BoxScope box = BoxScope.INSTANCE;
               DebugButton.text(caption, box.align(base, captionAlignment), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131068);
               // The switch state is remembered without a key, so snapshot.enabled is used only
               // while the slot still holds the empty sentinel; a later snapshot with a different
               // enabled value does not reset it.
               Object rememberedState = composer.rememberedValue();
               if(rememberedState == empty) {
                  rememberedState = SharedUtils.mutableStateOf(snapshot.enabled);
                  composer.updateRememberedValue(rememberedState);
               }

               androidx.compose.runtime.MutableState checkedState = (androidx.compose.runtime.MutableState)rememberedState;
               boolean checked = (Boolean)checkedState.getValue();
               long uncheckedTrack = KeyConstants.colors(composer).switchTrack;
               long checkedThumb = ColorFactory.resolve(DimensLocal.selectedHandleColor, composer);
               long checkedTrack = ColorFactory.resolve(DimensLocal.selectedTrackColor, composer);
               long transparent = Color.TRANSPARENT;
               long checkedIcon = ColorFactory.resolve(DimensLocal.selectedIconColor, composer);
               long uncheckedThumb = ColorFactory.resolve(DimensLocal.unselectedHandleColor, composer);
               long uncheckedBorder = ColorFactory.resolve(DimensLocal.unselectedOutlineColor, composer);
               long uncheckedIcon = ColorFactory.resolve(DimensLocal.unselectedIconColor, composer);
               // Each disabled color takes the resolved token color, applies its opacity with
               // withAlpha and composites it over the color scheme's surface; the disabled checked
               // track, unchecked track and unchecked border all share disabledTrackOpacity.
               long disabledCheckedThumbBase = ColorValues.withAlpha(ColorFactory.resolve(DimensLocal.disabledSelectedHandleColor, composer), DimensLocal.disabledSelectedHandleOpacity);
               CompositionLocal colorSchemeKey = ColorFactory.localColorScheme;
               long disabledCheckedThumb = Color.compositeOver(disabledCheckedThumbBase, ((Dimens2)composer.consume(colorSchemeKey)).surface);
               long disabledTrackBase = ColorFactory.resolve(DimensLocal.disabledSelectedTrackColor, composer);
               float disabledTrackOpacity = DimensLocal.disabledTrackOpacity;
               long disabledCheckedTrack = Color.compositeOver(ColorValues.withAlpha(disabledTrackBase, disabledTrackOpacity), ((Dimens2)composer.consume(colorSchemeKey)).surface);
               long disabledCheckedIcon = Color.compositeOver(ColorValues.withAlpha(ColorFactory.resolve(DimensLocal.disabledSelectedIconColor, composer), DimensLocal.disabledSelectedIconOpacity), ((Dimens2)composer.consume(colorSchemeKey)).surface);
               long disabledUncheckedThumb = Color.compositeOver(ColorValues.withAlpha(ColorFactory.resolve(DimensLocal.disabledUnselectedHandleColor, composer), DimensLocal.disabledUnselectedHandleOpacity), ((Dimens2)composer.consume(colorSchemeKey)).surface);
               long disabledUncheckedTrack = Color.compositeOver(ColorValues.withAlpha(ColorFactory.resolve(DimensLocal.disabledUnselectedTrackColor, composer), disabledTrackOpacity), ((Dimens2)composer.consume(colorSchemeKey)).surface);
               long disabledUncheckedBorder = Color.compositeOver(ColorValues.withAlpha(ColorFactory.resolve(DimensLocal.disabledUnselectedOutlineColor, composer), disabledTrackOpacity), ((Dimens2)composer.consume(colorSchemeKey)).surface);
               long disabledUncheckedIcon = Color.compositeOver(ColorValues.withAlpha(ColorFactory.resolve(DimensLocal.disabledUnselectedIconColor, composer), DimensLocal.disabledUnselectedIconOpacity), ((Dimens2)composer.consume(colorSchemeKey)).surface);
               // Sixteen colors in four groups of thumb, track, border and icon: checked,
               // unchecked, disabled checked and disabled unchecked, with the checked and disabled
               // checked borders both transparent.
               SwitchColorSet colors = new SwitchColorSet(checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon);
               Modifier3 switchModifier = box.align(base, AlignmentConstants.switchAlignment);
               // The StateToggle wraps the remembered switch state together with onToggle and is
               // rebuilt only when onToggle changes.
               boolean toggleChanged = composer.changed(onToggle);
               Object rememberedToggle = composer.rememberedValue();
               if(toggleChanged || rememberedToggle == empty) {
                  rememberedToggle = new StateToggle(1, checkedState, onToggle);
                  composer.updateRememberedValue(rememberedToggle);
               }

               SwitchImpl.switchControl(checked, (Function1)rememberedToggle, switchModifier, false, colors, composer, 0, 88);
               // Closes the box and then the column, matching the last two open nodes.
               composer.endNode(true);
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            yield Unit.INSTANCE;
         }
         // Option picker branch: extra is a MutableState holding the selection, combined with
         // onSelect in a StateToggle keyed on onSelect, and the picker receives the static
         // SelectionState.defaultOption alongside its state.
         default -> {
            SelectionState picker = (SelectionState)state;
            Function1 onSelect = (Function1)callback;
            androidx.compose.runtime.MutableState selection = (androidx.compose.runtime.MutableState)extra;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            // Same shouldExecute test as the other gated branches; when it fails, nothing is
            // remembered and skipToGroupEnd runs.
            if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               SelectionOption defaultOption = SelectionState.defaultOption;
               boolean selectChanged = composer.changed(onSelect);
               Object remembered = composer.rememberedValue();
               if(selectChanged || remembered == empty) {
                  remembered = new StateToggle(2, selection, onSelect);
                  composer.updateRememberedValue(remembered);
               }

               PickerScreens.optionPicker(defaultOption, picker, (Function1)remembered, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            yield Unit.INSTANCE;
         }
      };
   }

   /**
    * Four-argument form that assigns the same fields as the five-argument constructor.
    */
   public ComposeLambda(Object state, Object callback, Object extra, int which) {
      this.which = which;
      this.state = state;
      this.callback = callback;
      this.extra = extra;
   }
}

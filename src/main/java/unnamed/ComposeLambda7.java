/*
 * Holds one of three composable bodies, chosen by tag, and runs it when the composition calls
 * invoke with a receiver, a Composer and a changed bitmask. Tag 0 draws a padded row with an icon,
 * a text column and a button. The column shows either a usage count or a countdown until reset,
 * and the button is enabled only while usage is under the limit. Tag 1 fills the padded area with
 * a navigation host and, when a dialog message is present and visible, a message dialog on top.
 * Any other tag lays out a horizontal pager of fixed-width episode cards, with start padding that
 * places a card centered.
 */
package unnamed;

import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.unit.Density;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda7 implements ComposableFunction3 {
   // selects which composable body invoke runs
   public final int tag;
   /**
    * The five captured values. Their types depend on tag: each constructor stores its arguments
    * into the slots that the matching invoke branch casts back, so a constructor and its branch
    * must change together.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Tag 0 captures the session counts, the watch-ad action, the label text, the ad reset
    * configuration and the callback handed to the countdown.
    */
   public ComposeLambda7(SessionInfo first, Function0 second, String third, AdConfig fourth, Function0 fifth) {
      this.tag = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Tag 1 stores callbacks in fifth and the dialog action in second, following the casts in
    * branch 1 rather than the argument order.
    */
   public ComposeLambda7(SettingsViewModel first, ListCallbacks fifth, Function1 third, MessageDialogState fourth, Function0 second) {
      this.tag = 1;
      this.first = first;
      this.fifth = fifth;
      this.third = third;
      this.fourth = fourth;
      this.second = second;
   }

   /**
    * Tag 2 captures the pager state, the player, the episode list and the two episode callbacks.
    */
   public ComposeLambda7(PagerState first, VideoPlayer second, List fifth, Function1 third, Function1 fourth) {
      this.tag = 2;
      ScreenSource screenSource = ScreenSource.PLAYER;
      this.first = first;
      this.second = second;
      this.fifth = fifth;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      int tag = this.tag;
      // EMPTY is compared against rememberedValue to tell that nothing has been stored in a slot
      // yet.
      Object empty = CompositionLocals.EMPTY;
      boolean defaultChanged = false;
      Modifier3 modifier = Modifier2.INSTANCE;
      Object fourth = this.fourth;
      Object third = this.third;
      Object fifth = this.fifth;
      Object second = this.second;
      Object first = this.first;
      switch (tag) {
         case 0:
            {
               SessionInfo session = (SessionInfo) first;
               Function0 onWatchAd = (Function0) second;
               String sessionId = (String) third;
               AdConfig adConfig = (AdConfig) fourth;
               Function0 onLimitReached = (Function0) fifth;
               ModifierFactory modifierNode = (ModifierFactory) receiver;
               Composer composer = (Composer) composerArg;
               int changed = (Integer) changedArg;

               modifierNode.getClass();
               // The body runs only when this call returns true; otherwise skipToGroupEnd keeps
               // the previous output. For example, changed 16 masks to 16, so the second argument
               // is false.
               if (composer.shouldSkip(changed & 1, (changed & 0x11) != 16)) {
                  Alignment alignCenter = AlignmentConstants.CENTER;
                  // Outer row: items spaced by 8 and centered, with padding values of 16 and 12.
                  Arrangement border = new Arrangement(8.0F, true, new SpacingAlign(8));
                  Modifier3 padding = DirectBootUtils.paddingSymmetric(modifier, 16.0F, 12.0F);
                  LayoutPolicy painter = PainterFactory.rememberPainter(border, alignCenter, composer, 48);
                  int compositeKey = Long.hashCode(composer.compositionKey);
                  CompositionLocals2 localMap = composer.currentLocals();
                  Modifier3 materialized = ModifierChain.materialize(composer, padding);
                  UiNode.Companion.getClass();
                  ComposeCallback factory = ComposeNodeFactories.CONSTRUCTOR;
                  // A node is created only while inserting new content; otherwise the existing
                  // node is kept. Either way the setters below follow startNode to push the
                  // current policy, locals, key and modifier into it.
                  composer.startNode();
                  boolean inserting = composer.inserting;
                  if (inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.skipCurrentGroup();
                  }

                  ComposeSetter setPolicy = ComposeNodeFactories.SET_POLICY;
                  Asserts.set(composer, painter, setPolicy);
                  ComposeSetter setLocals = ComposeNodeFactories.SET_LOCALS;
                  Asserts.set(composer, localMap, setLocals);
                  Integer key = compositeKey;
                  ComposeSetter setKey = ComposeNodeFactories.SET_KEY;
                  Asserts.set(composer, key, setKey);
                  ComposeApplier applier = ComposeNodeFactories.APPLIER;
                  Asserts.init(composer, applier);
                  ComposeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
                  Asserts.set(composer, materialized, setModifier);
                  // First child of the row: a drawable resource icon at a fixed required size of
                  // 36.
                  Spacers.image(PainterResources.painterResource(2131231010, 0, composer), SizeModifiers.requiredSize(modifier, 36.0F), null, null, 0.0F, null, composer, 440, 120);
                  // Weight 1 gives the text column the row width left over by the icon and the
                  // button.
                  WeightModifierElement aspectRatioElement = new WeightModifierElement(1.0F, true);
                  Alignment.Horizontal alignStart = AlignmentConstants.START;
                  LayoutPolicy columnPolicy = ColumnPolicies.resolve(new Arrangement(2.0F, true, new SpacingAlign(8)), alignStart, composer, 48);
                  int compositeKey1 = Long.hashCode(composer.compositionKey);
                  CompositionLocals2 localMap1 = composer.currentLocals();
                  Modifier3 materialized1 = ModifierChain.materialize(composer, aspectRatioElement);
                  composer.startNode();
                  boolean inserting1 = composer.inserting;
                  if (inserting1) {
                     composer.createNode(factory);
                  } else {
                     composer.skipCurrentGroup();
                  }

                  Asserts.set(composer, columnPolicy, setPolicy);
                  Asserts.set(composer, localMap1, setLocals);
                  ProtoUtil.applyKeyHash(compositeKey1, composer, setKey, composer, applier);
                  Asserts.set(composer, materialized1, setModifier);
                  SnapshotProvider.Text(sessionId, null, 0L, null, 2, 2, 0, null, composer, 221184, 206);
                  int current = session.current;
                  int currentCount = session.current;
                  int limit = session.limit;
                  // At or over the limit, for example current 5 with limit 5, a countdown to the
                  // reset time replaces the count. Each branch has its own replaceable group key,
                  // so switching between them discards the other's slots.
                  if (current >= limit) {
                     composer.startReplaceableGroup(1299728512);
                     Instant resetAt = adConfig.getResetAt();
                     ClockFormatter clockFormatter = ClockFormatter.INSTANCE;
                     // The timer formatter reference is built once and kept across recompositions;
                     // later passes read it back instead of allocating a new one.
                     Object formatter = composer.rememberedValue();
                     if (formatter == empty) {
                        TimerFunctionRef timerRef = new TimerFunctionRef(1, clockFormatter, ClockFormatter.class, "timer", "timer(JZ)Ljava/lang/String;", 0, 2);
                        composer.updateRememberedValue(timerRef);
                        formatter = timerRef;
                     }

                     TimedContent.countdown(resetAt, onLimitReached, (Function1) formatter, null, null, ComposeUtils.timerStyle, composer, 221184, 8);
                     composer.endBlock(false);
                  } else {
                     composer.startReplaceableGroup(1300555623);
                     // The string resource is formatted with current and limit as its two
                     // arguments, for example 3 and 5.
                     SnapshotProvider.Text(BlockingUtils.getString(2131886630, new Object[]{currentCount, limit}, composer), null, 0L, null, 2, 1, 0,
                           ((Dimens2) composer.consume(LocalContentColor.LOCAL)).onSurface, composer, 221184, 78);
                     composer.endBlock(false);
                  }

                  // Closes the inner column node, so the button below becomes the row's last
                  // child.
                  composer.endBlock(true);
                  // Same threshold as above: current 5 with limit 5 disables the button, while
                  // current 4 enables it.
                  boolean enabled = !(currentCount >= limit);
                  PaddingValues defaultPadding = ButtonDefaults.ContentPadding;
                  CompositionLocal dimensLocal = DimensLocal.current;
                  long disabledContainerColor = ((Dimens2) composer.consume(dimensLocal)).disabledContainerColor;
                  long containerColor = ((Dimens2) composer.consume(dimensLocal)).containerColor;
                  ButtonColors colors = ButtonDefaults.buttonColors(((Dimens2) composer.consume(dimensLocal)).contentColor, containerColor, ((Dimens2) composer.consume(dimensLocal)).disabledContentColor, disabledContainerColor, composer, 0);
                  Button.show(onWatchAd, SizeModifiers.maxSize(modifier, 28.0F), enabled, colors, null, ComposeUtils.buttonStyle, composer, 221232, 0);
                  // Closes the outer row node opened at the top of this branch.
                  composer.endBlock(true);
               } else {
                  composer.skipToGroupEnd();
               }

               return Unit.INSTANCE;
            }
         case 1:
            {
               SettingsViewModel viewModel = (SettingsViewModel) first;
               ListCallbacks callbacks = (ListCallbacks) fifth;
               Function1 state = (Function1) third;
               MessageDialogState dialogState = (MessageDialogState) fourth;
               Function0 dialogFlags = (Function0) second;
               PaddingValues itemState = (PaddingValues) receiver;
               Composer composer = (Composer) composerArg;
               int changed = (Integer) changedArg;

               itemState.getClass();
               // When bits 2 and 4 are both clear, the padding is compared here: 4 marks it as
               // changed and 2 as unchanged.
               if ((changed & 6) == 0) {
                  changed |= composer.changed(itemState) ? 4 : 2;
               }

               // Skipping is possible only with unchanged padding and bit 16 set. Changed 18 masks
               // to 18 and gives false, while changed 2 gives true and forces the body to run.
               if (composer.shouldSkip(changed & 1, (changed & 0x13) != 18)) {
                  Modifier3 boxModifier = DirectBootUtils.applyPadding(modifier, itemState);
                  boxModifier = SizeModifiers.fillMaxSize(boxModifier, 1.0F);
                  MeasurePolicy measurePolicy = FontResolverKt.getOrCreateResolver(AlignmentConstants.TOP_START, false);
                  int compositeKey = Long.hashCode(composer.compositionKey);
                  CompositionLocals2 localMap = composer.currentLocals();
                  Modifier3 materialized = ModifierChain.materialize(composer, boxModifier);
                  UiNode.Companion.getClass();
                  ComposeCallback factory = ComposeNodeFactories.CONSTRUCTOR;
                  composer.startNode();
                  boolean inserting = composer.inserting;
                  if (inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.skipCurrentGroup();
                  }

                  Asserts.set(composer, measurePolicy, ComposeNodeFactories.SET_POLICY);
                  Asserts.set(composer, localMap, ComposeNodeFactories.SET_LOCALS);
                  Asserts.set(composer, compositeKey, ComposeNodeFactories.SET_KEY);
                  Asserts.init(composer, ComposeNodeFactories.APPLIER);
                  Asserts.set(composer, materialized, ComposeNodeFactories.SET_MODIFIER);
                  // The item-selected handler is rebuilt only when either captured input changed
                  // or no handler is remembered yet; otherwise NavHost receives the same instance
                  // as before.
                  boolean callbacksChanged = composer.changed(callbacks);
                  boolean stateChanged = composer.changed(state);
                  boolean anyChanged = callbacksChanged | stateChanged;
                  Object onItemSelected = composer.rememberedValue();
                  if (anyChanged || onItemSelected == empty) {
                     onItemSelected = new LambdaAdapter(7, callbacks, state);
                     composer.updateRememberedValue(onItemSelected);
                  }

                  androidx.navigation.compose.NavHostKt.NavHost(viewModel, "discover", null, null, null, null, null, null, (Function1) onItemSelected, composer, 0, 1020);
                  // The dialog shows only when the message is non-null and the visible flag is
                  // set. Both other outcomes emit the same empty group key, so the slot layout
                  // stays aligned whichever way the checks fall.
                  if (dialogState.message != null) {
                     if (dialogState.visible) {
                        composer.startReplaceableGroup(1442610034);
                        boolean cancelable = dialogState.cancelable;
                        Alignment alignCenterVertical = AlignmentConstants.CENTER_VERTICAL;
                        MessageDialogs.show(cancelable, BoxScope.INSTANCE.align(modifier, alignCenterVertical), true,
                              FlowUtils.rememberComposable(-533595790, new ComposeLambda6(15, dialogState, dialogFlags), composer), composer, 3456, 0);
                        composer.endBlock(false);
                     } else {
                        composer.startReplaceableGroup(1443319686);
                        composer.endBlock(false);
                     }
                  } else {
                     composer.startReplaceableGroup(1443319686);
                     composer.endBlock(false);
                  }

                  composer.endBlock(true);
               } else {
                  composer.skipToGroupEnd();
               }

               return Unit.INSTANCE;
            }
         default:
            {
               PagerState cardState = (PagerState) first;
               ScreenSource source = ScreenSource.PLAYER;
               VideoPlayer player = (VideoPlayer) second;
               List episodes = (List) fifth;
               Function1 onEpisodeClick = (Function1) third;
               Function1 onNextEpisode = (Function1) fourth;
               ConstraintsScope layoutState = (ConstraintsScope) receiver;
               Composer composer = (Composer) composerArg;
               int changed = (Integer) changedArg;

               layoutState.getClass();
               // Same padding check as in tag 1, applied to the constraints scope: 4 marks it as
               // changed and 2 as unchanged.
               if ((changed & 6) == 0) {
                  changed |= composer.changed(layoutState) ? 4 : 2;
               }

               // Skips under the same rule as tag 1: changed 18 passes false, and any other masked
               // value passes true.
               if (composer.shouldSkip(changed & 1, (changed & 0x13) != 18 ? true : defaultChanged)) {
                  float cardWidth;
                  // Every page takes the same fixed card width.
                  PageSize.Fixed cellSpec = new PageSize.Fixed(cardWidth = PlayerComposables.CardWidth);
                  Density density = layoutState.density;
                  long constraints = layoutState.constraints;
                  // start padding that centers a single card in the available width
                  float startPadding = (PackedConstraints.hasBoundedWidth(constraints) ? density.pxToDp(PackedConstraints.maxWidth(constraints)) : Float.POSITIVE_INFINITY) / 2.0F - cardWidth / 2.0F;
                  // For example, a bounded max width of 360 dp and a 200 dp card give 180 - 100 =
                  // 80 start padding. A card wider than the space gives a negative value, which is
                  // clamped to 0, and unbounded width leaves the padding infinite.
                  PaddingValues contentPadding = DirectBootUtils.paddingZeroStart(startPadding < 0.0F ? 0.0F : startPadding, 2);
                  // The remembered page content captures the pager state, player, episode list and
                  // both callbacks under a fixed key.
                  Pagers.horizontal(cardState, SizeModifiers.fillMaxWidth(modifier, 1.0F), contentPadding, cellSpec, null, null, false, null, null, null,
                        FlowUtils.rememberComposable(455210299, new EpisodeGridContent(cardState, player, episodes, onEpisodeClick, onNextEpisode), composer), composer, 48, 16368);
               } else {
                  composer.skipToGroupEnd();
               }

               return Unit.INSTANCE;
            }
      }
   }
}

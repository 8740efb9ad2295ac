/*
 * Compose screens for a list. showWithOwner gets a Hilt-built MyListViewModel from the current
 * ViewModelStoreOwner. showViewModelContent reads its store's state flow and wraps onEvent into a
 * handler. showSheet renders that state in a surface with a back action. showFilterList lays out
 * items and filter options in a fixed-column grid, or shows showEmptyState when both lists are
 * empty. Every function has the same restart-group shape: per-parameter change bits decide whether
 * the body runs, remembered lambdas are rebuilt only when their inputs change, and a restart
 * lambda repeats the call with the original arguments.
 */
package unnamed;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeScreensKt {
    public static final float CARD_HEIGHT_DP;

    static {
        // Evaluates to 236.0 (12 × 2 + 174 + 38).
        CARD_HEIGHT_DP = 12.0f * 2.0f + 174.0f + 38.0f;
    }

    public static final void showEmptyState(int i, Composer composer) {
        composer.startRestartGroup(-2064914657);
        // This function has no parameter change bits, so only i feeds the execute check;
        // showFilterList passes 0.
        if (composer.shouldExecute(i & 1, i != 0)) {
            String title = BlockingUtils.stringResource(2131886537, composer);
            String message = BlockingUtils.stringResource(2131886536, composer);
            // Title and message come from string resources. The box is padded 32 on every side,
            // plus the extra 32 that paddingEachOpt applies.
            SpacerBox.showMessage(0, 0, composer, DirectBootUtils.paddingEachOpt(DirectBootUtils.paddingAll(Modifier2.DEFAULT, 32.0f), 0.0f, 32.0f, 0.0f, 0.0f, 13), title, message);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures i so that recomposing this scope alone can repeat the
            // call.
            scope.updateBlock = new IntRestartLambda(i, 16);
        }
    }

    public static final void showFilterList(List items, List filterOptions, Function1 onFilterSelected, Modifier3 modifier, Composer composer, int i) {
        composer.startRestartGroup(-2017917634);
        // Packs one 3-bit slot per input, in the order: the constant 68.0f, items, filterOptions,
        // onFilterSelected and modifier. Each slot gets its higher bit (4, 32, 256, 2048, 16384)
        // when the composer reports a change and its lower bit (2, 16, 128, 1024, 8192) otherwise,
        // on top of whatever bits the caller put in i.
        int flags = i | (composer.changed(68.0f) ? 4 : 2) | (composer.changed(items) ? 32 : 16) | (composer.changed(filterOptions) ? 256 : 128)
                | (composer.changedInstance(onFilterSelected) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        // 9362 is the sum of the five lower bits, so the check is false only when every slot reads
        // unchanged and bit 0 is clear. For example, i = 0 with no changes gives exactly 9362.
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            GridScrollState gridState = GridStates.rememberGridState(0, 3, composer);
            int sizeClass = ((WindowSizeInfo) composer.consume(WindowSizeLocals.LOCAL)).sizeClass;
            Object columns = composer.rememberedValue();
            Object empty = CompositionLocals.EMPTY;
            // Computed only when the slot is empty, then reused, so the count comes from the size
            // class at first composition: class 2 gives 9 columns, class 1 gives 6, and any other
            // class gives 3.
            if (columns == empty) {
                Set sizeClasses = WindowSizeClasses.ALL;
                // Column count grows with the window size class.
                columns = sizeClass == 2 ? 9 : sizeClass == 1 ? 6 : 3;
                composer.updateRememberedValue(columns);
            }
            int columnCount = ((Number) columns).intValue();
            Unit unit = Unit.INSTANCE;
            boolean changed = composer.changed(gridState);
            // callbackFlags isolates the onFilterSelected slot; a value of 2048 means the callback
            // changed.
            int callbackFlags = flags & 7168;
            boolean invalid = changed | callbackFlags == 2048;
            Object effect = composer.rememberedValue();
            // The effect lambda, built from gridState and onFilterSelected, is replaced when
            // either of them changed; it is then handed to launchedEffect with Unit as the key.
            if (invalid || effect == empty) {
                effect = new SuspendAction(gridState, onFilterSelected, null, 18);
                composer.updateRememberedValue(effect);
            }
            SpacerBox.launchedEffect(composer, unit, (Function2) effect);
            // The empty state needs both lists empty; one non-empty list is enough for the grid.
            // The two branches use different replace-group keys so their remembered slots stay
            // apart.
            if (items.isEmpty() && filterOptions.isEmpty()) {
                composer.startReplaceGroup(873794121);
                showEmptyState(0, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(873863623);
                FixedColumns fixedColumns = new FixedColumns(columnCount);
                PaddingValues padding = DirectBootUtils.paddingZeroStart(12.0f, 2);
                // The item lambda is rebuilt if any of these changed: items (slot value 32), the
                // callback (2048), filterOptions (256) or the constant slot (4). Neither modifier
                // nor gridState is an input to it.
                int contentChanged = ((flags & 112) != 32 ? 0 : 1) | (callbackFlags == 2048 ? 1 : 0) | ((flags & 896) != 256 ? 0 : 1)
                        | ((flags & 14) == 4 ? 1 : 0);
                Object content = composer.rememberedValue();
                if (contentChanged != 0 || content == empty) {
                    content = new ListContentLambda(items, onFilterSelected, filterOptions, 16);
                    composer.updateRememberedValue(content);
                }
                // (flags >> 9) & 112 moves modifier's slot from bits 13–15 down to bits 4–6, the
                // callee's second slot, which matches modifier being its second argument. For
                // example, a changed modifier's 16384 becomes 32.
                DirectBootUtils.LayoutContent(fixedColumns, modifier, gridState, padding, null, null, null, false, null, (Function1) content, composer, (flags >> 9) & 112, 1008);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the original i, not the computed flags, so a restart works out the change
            // bits again.
            scope.updateBlock = new ComposableRestartLambda(items, filterOptions, onFilterSelected, modifier, i, 13);
        }
    }

    public static final void showSheet(MyListState state, Function1 onAction, Composer composer, int i) {
        composer.startRestartGroup(-1630215021);
        // state sits at 16/32 and onAction at 128/256; slot 0 holds only what the caller passed in
        // i.
        int flags = (composer.changed(state) ? 32 : 16) | i | (composer.changedInstance(onAction) ? 256 : 128);
        int changedFlag = 1;
        // 146 = 2 + 16 + 128, so skipping is possible only when state and onAction both read
        // unchanged and the caller set bit value 2 with bit 0 clear. showViewModelContent does
        // this by passing 6.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            // The back action is rebuilt only when onAction changed, so state-only recompositions
            // keep the same instance.
            int actionChanged = (flags & 896) != 256 ? 0 : changedFlag;
            Object backAction = composer.rememberedValue();
            if (actionChanged != 0 || backAction == CompositionLocals.EMPTY) {
                backAction = new BackAction(onAction, 22);
                composer.updateRememberedValue(backAction);
            }
            sr1.e(0, 2, composer, (Function0) backAction, null);
            SurfaceLayout.render(null, null, 0L, 0L, 0.0f, 0.0f, null, FlowUtils.composableLambda(-981848722, new SheetContentLambda(onAction, state), composer), composer, 12582912, 127);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SheetContentLambda(state, onAction, i);
        }
    }

    public static final void showViewModelContent(MyListViewModel viewModel, Function1 onEvent, Composer composer, int i) {
        composer.startRestartGroup(677354118);
        int flags = (composer.changedInstance(viewModel) ? 32 : 16) | i;
        // onEvent's bits are computed here only when the caller left the 384 bits empty.
        // showWithOwner fills them, so its change information for onEvent is used as given.
        if ((i & 384) == 0) {
            flags |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        int unchanged = 0;
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            // Reads the current value of the view model store's StateFlow through
            // SharedUtils.rememberStateFlow.
            MyListState state = (MyListState) SharedUtils.rememberStateFlow((kotlinx.coroutines.flow.StateFlow) viewModel.store.state, composer).getValue();
            // The handler depends on both onEvent and viewModel. viewModel counts as changed if
            // its slot reads 32 or the composer reports a new instance.
            int invalid = ((flags & 896) == 256 ? 1 : 0) | ((flags & 112) == 32 || composer.changedInstance(viewModel) ? 1 : unchanged);
            Object handler = composer.rememberedValue();
            if (invalid != 0 || handler == CompositionLocals.EMPTY) {
                handler = new LambdaAdapter(14, onEvent, viewModel);
                composer.updateRememberedValue(handler);
            }
            // 6 includes bit value 2 of slot 0, which showSheet's skip check requires.
            showSheet(state, (Function1) handler, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ViewModelContentRestart(viewModel, onEvent, i, 26);
        }
    }

    public static final void showWithOwner(Function1 onEvent, Composer composer, int i) {
        composer.startRestartGroup(1809245720);
        // onEvent is the only parameter, at 16/32; mask 19 covers that slot plus bits 0 and 1.
        int flags = (composer.changedInstance(onEvent) ? 32 : 16) | i;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // A missing owner ends in Checks.fail before any factory or view model is created.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent();
            if (owner == null) {
                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner);
            // Owners that provide a default factory supply their own creation extras; all others
            // get the empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // (flags << 3) & 896 shifts onEvent's bits from 16/32 up to 128/256, the callee's
            // onEvent slot. For example, a changed onEvent (32) arrives as 256, so
            // showViewModelContent skips its own changedInstance check.
            showViewModelContent((MyListViewModel) ViewModelKt.viewModel(ClassRefFactory.of(MyListViewModel.class), owner, null, factory, extras), onEvent, composer, ((flags << 3) & 896) | 70);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwitchingComposableLambda(i, 25, onEvent);
        }
    }
}

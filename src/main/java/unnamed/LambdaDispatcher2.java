/*
 * Packs many unrelated two-argument lambdas into one Function2, with the branch chosen by the kind
 * fixed at construction. invoke casts both arguments to the types its branch expects, so each kind
 * must be paired with matching argument types or the cast throws ClassCastException. The branches
 * cover composable calls, string and double comparisons, and savers that turn scroll, registry,
 * navigation, mutable and styled-text state into lists, maps or Bundles. Others run intrinsic-size
 * queries, make state copies, or count elements in a fold. Any kind not listed, including numbers
 * above 28, reaches the default branch, which saves a StyledString.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LambdaDispatcher2 implements Function2 {

    /**
     * Fixed per instance; each call to invoke runs only the branch with this number.
     */
    public final int kind;

    public LambdaDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // Returned by the saver branches 13 and 27 when nothing is left to save, so those savers
        // give null rather than an empty map.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        // Shared by the four string comparisons; it starts false and is set only when the
        // comparison holds.
        boolean matched = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ComposeUtils.IntroHeader(BitUtils.changedFlags(1), composer);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ComposeUtils.IntroContent(BitUtils.changedFlags(1), composer);
                return unit;
            }
            case 2: {
                String left = (String) first;
                String right = (String) second;
                left.getClass();
                right.getClass();
                // compareTo orders by UTF-16 code units, so "Z" sorts before "a". Cases 2, 4, 6
                // and 8 test <, <=, > and >= on that order, and a null string fails its getClass
                // check first.
                if (left.compareTo(right) < 0) {
                    matched = true;
                }
                return Boolean.valueOf(matched);
            }
            case 3:
                // Cases 3, 5, 7 and 9 mirror the string cases on unboxed doubles; a NaN on either
                // side makes every one of them false.
                return Boolean.valueOf(((Double) first).doubleValue() < ((Double) second).doubleValue());
            case 4: {
                String left = (String) first;
                String right = (String) second;
                left.getClass();
                right.getClass();
                if (left.compareTo(right) <= 0) {
                    matched = true;
                }
                return Boolean.valueOf(matched);
            }
            case 5:
                return Boolean.valueOf(((Double) first).doubleValue() <= ((Double) second).doubleValue());
            case 6: {
                String left = (String) first;
                String right = (String) second;
                left.getClass();
                right.getClass();
                if (left.compareTo(right) > 0) {
                    matched = true;
                }
                return Boolean.valueOf(matched);
            }
            case 7:
                return Boolean.valueOf(((Double) first).doubleValue() > ((Double) second).doubleValue());
            case 8: {
                String left = (String) first;
                String right = (String) second;
                left.getClass();
                right.getClass();
                if (left.compareTo(right) >= 0) {
                    matched = true;
                }
                return Boolean.valueOf(matched);
            }
            case 9:
                return Boolean.valueOf(((Double) first).doubleValue() >= ((Double) second).doubleValue());
            case 10: {
                MeasureContext scope = (MeasureContext) first;
                ((Integer) second).intValue();
                // Both arguments are only cast; every call returns a new PackedValue from
                // Asserts.pack(1).
                long packed = Asserts.pack(1);
                return new PackedValue(packed);
            }
            case 11: {
                SaveScope scope = (SaveScope) first;
                ListScrollState state = (ListScrollState) second;
                // Saves the position as [firstVisibleIndex, firstVisibleOffset], and case 12 uses
                // the same order, so a restorer must read the two Integers in that order.
                return IterableUtils.listOf(new Integer[]{state.firstVisibleIndex(), state.firstVisibleOffset()});
            }
            case 12: {
                SaveScope scope = (SaveScope) first;
                GridScrollState state = (GridScrollState) second;
                return IterableUtils.listOf(new Integer[]{state.firstVisibleIndex(), state.firstVisibleOffset()});
            }
            case 13: {
                SaveScope scope = (SaveScope) first;
                // An empty saved map is turned into null through result.
                Map saved = ((SaveableRegistry) second).saveAll();
                if (!saved.isEmpty()) {
                    return saved;
                }
                return result;
            }
            case 14: {
                SaveScope scope = (SaveScope) first;
                IndexOffsets position = ((StaggeredScrollState) second).position;
                // Stores two int arrays in one list, the indices first and the offsets second.
                return IterableUtils.listOf(new int[][]{(int[]) position.indices, (int[]) position.offsets});
            }
            case 15: {
                EpisodeOpenState state = (EpisodeOpenState) first;
                PageUpdate event = (PageUpdate) second;
                // Both arguments are null-checked before the copy is built from the state and the
                // event's value.
                state.getClass();
                event.getClass();
                return EpisodeOpenState.copyOf(state, event.getValue(), false, 29);
            }
            case 16: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ComposeScreensKt.showEmptyState(BitUtils.changedFlags(1), composer);
                return unit;
            }
            case 17: {
                SaveScope scope = (SaveScope) first;
                // Builds the navigation saved state as a Bundle. Each section (navigator names,
                // back stack, back-stack id map, saved back stacks, deep-link flag) is added only
                // when its source has content.
                SettingsViewModel controller = (SettingsViewModel) second;
                NavControllerState navControllerState = controller.navState;
                LinkedHashMap backStackStates = navControllerState.backStackStates;
                kotlin.collections.ArrayDeque backQueue = navControllerState.backQueue;
                LinkedHashMap backStackMap = navControllerState.backStackMap;
                ArrayList navigatorNames = new ArrayList();
                SavedStateDefaults.INSTANCE.getClass();
                Bundle navigatorState = Bundles.bundleOf(new Pair[0]);
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) kotlin.collections.MapsKt.toMap(navControllerState.navigatorProvider.navigators)).entrySet()) {
                    String name = (String) entry.getKey();
                    ((androidx.navigation.Navigator) entry.getValue()).getClass();
                }
                // Created lazily by the first section with something to write, so an empty
                // navigation state saves as null.
                Bundle state = null;
                if (!navigatorNames.isEmpty()) {
                    SavedStateDefaults.INSTANCE.getClass();
                    state = Bundles.bundleOf(new Pair[0]);
                    BundleWriters.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
                    state.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                }
                if (!backQueue.isEmpty()) {
                    if (state == null) {
                        SavedStateDefaults.INSTANCE.getClass();
                        state = Bundles.bundleOf(new Pair[0]);
                    }
                    ArrayList entries = new ArrayList();
                    // Each live entry becomes a Bundle holding its id, destination id, arguments
                    // and saved state, added in back-queue order.
                    for (androidx.navigation.NavBackStackEntry backStackEntry : (Iterable<androidx.navigation.NavBackStackEntry>) backQueue) {
                        backStackEntry.getClass();
                        int destinationId = backStackEntry.destination.info.id;
                        String id = backStackEntry.id;
                        EntryState entryState = backStackEntry.state;
                        Bundle args = entryState.arguments();
                        SavedStateDefaults.INSTANCE.getClass();
                        Bundle savedState = Bundles.bundleOf(new Pair[0]);
                        // performSave writes the entry's own saved state into the fresh Bundle
                        // before that Bundle is attached.
                        entryState.savedStateController.performSave(savedState);
                        Bundle entryBundle = Bundles.bundleOf(new Pair[0]);
                        id.getClass();
                        entryBundle.putString("nav-entry-state:id", id);
                        entryBundle.putInt("nav-entry-state:destination-id", destinationId);
                        // Missing arguments are stored as an empty Bundle, so the args key is
                        // present for every entry.
                        if (args == null) {
                            args = Bundles.bundleOf(new Pair[0]);
                        }
                        entryBundle.putBundle("nav-entry-state:args", args);
                        entryBundle.putBundle("nav-entry-state:saved-state", savedState);
                        entries.add(entryBundle);
                    }
                    state.putParcelableArrayList("android-support-nav:controller:backStack", entries);
                }
                if (!backStackMap.isEmpty()) {
                    if (state == null) {
                        SavedStateDefaults.INSTANCE.getClass();
                        state = Bundles.bundleOf(new Pair[0]);
                    }
                    // Keys and values go into two parallel lists in the LinkedHashMap's insertion
                    // order, with a null value stored as "". For example {5:"a", 7:null} writes
                    // ids [5, 7] and names ["a", ""].
                    int[] destinationIds = new int[backStackMap.size()];
                    ArrayList backStackIds = new ArrayList();
                    int index = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                        int intValue = ((Number) entry.getKey()).intValue();
                        String value = (String) entry.getValue();
                        destinationIds[index] = intValue;
                        if (value == null) {
                            value = "";
                        }
                        backStackIds.add(value);
                        index++;
                    }
                    state.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
                    BundleWriters.putStringList(state, "android-support-nav:controller:backStackIds", backStackIds);
                }
                if (!backStackStates.isEmpty()) {
                    if (state == null) {
                        SavedStateDefaults.INSTANCE.getClass();
                        state = Bundles.bundleOf(new Pair[0]);
                    }
                    ArrayList stateIds = new ArrayList();
                    // Each saved back stack is written under the backStackStates key suffixed with
                    // its id. The id list written after the loop names every such key.
                    for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                        String stateId = (String) entry.getKey();
                        AbstractList savedEntries = (kotlin.collections.ArrayDeque) entry.getValue();
                        stateIds.add(stateId);
                        ArrayList entryBundles = new ArrayList();
                        for (SavedEntry savedEntry : (AbstractList<SavedEntry>) savedEntries) {
                            NavEntryRecord record = savedEntry.record;
                            record.getClass();
                            SavedStateDefaults.INSTANCE.getClass();
                            Bundle entryBundle = Bundles.bundleOf(new Pair[0]);
                            String id = (String) record.id;
                            id.getClass();
                            entryBundle.putString("nav-entry-state:id", id);
                            entryBundle.putInt("nav-entry-state:destination-id", record.destinationId);
                            Bundle args = (Bundle) record.args;
                            if (args == null) {
                                args = Bundles.bundleOf(new Pair[0]);
                            }
                            entryBundle.putBundle("nav-entry-state:args", args);
                            Bundle savedState = (Bundle) record.savedState;
                            // A saved record's savedState must be non-null; getClass throws here
                            // if it is null, while a missing args Bundle is replaced by an empty
                            // one.
                            savedState.getClass();
                            entryBundle.putBundle("nav-entry-state:saved-state", savedState);
                            entryBundles.add(entryBundle);
                        }
                        state.putParcelableArrayList("android-support-nav:controller:backStackStates:" + stateId, entryBundles);
                    }
                    BundleWriters.putStringList(state, "android-support-nav:controller:backStackStates", stateIds);
                }
                if (controller.deepLinkHandled) {
                    if (state == null) {
                        SavedStateDefaults.INSTANCE.getClass();
                        state = Bundles.bundleOf(new Pair[0]);
                    }
                    // Written only when true, so the key is absent, not false, otherwise.
                    state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled);
                }
                return state;
            }
            case 18: {
                OfferDetails previous = (OfferDetails) first;
                // Keeps the new value and drops the previous one.
                return (OfferDetails) second;
            }
            case 19:
                // Cases 19 to 22 pass the Integer straight to the matching intrinsic query on the
                // child and return its result.
                return ((MeasurableChild) first).minIntrinsicWidth((Integer) second);
            case 20:
                return ((MeasurableChild) first).maxIntrinsicWidth((Integer) second);
            case 21:
                return ((MeasurableChild) first).minIntrinsicHeight((Integer) second);
            case 22:
                return ((MeasurableChild) first).maxIntrinsicHeight((Integer) second);
            case 23: {
                CanvasScope canvasScope = (CanvasScope) first;
                TimeValue timeValue = (TimeValue) second;
                // Only the canvas scope is null-checked; nothing is drawn and the time value is
                // not read.
                canvasScope.getClass();
                return unit;
            }
            case 24: {
                PlayerState3 playerState = (PlayerState3) first;
                LibraryItem item = (LibraryItem) second;
                playerState.getClass();
                // Returns a copy of the player state carrying the given item.
                return PlayerState3.copyOf(playerState, false, false, false, item, null, null, null, null, null, null, 8159);
            }
            case 25: {
                SaveScope scope = (SaveScope) first;
                MutableState stateSource = (MutableState) second;
                // Only a StateProvider can be saved here. Its value goes through the default
                // saver, and a null saved value means the whole state saves as null.
                if (stateSource instanceof StateProvider) {
                    StateProvider stateProvider = (StateProvider) stateSource;
                    Object value = stateProvider.getValue();
                    Object saved = ((Function2) Savers.defaultSaver.save).invoke(scope, value);
                    if (saved != null) {
                        StatePolicy policy = stateProvider.getUiState();
                        policy.getClass();
                        // The saved value is stored with the state's policy, which is null-checked
                        // first.
                        return new SavedMutableState(saved, policy);
                    }
                    return null;
                }
                // Any other MutableState fails through Checks.illegalArgument, with a message that
                // names the custom-Saver route.
                Checks.illegalArgument("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                return null;
            }
            case 26: {
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Works as a fold step that counts elements: starting from 0 over a context of
                // three elements gives 3.
                return Integer.valueOf(count + 1);
            }
            case 27: {
                SaveScope scope = (SaveScope) first;
                SaveableHolderState registryState = (SaveableHolderState) second;
                // Updates savedStates in place from every live registry. A non-empty save replaces
                // the key's entry and an empty one removes the key, so entries with nothing to
                // save do not remain.
                Map map = registryState.savedStates;
                PackedHashMap registries = registryState.registries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // Index of the last metadata word scanned; with fewer than two words, lastGroup is
                // negative and the scan is skipped.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    // Walks the metadata words eight slots at a time; a low byte under 0x80 marks a filled slot.
                    while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // The last group scans 7 slots and every other group scans 8. For
                            // group 0 and lastGroup 2, ~(-2)>>>31 is 0, giving 8; at group ==
                            // lastGroup, ~0>>>31 is 1, giving 7.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((0xffL & word) < 128L) {
                                    // A slot's index is group*8 + slot; group 2, slot 3 is index
                                    // 19 in both keys and values.
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Map saved = ((SaveableRegistry) values[index]).saveAll();
                                    if (saved.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, saved);
                                    }
                                }
                                // Moves the next slot's byte into the low position.
                                word >>= 8;
                            }
                            // Only the last group is shorter than 8 slots, so the scan ends there.
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // As in case 13, an empty map is returned as null.
                if (!map.isEmpty()) {
                    return map;
                }
                return result;
            }
            case 28: {
                SaveScope scope = (SaveScope) first;
                // Saves the value unchanged.
                return second;
            }
            default: {
                SaveScope scope = (SaveScope) first;
                StyledString chargeResult = (StyledString) second;
                // Saved as [text, saved spans]. The spans go through the default saver in this
                // scope.
                return IterableUtils.arrayListOf(new Object[]{chargeResult.text, Savers.save(chargeResult.spans, Savers.defaultSaver, scope)});
            }
        }
    }

    public LambdaDispatcher2(int arity, int kind) {
        this.kind = kind;
    }
}

/*
 * A two-argument function object whose invoke runs one of nine branches picked by kind, acting on
 * the receiver held by the x43 base. Kinds 0 and 4 both delegate to StringPairEvaluator; kinds 1
 * and 2 react to a change between two FocusState values by acquiring or releasing a handle on a
 * node; kind 3 updates a named flag in a state flow; kind 5 checks a serial element; kind 6
 * computes per-lane positions; kind 7 and any higher kind log a click and emit to a
 * ShortsFeedHost. Every branch casts its arguments and receiver directly, so a kind paired with
 * the wrong types throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class StateToggleAdapter extends x43 implements Function2 {
    public final int kind;

    /**
     * All arguments except kind are passed on to the x43 base, reordered to match its constructor.
     */
    public StateToggleAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ActiveHandle acquired = null;
        boolean z = true;
        int i = 0;
        // kind selects which bound function this reference stands for
        switch (this.kind) {
            case 0:
                return StringPairEvaluator.evaluate((String) obj, (String) obj2);
            case 1:
                FocusState prev = (FocusState) obj;
                FocusState next = (FocusState) obj2;
                ActivationNode activationNode = (ActivationNode) this.receiver;
                // Only an attached node with a real change in isActive is touched; repeated
                // active-to-active or inactive-to-inactive calls do nothing, which keeps acquire
                // and release paired.
                if (activationNode.getAttached()) {
                    boolean active = next.isActive();
                    if (active != prev.isActive()) {
                        if (active) {
                            ValueRef ref = new ValueRef(0);
                            // The handle is read back from ref after observeReads; if one is there
                            // it is acquired and kept, otherwise activeHandle becomes null.
                            InternalUtils.observeReads(activationNode, new DelegatingAction(8, ref, activationNode));
                            ActiveHandle handle = (ActiveHandle) ref.value;
                            if (handle != null) {
                                handle.acquire();
                                acquired = handle;
                            }
                            activationNode.activeHandle = acquired;
                        } else {
                            // Releasing the stored handle before clearing it balances the acquire
                            // made on activation.
                            ActiveHandle current = activationNode.activeHandle;
                            if (current != null) {
                                current.release();
                            }
                            activationNode.activeHandle = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                FocusState prev2 = (FocusState) obj;
                FocusState next2 = (FocusState) obj2;
                ActiveStateNode node = (ActiveStateNode) this.receiver;
                if (node.getAttached()) {
                    boolean active2 = next2.isActive();
                    if (active2 != prev2.isActive()) {
                        Function1 function1 = node.onActiveChanged;
                        if (function1 != null) {
                            // The callback receives the new active value before any handle or
                            // event work.
                            function1.invoke(Boolean.valueOf(active2));
                        }
                        NodeKey activeKey = ActiveStateKeys.ACTIVE_STATE;
                        if (active2) {
                            // On activation a BringIntoViewTask is launched in the node's
                            // coroutine scope, then a handle is fetched and acquired as in kind 1.
                            BlockingUtils.launch(node.coroutineScope(), null, null, new BringIntoViewTask(node, null, 11), 3);
                            ValueRef ref2 = new ValueRef(0);
                            InternalUtils.observeReads(node, new CaptureAction(20, ref2, node));
                            ActiveHandle handle2 = (ActiveHandle) ref2.value;
                            if (handle2 != null) {
                                handle2.acquire();
                            } else {
                                handle2 = null;
                            }
                            node.activeHandle = handle2;
                            NodeCoordinates coordinates = node.coordinates;
                            // On activation ancestors are invalidated under ACTIVE_STATE only if
                            // the node has coordinates whose node is attached; on deactivation
                            // only the node's own attachment is checked.
                            if (coordinates != null && coordinates.node().getAttached() && node.getAttached()) {
                                NodeTraversal.invalidateAncestors(node, activeKey);
                            }
                        } else {
                            ActiveHandle current2 = node.activeHandle;
                            if (current2 != null) {
                                current2.release();
                            }
                            node.activeHandle = null;
                            if (node.getAttached()) {
                                NodeTraversal.invalidateAncestors(node, activeKey);
                            }
                        }
                        // The node itself is invalidated on every real change, in either
                        // direction.
                        Asserts.invalidate(node);
                        MutableInteractionSource sink = node.interactionSource;
                        if (sink != null) {
                            FocusGained activeEvent = node.activeEvent;
                            // A still-open FocusGained is closed with a FocusLost before
                            // a new one is sent, so the sink sees at most one open activation.
                            if (active2) {
                                if (activeEvent != null) {
                                    node.emit(sink, new FocusLost(activeEvent));
                                    node.activeEvent = null;
                                }
                                FocusGained newEvent = new FocusGained();
                                node.emit(sink, newEvent);
                                node.activeEvent = newEvent;
                            } else {
                                if (activeEvent != null) {
                                    node.emit(sink, new FocusLost(activeEvent));
                                    node.activeEvent = null;
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                String key = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                SplitFlagsState splitFlagsState = (SplitFlagsState) this.receiver;
                splitFlagsState.getClass();
                // Linear search for the first FlagEntry named key; if none exists the call changes
                // nothing and nothing is saved.
                ArrayList flags = ((FlagsState) splitFlagsState.getState()).flags;
                int size = flags.size();
                Object found;
                do {
                    if (i >= size) {
                        found = null;
                        break;
                    }
                    found = flags.get(i);
                    i++;
                } while (!((FlagEntry) found).name.equals(key));
                FlagEntry entry = (FlagEntry) found;
                if (entry != null) {
                    // A new FlagEntry with the same name and default and booleanValue in third
                    // place replaces the old one in a copy of the list, so the FlagsState already
                    // in the flow is left unchanged.
                    FlagEntry updatedEntry = new FlagEntry(entry.name, entry.defaultValue, Boolean.valueOf(booleanValue));
                    ArrayList updatedFlags = new ArrayList<>(((FlagsState) splitFlagsState.getState()).flags);
                    updatedFlags.set(updatedFlags.indexOf(entry), updatedEntry);
                    StateHolder state = splitFlagsState.stateHolder;
                    state.getClass();
                    AtomicStateFlow flow = (AtomicStateFlow) state.flow;
                    Object current;
                    // The new FlagsState is built before the loop, so compareAndSet retries until
                    // it replaces whatever value is current, without merging changes made since
                    // the list was read.
                    do {
                        current = flow.getValue();
                    } while (!flow.compareAndSet(current, new FlagsState(updatedFlags)));
                    // SaveFlagTask is launched in the view model scope after the in-memory state
                    // already shows the new value.
                    BlockingUtils.launch(splitFlagsState.getViewModelScope(), null, null, new SaveFlagTask(splitFlagsState, key, booleanValue, null), 3);
                }
                return Unit.INSTANCE;
            case 4:
                return StringPairEvaluator.evaluate((String) obj, (String) obj2);
            case 5:
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                int intValue = ((Number) obj2).intValue();
                ElementPresenceTracker tracker = (ElementPresenceTracker) this.receiver;
                // Result is true only when the element is not optional and its descriptor is
                // nullable; it is also stored in lastResult.
                if (serialDescriptor.isElementOptional(intValue) || !serialDescriptor.getElementDescriptor(intValue).isNullable()) {
                    z = false;
                }
                tracker.lastResult = z;
                return Boolean.valueOf(z);
            case 6:
                int index = ((Number) obj).intValue();
                int count = ((Number) obj2).intValue();
                LaneCalculator calculator = (LaneCalculator) this.receiver;
                LaneInfo laneInfo = calculator.lanes;
                // One slot per lane, count in all.
                int[] positions = new int[count];
                // A full-span item returns right after ArrayCopies.fill with index, without
                // reading any lane data.
                if (((LaneLayoutInfo) calculator.layoutInfo.getValue()).spans.isFullSpan(index)) {
                    ArrayCopies.fill(positions, index, 0, 6);
                    return positions;
                }
                laneInfo.ensureCapacity(index + count);
                int startLane = laneInfo.laneOf(index);
                // Lanes -1 and -2 from laneOf count as no known lane and leave i at 0; otherwise i
                // is the start lane capped at count.
                if (startLane != -2 && startLane != -1) {
                    if (startLane < 0) {
                        Diagnostics.reportError("Expected positive lane number, got " + startLane + " instead.");
                    }
                    i = Math.min(startLane, count);
                }
                // Walks lanes i-1 down to 0, each step taking the previous item in that lane
                // before the last one found; once it gets -1, ArrayCopies.fill is applied from
                // lane k and the walk stops.
                int k = i - 1;
                int previous = index;
                while (-1 < k) {
                    previous = laneInfo.previousInLane(previous, k);
                    positions[k] = previous;
                    if (previous == -1) {
                        ArrayCopies.fill(positions, -1, k, 2);
                        break;
                    }
                    k--;
                }
                positions[i] = index;
                // Each higher lane takes the first index after the previous lane's result that
                // inLane accepts, or the end of the lane data if none, so these slots never
                // decrease; with count 3 and start lane 1, slot 0 is previousInLane(index, 0),
                // slot 1 is index and slot 2 is the first later j with inLane(j, 2).
                for (int lane = i + 1; lane < count; lane++) {
                    index++;
                    int end = laneInfo.offset + ((int[]) laneInfo.laneData).length;
                    while (true) {
                        if (index >= end) {
                            index = laneInfo.offset + ((int[]) laneInfo.laneData).length;
                            break;
                        }
                        if (laneInfo.inLane(index, lane)) {
                            break;
                        }
                        index++;
                    }
                    positions[lane] = index;
                }
                return positions;
            case 7:
                MovieId contentId = (MovieId) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                ShortsFeedHost contentViewModel = (ShortsFeedHost) this.receiver;
                ServicePair servicePair = contentViewModel.services;
                servicePair.getClass();
                AnalyticsLogger analyticsLogger = servicePair.service;
                // The id is unwrapped once and used for the analytics parameter, the click
                // listener and the emitted pair.
                String str = contentId.getValue();
                ProtoUtil.logWithParam("movie_id", new StringParam(str), analyticsLogger, "click_player", "shorts");
                contentViewModel.clickListener.onClick(str);
                StateHolder stateHolder = contentViewModel.playerRequests;
                // playerRequests receives the id paired with the boolean argument, after logging
                // and the click listener have run.
                contentViewModel.emit(stateHolder, new Pair(MovieId.box(str), Boolean.valueOf(booleanValue2)));
                return Unit.INSTANCE;
            // Any kind above 7 lands here: the tag click is logged with both the movie and tag
            // ids, then the tag is emitted to tagSelections.
            default:
                MovieId contentId2 = (MovieId) obj;
                Track tag = (Track) obj2;
                ShortsFeedHost contentViewModel2 = (ShortsFeedHost) this.receiver;
                ServicePair servicePair2 = contentViewModel2.services;
                servicePair2.getClass();
                AnalyticsLogger analyticsLogger2 = servicePair2.service;
                Pair[] params = new Pair[2];
                params[0] = new Pair("movie_id", new StringParam(contentId2.getValue()));
                params[1] = new Pair("tag_id", new StringParam(tag.id));
                analyticsLogger2.logEvent("click_tag", "shorts", PairsToMap.of(params));
                contentViewModel2.emit(contentViewModel2.tagSelections, tag);
                return Unit.INSTANCE;
        }
    }
}

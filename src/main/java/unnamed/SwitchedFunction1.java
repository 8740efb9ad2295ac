/*
 * One-argument function whose invoke runs one of thirty lambda bodies, picked by the kind fixed at
 * construction, with captured as that body's receiver. The bodies fall into groups: key callbacks,
 * a session-state merge, index lookups, and three near-identical drag handlers that accumulate
 * sub-pixel scroll and report how much was consumed. Others build disposable-effect results,
 * kotlinx.serialization descriptors, a navigation redirect, notification-permission analytics, and
 * a recomposer shutdown. Both constructors only store kind and captured. The three-argument form
 * discards its last argument.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.app.Dialog;
import android.view.View;

import androidx.media3.ui.PlayerView;

import java.io.File;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.crypto.SecretKey;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SwitchedFunction1 implements Function1 {
    /**
     * Kinds 0 to 28 have their own branch; any other value runs the default recomposer-shutdown
     * branch.
     */
    public final int kind;

    /**
     * Cast to a different type in each branch, so pairing a kind with the wrong receiver fails
     * with ClassCastException inside invoke.
     */
    public final Object captured;

    public SwitchedFunction1(int kind, Object captured, Object ignored) {
        this.kind = kind;
        this.captured = captured;
    }

    public SwitchedFunction1(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    // Each kind is a separate lambda body sharing this class; captured holds its receiver.
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // Kinds 0, 1 and 2 run the same body: the key and the consumer's owner are only
                // null-checked, and a fresh KeyResult is returned.
                KeyConsumer self = (KeyConsumer) captured;
                ((SecretKey) value).getClass();
                self.owner.getClass();
                return new KeyResult();
            }
            case 1: {
                KeyConsumer self = (KeyConsumer) captured;
                ((SecretKey) value).getClass();
                self.owner.getClass();
                return new KeyResult();
            }
            case 2: {
                KeyConsumer self = (KeyConsumer) captured;
                ((SecretKey) value).getClass();
                self.owner.getClass();
                return new KeyResult();
            }
            case 3: {
                ValueHolder2 self = (ValueHolder2) captured;
                SessionState sessionState = (SessionState) value;
                sessionState.getClass();
                // Marks the session active and locked, clears pending and resets mode to the
                // default before the extras are merged.
                sessionState.pending = false;
                sessionState.active = true;
                sessionState.locked = true;
                sessionState.mode = Defaults.DEFAULT;
                JsonObjectImpl newObject = sessionState.extras;
                JsonObjectImpl oldObject = (JsonObjectImpl) self.getValue();
                JsonObjectImpl empty = JsonObjects.EMPTY;
                newObject.getClass();
                oldObject.getClass();
                // A fresh builder receives the session's own extras first and the holder's current
                // value second, and the built object replaces sessionState.extras.
                JsonObjectImpl merged = new JsonObjectImpl();
                newObject.merge(merged);
                oldObject.merge(merged);
                sessionState.extras = merged.build();
                return Unit.INSTANCE;
            }
            case 4: {
                int it = ((Integer) value).intValue();
                // The index is unboxed but ignored, so this kind maps every index to the same
                // captured object.
                return captured;
            }
            case 5: {
                return ((IndexLookup) captured).getValue(((Integer) value).intValue());
            }
            case 6: {
                DragState self = (DragState) captured;
                // value is negated on the way in and the result negated on the way out, so the
                // caller sees the consumed amount in its own sign.
                float totalDragAmount = -((Float) value).floatValue();
                // Dragging toward a side that cannot move consumes nothing; -0.0F reports zero
                // consumption.
                if (totalDragAmount < 0.0F && !self.canGoBack()
                || totalDragAmount > 0.0F && !self.canGoForward()) {
                    return -0.0F;
                }
                // pendingScroll should be at most half a pixel on entry, because the end of this
                // body clears any larger leftover.
                if (!(Math.abs(self.pendingScroll) <= 0.5F)) {
                    DebugLog.report("entered drag with non-zero pending scroll");
                }
                self.pendingScroll += totalDragAmount;
                // Slots change only once the accumulated scroll exceeds half a pixel; smaller
                // amounts stay pending for the next call.
                if (Math.abs(self.pendingScroll) > 0.5F) {
                    float savedPendingScroll = self.pendingScroll;
                    // With a saved pending scroll of 3.7, offset is 4, and the slot four positions
                    // away is looked up in the direction given by !reversed.
                    int offset = MathUtils.roundToInt(savedPendingScroll);
                    PageSlot target = ((PageSlot) self.slots.getValue()).find(offset, !self.reversed);
                    PageSlot anchor = self.anchor;
                    // When an anchor exists it must also move by the same offset; if it cannot,
                    // newAnchor is null and the else branch runs even though a target was found.
                    PageSlot newAnchor = target != null && anchor != null
                        ? anchor.find(offset, true)
                        : target;
                    if (target != null && newAnchor != null) {
                        if (anchor != null) {
                            self.anchor = newAnchor;
                        }
                        self.setSlot(target, self.reversed, true);
                        DragHelpers.reset(self.animator);
                        // The amount passed on is the pending scroll before the slot update minus
                        // what remains after it.
                        self.applyDrag(savedPendingScroll - self.pendingScroll, target);
                    }
                    else {
                        // With no reachable target, any running job is cancelled and the drag is
                        // applied to the current slot instead.
                        Cancellable job = self.job;
                        if (job != null) {
                            job.cancel();
                        }
                        float change = savedPendingScroll - self.pendingScroll;
                        PageSlot current = self.currentSlot();
                        self.applyDrag(change, current);
                    }
                }
                // Any leftover above half a pixel counts as not consumed and is dropped. For
                // example, value -3.7 gives totalDragAmount 3.7; a leftover of 1.2 cuts it to 2.5,
                // and -2.5 is returned.
                if (!(Math.abs(self.pendingScroll) <= 0.5F)) {
                    float consumed = self.pendingScroll;
                    totalDragAmount -= consumed;
                    self.pendingScroll = 0.0F;
                }
                return -totalDragAmount;
            }
            case 7: {
                ResultSlot self = (ResultSlot) captured;
                androidx.compose.runtime.DisposableEffectScope it = (androidx.compose.runtime.DisposableEffectScope) value;
                // The effect scope is only cast; the slot is wrapped with selector 10 as the
                // object this effect hands back.
                return new CharSequenceWrapper(self, 10);
            }
            case 8: {
                TaggedSlot self = (TaggedSlot) captured;
                androidx.compose.runtime.DisposableEffectScope it = (androidx.compose.runtime.DisposableEffectScope) value;
                // Same as kind 7, but wraps a TaggedSlot with selector 12.
                return new CharSequenceWrapper(self, 12);
            }
            case 9: {
                ItemLookup self = (ItemLookup) captured;
                // Looks up the item at the given index, passing the lookup's own defaultValue as
                // the fallback.
                return self.getItem(((Integer) value).intValue(), self.defaultValue);
            }
            case 10: {
                RetryTask self = (RetryTask) captured;
                // Same drag algorithm as kind 6, applied to a RetryTask, with three differences
                // listed below.
                float totalDragAmount = -((Float) value).floatValue();
                if (totalDragAmount < 0.0F && !self.canGoBack()
                || totalDragAmount > 0.0F && !self.canGoForward()) {
                    return -0.0F;
                }
                if (!(Math.abs(self.pending) <= 0.5F)) {
                    DebugLog.report("entered drag with non-zero pending scroll");
                }
                // Unlike kind 6, this body marks the task as dragging before accumulating.
                self.dragging = true;
                self.pending += totalDragAmount;
                if (Math.abs(self.pending) > 0.5F) {
                    float savedPendingScroll = self.pending;
                    // Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
                    int offset = Math.round(savedPendingScroll);
                    PageSlot target = ((PageSlot) self.slots.getValue()).find(offset, !self.reversed);
                    PageSlot anchor = self.anchor;
                    PageSlot newAnchor = target != null && anchor != null
                        ? anchor.find(offset, true)
                        : target;
                    if (target != null && newAnchor != null) {
                        if (anchor != null) {
                            self.anchor = newAnchor;
                        }
                        // setItem and currentItem play the roles of setSlot and currentSlot from
                        // kind 6.
                        self.setItem(target, self.reversed, true);
                        DragHelpers.reset(self.animator);
                        self.applyDrag(savedPendingScroll - self.pending, target);
                    }
                    else {
                        Cancellable job = self.job;
                        if (job != null) {
                            job.cancel();
                        }
                        float change = savedPendingScroll - self.pending;
                        PageSlot current = self.currentItem();
                        self.applyDrag(change, current);
                    }
                }
                if (!(Math.abs(self.pending) <= 0.5F)) {
                    float consumed = self.pending;
                    totalDragAmount -= consumed;
                    self.pending = 0.0F;
                }
                return -totalDragAmount;
            }
            case 11: {
                ValueValidator v = (ValueValidator) captured;
                // A null validator accepts every value.
                return v != null
                    ? v.validate(value)
                    : true;
            }
            case 12: {
                ValueBox self = (ValueBox) captured;
                ((Integer) value).intValue();
                return self;
            }
            case 13: {
                ColumnDragState self = (ColumnDragState) captured;
                float totalDragAmount = -((Float) value).floatValue();
                // Unlike kinds 6 and 10, the slot state is read once here, and the else branch
                // below uses its value directly as the current slot.
                androidx.compose.runtime.State slotsRef = self.slotsRef;
                if (totalDragAmount < 0.0F && !self.canGoBack()
                || totalDragAmount > 0.0F && !self.canGoForward()) {
                    return -0.0F;
                }
                if (!(Math.abs(self.pending) <= 0.5F)) {
                    DebugLog.report("entered drag with non-zero pending scroll");
                }
                self.pending += totalDragAmount;
                if (Math.abs(self.pending) > 0.5F) {
                    float savedPendingScroll = self.pending;
                    int offset = MathUtils.roundToInt(savedPendingScroll);
                    PageSlot target = ((PageSlot) slotsRef.getValue()).find(offset, !self.reversed);
                    PageSlot anchor = self.anchor;
                    PageSlot newAnchor = target != null && anchor != null
                        ? anchor.find(offset, true)
                        : target;
                    if (target != null && newAnchor != null) {
                        if (anchor != null) {
                            self.anchor = newAnchor;
                        }
                        // setRow plays the role of setSlot from kind 6.
                        self.setRow(target, self.reversed, true);
                        DragHelpers.reset(self.animator);
                        self.applyDrag(savedPendingScroll - self.pending, target);
                    }
                    else {
                        Cancellable job = self.job;
                        if (job != null) {
                            job.cancel();
                        }
                        float change = savedPendingScroll - self.pending;
                        PageSlot current = (PageSlot) slotsRef.getValue();
                        self.applyDrag(change, current);
                    }
                }
                if (!(Math.abs(self.pending) <= 0.5F)) {
                    float consumed = self.pending;
                    totalDragAmount -= consumed;
                    self.pending = 0.0F;
                }
                return -totalDragAmount;
            }
            case 14: {
                return ((IndexFormatter) captured).format(((Integer) value).intValue());
            }
            case 15: {
                ProgressSource self = (ProgressSource) captured;
                ScaleTarget box = (ScaleTarget) value;
                // Both GeometryUtil helpers are evaluated at the same progress, and their ratio
                // becomes a uniform scale.
                float progress = ((Number) self.getValue()).floatValue();
                float to = GeometryUtil.computeX(box, progress);
                float from = GeometryUtil.computeY(box, progress);
                // A zero denominator falls back to scale 1.0 instead of dividing. For example, 50
                // over 100 gives 0.5 on both axes.
                float scaleX = from == 0.0F
                    ? 1.0F
                    : to / from;
                float scaleY = scaleX;
                box.setScale(scaleY);
                // Scaling is pivoted on GeometryUtil.ORIGIN.
                box.setPivot(GeometryUtil.ORIGIN);
                return Unit.INSTANCE;
            }
            case 16: {
                Dialog self = (DialogWrapper) captured;
                androidx.compose.runtime.DisposableEffectScope it = (androidx.compose.runtime.DisposableEffectScope) value;
                // The dialog is shown when the effect starts; the wrapper with selector 13 is the
                // object this effect hands back.
                self.show();
                return new CharSequenceWrapper(self, 13);
            }
            case 17: {
                kotlin.jvm.functions.Function2 self = (kotlin.jvm.functions.Function2) captured;
                // Spreads the Pair into the two arguments of the captured two-argument function
                // and discards its result.
                self.invoke(((Pair) value).getFirst(), ((Pair) value).getSecond());
                return Unit.INSTANCE;
            }
            case 18: {
                UserMovie userUpdate = (UserMovie) captured;
                MovieUserState state = (MovieUserState) value;
                Details details = state.details;
                Details updatedDetails;
                // Rebuilds details with userUpdate in the user position and keeps info, extra,
                // entries, labels and extras; state without details passes null to copy.
                if (details != null) {
                    updatedDetails = new Details(details.info, userUpdate, details.extra, details.entries, details.labels, details.extras);
                } else {
                    updatedDetails = null;
                }
                return MovieUserState.copy(state, null, false, false, null, updatedDetails, null, null, 479);
            }
            case 19: {
                CoroutineProvider self = (CoroutineProvider) captured;
                File file = (File) value;
                file.getClass();
                CoroutineContext parent = self.context;
                // Builds a FileFlow for the given file that runs in the provider's coroutine
                // context.
                return new FileFlow(parent, file);
            }
            case 20: {
                MutationQueue self = (MutationQueue) captured;
                Throwable cause = (Throwable) value;
                // Whatever throwable arrives, the queue is closed with a null cause.
                self.close(null);
                return Unit.INSTANCE;
            }
            case 21: {
                Navigator2 self = (Navigator2) captured;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) value;
                backStackEntry.getClass();
                androidx.navigation.NavDestination destination = backStackEntry.destination;
                ArgsHolder args = backStackEntry.args;
                if (destination == null) {
                    destination = null;
                }
                // An entry without a destination yields null, as does a destination the navigator
                // cannot resolve.
                if (destination == null) {
                    return null;
                }
                args.snapshot();
                androidx.navigation.NavDestination resolved = self.findDestination(destination);
                if (resolved == null) {
                    return null;
                }
                // If the resolved destination equals the current one, the entry itself is
                // returned. Otherwise the controller navigates to the resolved destination with a
                // snapshot of the entry's arguments.
                return resolved.equals(destination)
                    ? backStackEntry
                    : self.getController().navigate(resolved, resolved.withArgs(args.snapshot()));
            }
            case 22: {
                ListProvider self = (ListProvider) captured;
                DescriptorBuilder builder = (DescriptorBuilder) value;
                builder.getClass();
                ((List) self.items).getClass();
                // Replaces the builder's annotations with the provider's item list after a null
                // check.
                builder.annotations = (List) self.items;
                return Unit.INSTANCE;
            }
            case 23: {
                SliderDragHandler self = (SliderDragHandler) captured;
                float offsetDelta = ((Float) value).floatValue();
                CardState sliderState = self.sliderState;
                // Converts a pixel delta into whole items. With an item size of 200, a delta of
                // 450 gives 2.25, which rounds to 2, and index 3 moves to 5 before clamping. A
                // zero item size leaves the index unchanged.
                float horizontalScroll = sliderState.itemSize() != 0
                    ? offsetDelta / sliderState.itemSize()
                    : 0.0F;
                // clampIndex keeps the new index inside the slider's valid range.
                sliderState.indexState.setIntValue(sliderState.clampIndex(sliderState.currentIndex() + MathUtils.roundToInt(horizontalScroll)));
                return Unit.INSTANCE;
            }
            case 24: {
                android.view.View.OnLayoutChangeListener self = (android.view.View.OnLayoutChangeListener) captured;
                ((PlayerView) value).getClass();
                View videoSurface = ((PlayerView) value).getVideoSurfaceView();
                // A PlayerView without a video surface is left as is.
                if (videoSurface == null) {
                    return Unit.INSTANCE;
                }
                videoSurface.removeOnLayoutChangeListener(self);
                return Unit.INSTANCE;
            }
            case 25: {
                // Produces "name: serialName" for the element at the given index, reading both
                // parts from the captured descriptor.
                return ((SerialDescriptor) captured).getElementName(((Integer) value).intValue())
                    + ": "
                    + ((SerialDescriptor) captured).getElementDescriptor(((Integer) value).intValue()).getSerialName();
            }
            case 26: {
                PolyTypeSerializer self = (PolyTypeSerializer) captured;
                DescriptorBuilder builder = (DescriptorBuilder) value;
                builder.getClass();
                ParcelWriter.writeTag(EmptyTag.INSTANCE);
                // The polymorphic descriptor has two elements: "type" uses the string serializer's
                // descriptor, and "value" uses an OPEN polymorphic descriptor named after the base
                // class's qualified name, with no sub-elements.
                DescriptorBuilder.element(builder, "type", StringSerializerHolder.DESCRIPTOR);
                DescriptorBuilder.element(builder, "value", DescriptorFactory.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((kotlin.reflect.KClass) self.baseClass).getQualifiedName() + '>', kotlinx.serialization.descriptors.PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0]));
                List anns = self.annotations;
                anns.getClass();
                // Copies the serializer's annotations onto the descriptor after a null check.
                builder.annotations = (anns);
                return Unit.INSTANCE;
            }
            case 27: {
                NotificationPromptViewModel self = (NotificationPromptViewModel) captured;
                boolean granted = ((Boolean) value).booleanValue();
                AnalyticsContext analyticsContext = self.analytics;
                // Only a granted permission sets the push_allowed user attribute.
                if (granted) {
                    UserAttributes cacheSync = (UserAttributes) analyticsContext.syncHolder.instance;
                    PushAllowedAttribute factory = PushAllowedAttribute.INSTANCE;
                    factory.getClass();
                    cacheSync.getClass();
                    UserAttributes.set("push_allowed", factory);
                }
                BooleanParam param = new BooleanParam(granted);
                // The click event is logged whether or not permission was granted, with is_allowed
                // carrying the boolean.
                analyticsContext.tracker.logEvent("click_notification_allowed", "notification_prompt", PairsToMap.mapOf(new Pair<>("is_allowed", param)));
                // The prompt state records the same granted value that was logged.
                analyticsContext.promptState.setAllowed(granted);
                return Unit.INSTANCE;
            }
            case 28: {
                ((Function1) captured).invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                RecomposerCore self = (RecomposerCore) captured;
                Throwable throwable = (Throwable) value;
                // The effect job's throwable becomes the cause of a CancellationException, so the
                // recomposer shutdown carries the original failure.
                CancellationException failureCause = new CancellationException("Recomposer effect job completed");
                failureCause.initCause(throwable);
                // Holding the lock keeps the state change consistent with the job field read next.
                synchronized (self.lock) {
                    Job job = self.job;
                    // With a live job, the state moves to ShuttingDown, the job is cancelled with
                    // the failure, pendingJob is cleared, and a completion callback is registered
                    // to finish the shutdown.
                    if (job != null) {
                        self.stateRef.updateState(null, RecomposerState.ShuttingDown);
                        job.cancel(failureCause);
                        self.pendingJob = null;
                        job.invokeOnCompletion(new LambdaAdapter(27, self, throwable));
                        return Unit.INSTANCE;
                    }
                    // With no job, the failure is recorded and the state moves straight to
                    // ShutDown.
                    self.failure = failureCause;
                    self.stateRef.updateState(null, RecomposerState.ShutDown);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}

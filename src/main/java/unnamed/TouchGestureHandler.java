/*
 * Turns pointer and key input into press notifications and a tap callback, using two parallel
 * press trackers. onPointerEvent drives pendingPress, motionStarted, releaseWaiting, deferred,
 * lastPressTime, pressJob and releaseJob. onRawPointerEvent drives pendingDown, movePending,
 * upPending, downPending, lastDownTime, downJob and upJob. resetGesture(true) clears the first set
 * and resetGesture(false) clears the second. Each tracker records a press on the Main pass, ends
 * it with handleFirstChange or handleSingleChange once every pointer lifts, and drops it when
 * another handler consumes a change on the Final pass.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TouchGestureHandler extends PressTarget {
    /**
     * downPending marks a raw-event press that came within 40 ms of the last handled lift. Its own
     * lift is then neither reported nor tapped.
     */
    public boolean downPending;
    public boolean movePending;
    public PointerChange pendingDown;
    /**
     * upPending means a new press cancelled a still-active upJob. Its lift is then reported, but
     * onTap is skipped.
     */
    public boolean upPending;
    /**
     * lastDownTime and lastPressTime hold the uptime of each tracker's last handled lift, or -1
     * before any.
     */
    public long lastDownTime;
    public Job downJob;
    public Job upJob;
    public PointerChange pendingPress;
    public boolean motionStarted;
    public long lastPressTime;
    public boolean releaseWaiting;
    public boolean deferred;
    public Job pressJob;
    public Job releaseJob;
    /**
     * Both maps are keyed by the long that keyCodeToLong returns for a key event.
     */
    public final LongObjectMap keyDownJobs;
    public final LongObjectMap keyEvents;

    public TouchGestureHandler(MutableInteractionSource config, Function0 onTap) {
        super(config, null, false, true, null, null, onTap);
        int touchTuning = TouchTuning.value;
        this.keyDownJobs = new LongObjectMap(6);
        this.keyEvents = new LongObjectMap(6);
        // -1 means no lift yet. The 40 ms test reads these times only while upJob or releaseJob is
        // active.
        this.lastDownTime = -1L;
        this.lastPressTime = -1L;
    }

    @Override
    public final Overlay getOverlay() {
        return null;
    }

    @Override
    public final void onCancelled() {
        // Cancels and forgets every stored key job. Neither pointer tracker is reset here, and the
        // same holds for onDetach.
        cancelPendingJobs();
    }

    @Override
    public final void onDetach() {
        cancelPendingJobs();
    }

    @Override
    public final void onAbandon() {
        // Clears only the onPointerEvent tracker.
        resetGesture(true);
    }

    @Override
    public final void onInputEvent(InputEvent event) {
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        long encoded = UiComponentsKt.keyCodeToLong(keyEvent);
        PressStart handler = (PressStart) this.keyEvents.get(encoded);
        // Always returns false, so a key-down is never reported as consumed.
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent keyEvent) {
        // A key with no stored job, or with a job still running, fires onTap, and a running job is
        // cancelled first. Only a job that has already finished suppresses the tap. The entry is
        // removed in every case where one exists.
        long k = UiComponentsKt.keyCodeToLong(keyEvent);
        boolean handled = false;

        if (this.keyDownJobs.get(k) != null) {
            Job job = (Job) this.keyDownJobs.get(k);

            if (job != null) {
                if (job.isActive()) {
                    job.cancel(null);
                } else {
                    handled = true;
                }
            }

            this.keyDownJobs.remove(k);
        }

        if (!handled) {
            this.onTap.invoke();
        }
    }

    @Override
    public final void reset() {
        // Clears the superclass state and the onRawPointerEvent tracker, but not the pointer
        // tracker.
        super.reset();
        resetGesture(false);
    }

    /**
     * pressedOnly chooses the tracker: true clears the onPointerEvent fields and false clears the
     * raw-event fields. Jobs are cancelled before their references are dropped, and the times go
     * back to -1. onResetGesture then receives the same flag.
     */
    public final void resetGesture(boolean pressedOnly) {
        if (pressedOnly) {
            this.pendingPress = null;
            Job job = this.pressJob;
            if (job != null) {
                job.cancel(null);
            }

            this.pressJob = null;

            job = this.releaseJob;
            if (job != null) {
                job.cancel(null);
            }

            this.releaseJob = null;

            this.releaseWaiting = false;
            this.motionStarted = false;
            this.lastPressTime = -1L;
            this.deferred = false;
        } else {
            this.pendingDown = null;
            Job job = this.downJob;
            if (job != null) {
                job.cancel(null);
            }

            this.downJob = null;

            job = this.upJob;
            if (job != null) {
                job.cancel(null);
            }

            this.upJob = null;

            this.upPending = false;
            this.movePending = false;
            this.lastDownTime = -1L;
            this.downPending = false;
        }

        this.onResetGesture(pressedOnly);
    }

    /**
     * Ends the onPointerEvent press once its pointers lift. If enabled and not deferred, it
     * reports the press at sample's position and stores changeTime for the 40 ms test. onTap fires
     * only when neither motionStarted nor releaseWaiting is set. For example, a lift at 1000 after
     * a plain press gives notifyPress, lastPressTime = 1000 and onTap. The tracker is cleared
     * afterwards in every case, including when disabled.
     */
    public final void handleFirstChange(long changeTime, PointerChange sample) {
        if (this.enabled && !this.deferred) {
            this.notifyPress(sample.position, true);
            this.lastPressTime = changeTime;
            if (!this.motionStarted && !this.releaseWaiting) {
                this.onTap.invoke();
            }
        }

        this.pendingPress = null;
        this.deferred = false;
        this.releaseWaiting = false;

        Job job = this.pressJob;
        if (job != null) {
            job.cancel(null);
        }

        this.pressJob = null;

        this.motionStarted = false;
    }

    /**
     * Same steps as handleFirstChange for the raw-event tracker. It passes false as notifyPress's
     * second argument and skips onTap when movePending or upPending is set.
     */
    public final void handleSingleChange(long changeTime, PointerChange change) {
        if (this.enabled && !this.downPending) {
            this.notifyPress(change.position, false);
            this.lastDownTime = changeTime;
            if (!this.movePending && !this.upPending) {
                this.onTap.invoke();
            }
        }

        this.pendingDown = null;

        this.downPending = false;
        this.upPending = false;

        Job job = this.downJob;
        if (job != null) {
            job.cancel(null);
        }

        this.downJob = null;
        this.movePending = false;
    }

    /**
     * Walks the hash map's control words directly. Each long in controls covers 8 slots with one
     * byte each, and slot s of group g holds its value at index g*8+s.
     */
    public final void cancelPendingJobs() {
        LongObjectMap jobs = this.keyDownJobs;
        Object[] values = jobs.values;
        long[] controls = jobs.controls;
        int lastGroup = controls.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slot = controls[group];
                // groups whose slots are all empty are skipped
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group but the last scans 8 slots and the last scans 7. For example,
                    // with lastGroup 3, group 1 gives ~(1-3) = 1, >>>31 gives 0, so 8 slots. Group
                    // 3 gives ~0 = -1, >>>31 gives 1, so 7 slots.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int index = 0; index < slotCount; index++) {
                        // A low control byte below 128 marks a filled slot. For example, group 2,
                        // slot 3 cancels the job at values[19].
                        if ((slot & 0xffL) < 128L) {
                            ((Job) values[(group << 3) + index]).cancel(null);
                        }
                        // Moves the next slot's control byte into the low position.
                        slot >>= 8;
                    }
                    // A count other than 8 means the last group was just scanned, so the walk
                    // stops.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }

        // The map is cleared only after every stored job has been cancelled.
        jobs.clear();

        LongObjectMap handlers = this.keyEvents;
        Object[] handlerValues = handlers.values;
        long[] handlerControls = handlers.controls;
        int lastHandlerGroup = handlerControls.length - 2;
        if (lastHandlerGroup >= 0) {
            int group = 0;
            while (true) {
                long slot = handlerControls[group];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastHandlerGroup) >>> 31);
                    for (int index = 0; index < slotCount; index++) {
                        if ((slot & 0xffL) < 128L) {
                            ((PressStart) handlerValues[(group << 3) + index]).getClass();
                            throw null;
                        }
                        slot >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastHandlerGroup) {
                    break;
                }
                group++;
            }
        }

        handlers.clear();
    }

    /**
     * On the Main pass this method starts, finishes or drops the tracked press. On the Final pass
     * it drops the press when another handler consumed a different change. The finishing paths
     * read get(0), so a tracked press expects at least one change in the event.
     */
    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, l16 pass) {
        List changes = pointerEvent.changes.items;
        this.prepareFrame();
        // The PressListener is created once, on the first event that arrives while enabled, and
        // kept in listener.
        if (this.enabled && this.listener == null) {
            PressListener pressListener = new PressListener(this);
            this.addListener(pressListener);
            this.listener = pressListener;
        }

        l16 mainPass = l16.Main;

        if (pass == mainPass) {
            // With no press tracked, any pressed change starts one. The stored change is always
            // the first in the list, which need not be the pressed one.
            if (this.pendingPress == null) {
                int size = changes.size();
                for (int index = 0; index < size; index++) {
                    if (PointerChecks.isPressed((PointerChange) changes.get(index))) {
                        PointerChange first = (PointerChange) changes.get(0);
                        first.consumed = true;
                        this.pendingPress = first;
                        // When disabled, the press is still stored, so its lift clears state in
                        // handleFirstChange without reporting anything.
                        if (this.enabled) {
                            Job release = this.releaseJob;
                            // An active releaseJob triggers the timing test. For example, with
                            // lastPressTime 1000, a press at 1030 gives 30 < 40 and is deferred. A
                            // press at 1100 gives 100, so releaseWaiting is set, the job is
                            // cancelled, and the later lift skips onTap.
                            if (release != null && release.isActive()) {
                                ((ViewTimings) LocalValues.currentValueOf(this, TouchDefaults.SLOP)).getClass();
                                // a press this soon after the last one is deferred
                                if (first.uptimeMillis - this.lastPressTime < 40L) {
                                    this.deferred = true;
                                    return;
                                }

                                this.releaseWaiting = true;

                                Job job = this.releaseJob;
                                if (job != null) {
                                    job.cancel(null);
                                }

                                this.releaseJob = null;
                            }

                            // startPress runs for every press that is not deferred while enabled.
                            this.motionStarted = false;
                            this.startPress(first);
                            return;
                        }
                        return;
                    }
                }
                return;
            }

            // With motionStarted set, any change that is not a lift (previously pressed, now up)
            // consumes every change and keeps the press. Only when all changes are lifts does the
            // press end.
            if (this.motionStarted) {
                int size = changes.size();
                int index = 0;
                while (index < size) {
                    PointerChange sample = (PointerChange) changes.get(index);
                    if (sample.previousPressed && !sample.pressed) {
                        index++;
                        continue;
                    }

                    int count = changes.size();
                    for (int i = 0; i < count; i++) {
                        ((PointerChange) changes.get(i)).consumed = true;
                    }
                    return;
                }

                PointerChange first = (PointerChange) changes.get(0);
                first.consumed = true;
                long time = first.uptimeMillis;
                PointerChange pending = this.pendingPress;
                pending.getClass();
                this.handleFirstChange(time, pending);
                return;
            }

            // Otherwise, a change that is consumed or is not a lift triggers the checks below. If
            // every change is an unconsumed lift, the press ends.
            int size = changes.size();
            int index = 0;
            while (index < size) {
                PointerChange sample = (PointerChange) changes.get(index);
                if (!sample.consumed && sample.previousPressed && !sample.pressed) {
                    index++;
                    continue;
                }

                // Any consumed change, or any pointer farther than slop from the pending press
                // position, drops the press. For example, with slop 8, a move of 10 resets and a
                // move of 5 keeps the press.
                float slop = ((ViewTimings) LocalValues.currentValueOf(this, TouchDefaults.SLOP)).slop();
                int count = changes.size();
                for (int i = 0; i < count; i++) {
                    PointerChange change = (PointerChange) changes.get(i);
                    long offset = change.position;
                    PointerChange pending = this.pendingPress;
                    pending.getClass();
                    boolean slopExceeded = Math.abs(TimeValue.distance(TimeValue.minus(offset, pending.position))) > slop;
                    if (change.consumed || slopExceeded) {
                        this.resetGesture(true);
                        return;
                    }
                }
                return;
            }

            PointerChange first = (PointerChange) changes.get(0);
            first.consumed = true;
            long time = first.uptimeMillis;
            PointerChange pending = this.pendingPress;
            pending.getClass();
            this.handleFirstChange(time, pending);
            return;
        }

        // Changes are compared to pendingPress by identity, so only a consumed change other than
        // the stored one drops the press.
        if (pass == l16.Final && this.pendingPress != null && !this.motionStarted) {
            int size = changes.size();
            for (int index = 0; index < size; index++) {
                PointerChange sample = (PointerChange) changes.get(index);
                if (sample.consumed && sample != this.pendingPress) {
                    this.resetGesture(true);
                    return;
                }
            }
        }
    }

    /**
     * Mirrors onPointerEvent for the second tracker. It tests changes with the GestureUtils and
     * PointerEvents helpers, marks them through consume so that original links count, and derives
     * slop from timeMillis.
     */
    @Override
    public final void onRawPointerEvent(
            PointerEvent rawEvent,
            l16 eventType,
            long timeMillis
    ) {
        // The superclass handles every event before this tracker acts on it.
        super.onRawPointerEvent(rawEvent, eventType, timeMillis);

        l16 mainPass = l16.Main;

        if (eventType == mainPass) {
            if (this.pendingDown != null) {
                int currentChanges = rawEvent.changes.items.size();
                List changes = rawEvent.changes.items;

                // With movePending set, a change for which isAlive is false consumes every change
                // and keeps the press. If all changes are alive, the press ends through
                // handleSingleChange.
                if (this.movePending) {
                    int size = changes.size();
                    for (int i = 0; i < size; i++) {
                        if (!GestureUtils.isAlive((PointerChange) changes.get(i))) {
                            int count = changes.size();
                            for (int j = 0; j < count; j++) {
                                ((PointerChange) changes.get(j)).consume();
                            }
                            return;
                        }
                    }

                    PointerChange first = (PointerChange) changes.get(0);
                    first.consume();
                    long upTime = first.uptimeMillis;
                    PointerChange pending = this.pendingDown;
                    pending.getClass();
                    this.handleSingleChange(upTime, pending);
                    return;
                }

                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    // Otherwise, a change for which isActive is false triggers the checks below.
                    // If every change is active, the press ends after the loop.
                    if (!GestureUtils.isActive((PointerChange) changes.get(i))) {
                        // slop comes from computeSlop for this event's time. A consumed candidate,
                        // or one for which isWithinSlop returns true, clears this tracker.
                        long slop = this.computeSlop(timeMillis);
                        int count = changes.size();
                        for (int j = 0; j < count; j++) {
                            PointerChange candidate = (PointerChange) changes.get(j);
                            if (candidate.isConsumed() || GestureUtils.isWithinSlop(candidate, timeMillis, slop)) {
                                this.resetGesture(false);
                                return;
                            }
                        }
                        return;
                    }
                }

                PointerChange first = (PointerChange) changes.get(0);
                first.consume();
                long upTime = first.uptimeMillis;
                PointerChange pending = this.pendingDown;
                pending.getClass();
                this.handleSingleChange(upTime, pending);
                return;
            }

            // A press starts only when isSinglePointer(rawEvent, true) holds. Otherwise the event
            // leaves this tracker unchanged.
            if (PointerEvents.isSinglePointer(rawEvent, true)) {
                PointerChange firstDown = (PointerChange) rawEvent.changes.items.get(0);
                firstDown.consume();
                this.pendingDown = firstDown;
                if (this.enabled) {
                    Job pendingJob = this.upJob;
                    // Same 40 ms test as in onPointerEvent, here against lastDownTime and upJob.
                    if (pendingJob != null && pendingJob.isActive()) {
                        ((ViewTimings) LocalValues.currentValueOf(this, TouchDefaults.SLOP)).getClass();
                        // a press this soon after the last one is deferred
                        if (firstDown.uptimeMillis - this.lastDownTime < 40L) {
                            this.downPending = true;
                            return;
                        }

                        this.upPending = true;

                        Job job = this.upJob;
                        if (job != null) {
                            job.cancel(null);
                        }

                        this.upJob = null;
                    }

                    this.movePending = false;
                    this.startSingle(firstDown);
                    return;
                }
            }
        } else if (eventType == l16.Final && this.pendingDown != null && !this.movePending) {
            List changes = rawEvent.changes.items;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                PointerChange change = (PointerChange) changes.get(i);
                if (change.isConsumed() && change != this.pendingDown) {
                    this.resetGesture(false);
                    return;
                }
            }
        }
    }
}

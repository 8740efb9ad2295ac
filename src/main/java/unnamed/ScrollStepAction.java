/*
 * One frame of an animated scroll towards a target index in a lazy list. The frame moves the list
 * by the change in animated position since the last applied offset, clamped to a signed bound. It
 * commits the animation when the move was only partly consumed or the position passes a threshold,
 * and jumps the index closer by minGap after repeated steps. Reaching the target throws
 * ScrollException, while getting stuck snaps to the index and clears the settled flag. State
 * shared with the caller lives in the mutable OffsetRef, BoolFlag and CounterHolder objects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollStepAction implements Function1 {
    public final LazyAnimateScrollScope target;
    public final int index;
    public final float bound;
    public final OffsetRef offsetRef;
    public final BoolFlag settledFlag;
    public final boolean reversed;
    public final float snapThreshold;
    public final CounterHolder stepCounter;
    public final int minGap;
    public final ValueRef errorFactory;

    public ScrollStepAction(LazyAnimateScrollScope target, int index, float bound, OffsetRef offsetRef, BoolFlag settledFlag, boolean reversed, float snapThreshold, CounterHolder stepCounter, int minGap, ValueRef errorFactory) {
        this.target = target;
        this.index = index;
        this.bound = bound;
        this.offsetRef = offsetRef;
        this.settledFlag = settledFlag;
        this.reversed = reversed;
        this.snapThreshold = snapThreshold;
        this.stepCounter = stepCounter;
        this.minGap = minGap;
        this.errorFactory = errorFactory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnimationScope scrollScope = (AnimationScope) obj;
        LazyAnimateScrollScope scrollController = this.target;
        int index = this.index;
        boolean atBound = Helpers.isAtBound(scrollController, index);
        BoolFlag settledFlag = this.settledFlag;
        boolean reversed = this.reversed;
        if (!atBound) {
            // Clamp the current position to the bound on its side
            float clamped = this.bound;
            if (clamped > 0.0f) {
                float position = ((Number) scrollScope.position.getValue()).floatValue();
                if (!(position > clamped)) {
                    clamped = position;
                }
            } else {
                float position = ((Number) scrollScope.position.getValue()).floatValue();
                if (!(position < clamped)) {
                    clamped = position;
                }
            }
            OffsetRef offsetRef = this.offsetRef;
            // offsetRef holds how much has already been applied, so only the new part is scrolled:
            // offset 30 and clamped 50 give a delta of 20.
            float delta = clamped - offsetRef.value;
            float consumed = scrollController.step(delta);
            // If this step reached or got stuck at the index, the rest is skipped and the checks
            // after this block decide the outcome.
            if (!Helpers.isAtBound(scrollController, index) && !Helpers.isStuck(reversed, scrollController, index)) {
                // A partial consume means the list could not move the full amount, so the
                // animation is committed and the settled flag is cleared.
                if (delta == consumed) {
                    offsetRef.value += delta;
                    float snapThreshold = this.snapThreshold;
                    if (reversed) {
                        // Reversed scrolling commits once the position rises above the threshold,
                        // forward scrolling once it falls below its negation.
                        if (((Number) scrollScope.position.getValue()).floatValue() > snapThreshold) {
                            scrollScope.commit();
                        }
                    } else if (((Number) scrollScope.position.getValue()).floatValue() < (-snapThreshold)) {
                        scrollScope.commit();
                    }
                    CounterHolder counterHolder = this.stepCounter;
                    int steps = counterHolder.value;
                    int minGap = this.minGap;
                    if (reversed) {
                        // The step counter is only read in this class; at two or more steps, a
                        // target more than minGap items away is approached by jumping to the item
                        // minGap short of it.
                        if (steps >= 2 && index - scrollController.getStart() > minGap) {
                            scrollController.setIndex(index - minGap);
                        }
                    } else if (steps >= 2 && scrollController.getEnd() - index > minGap) {
                        scrollController.setIndex(index + minGap);
                    }
                } else {
                    scrollScope.commit();
                    settledFlag.value = false;
                    return Unit.INSTANCE;
                }
            }
        }
        // The stuck case wins over the at-bound case: the index is set directly, the flag cleared
        // and the animation committed.
        if (Helpers.isStuck(reversed, scrollController, index)) {
            scrollController.setIndex(index);
            settledFlag.value = false;
            scrollScope.commit();
        } else if (Helpers.isAtBound(scrollController, index)) {
            // The exception carries the position lookup for the index and the value held in
            // errorFactory, so the caller must be ready to catch it.
            throw new ScrollException(scrollController.indexOf(index), (ns) this.errorFactory.value);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Chooses animation timing for a swipe offset from the interactions that start and end a gesture.
 * Three timed specs are built once at class load.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public abstract class SwipeAnimations {

   public static final TimedSpec fastSpec;
   public static final TimedSpec slowSpec;
   public static final TimedSpec mediumSpec;

   static {
      // The curve is shared by slowSpec and mediumSpec; fastSpec uses the linear curve instead.
      CubicBezierEasing easing = new CubicBezierEasing(0.4F, 0.0F, 0.6F, 1.0F);
      fastSpec = new TimedSpec(120, 0, EasingCurves.LINEAR);
      slowSpec = new TimedSpec(150, 0, easing);
      mediumSpec = new TimedSpec(120, 0, easing);
   }

   /**
    * A non-null current interaction decides alone: press, EmptyMarker2, hover or drag start pick
    * fastSpec, and any other current type leaves no spec. previous is consulted only when current
    * is null. Press, EmptyMarker2 or drag then pick slowSpec, and hover picks mediumSpec.
    */
   public static final Object animateOffset(FloatAnimator animatable, float target, Interaction previous, Interaction current, SuspendLambdaBase continuation) {
      TimedSpec spec = null;
      if (current != null) {
         if (current instanceof PressStart || current instanceof EmptyMarker2
                 || current instanceof HoverEnter || current instanceof DragStart) {
            spec = fastSpec;
         }
      } else if (previous != null) {
         if (previous instanceof PressStart || previous instanceof EmptyMarker2) {
            spec = slowSpec;
         } else if (previous instanceof HoverEnter) {
            spec = mediumSpec;
         } else if (previous instanceof DragStart) {
            spec = slowSpec;
         }
      }

      if (spec != null) {
         Object result = FloatAnimator.animateTo(animatable, new Float(target), spec, continuation, 12);
         // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; a finished
         // animation maps to Unit.
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      } else {
         // With no matching spec, the animator's own animate path is used instead of a timed spec.
         Object result = animatable.animate(continuation, new Float(target));
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
   }

}

package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public abstract class SwipeAnimations {

   public static final TweenSpec fastSpec;
   public static final TweenSpec slowSpec;
   public static final TweenSpec mediumSpec;

   static {
      CubicBezierEasing easing = new CubicBezierEasing(0.4F, 0.0F, 0.6F, 1.0F);
      fastSpec = new TweenSpec(120, 0, Easings.LINEAR);
      slowSpec = new TweenSpec(150, 0, easing);
      mediumSpec = new TweenSpec(120, 0, easing);
   }

   /**
    * A non-null current marker decides on its own. If it is not one of the four markers, previous
    * is ignored and the default animation runs. Only with no current marker does previous choose
    * slow (150 ms) or medium (120 ms) eased specs.
    */
   public static final Object animateOffset(Animatable animatable, float target, Interaction previous, Interaction current, SuspendLambdaBase continuation) {
      TweenSpec spec = null;
      if (current != null) {
         if (current instanceof StartMarker || current instanceof EmptyMarker2
                 || current instanceof EndMarker || current instanceof NoneMarker) {
            spec = fastSpec;
         }
      } else if (previous != null) {
         if (previous instanceof StartMarker || previous instanceof EmptyMarker2) {
            spec = slowSpec;
         } else if (previous instanceof EndMarker) {
            spec = mediumSpec;
         } else if (previous instanceof NoneMarker) {
            spec = slowSpec;
         }
      }

      if (spec != null) {
         Object result = Animatable.animateWithSpec(animatable, new FloatOffset(target), spec, continuation, 12);
         // The suspended marker is returned so the coroutine can suspend. Otherwise Unit is
         // returned.
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      } else {
         Object result = animatable.animate(continuation, new FloatOffset(target));
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
   }

}

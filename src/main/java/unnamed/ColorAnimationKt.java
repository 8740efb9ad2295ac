/*
 * Animates a packed color value toward its target through a vector converter that is kept across
 * recompositions for the color's color space.
 */
package unnamed;

import androidx.compose.runtime.State;

public abstract class ColorAnimationKt {
    static {
        AnimationSpecs.spring(0.0f, 0.0f, null, 7);
    }

    public static final State colorAnimation(long j, Object reference2, Composer composer) {
        // The converter depends only on the color space, so it is rebuilt when the target's color
        // space changes or nothing is remembered yet; a change of color within the same space
        // reuses it.
        boolean changed = composer.changed(Color.getColorSpace(j));
        Object remembered = composer.rememberedValue();
        if (changed || remembered == CompositionLocals.EMPTY) {
            remembered = new VectorConverter(LabColor.COLOR_TO_VECTOR, new SwitchLambda(Color.getColorSpace(j), 12));
            composer.updateRememberedValue(remembered);
        }
        return AnimationStates.animateValueAsState(new Color(j), (VectorConverter) remembered, reference2, null, "ColorAnimation", composer, 0, 8);
    }
}

package unnamed;

public abstract class ColorAnimationKt {
    static {
        AnimationSpecFactory.spring(0.0f, 0.0f, null, 7);
    }

    public static final AnimatedState colorAnimation(long j, Reference2 reference2, Composer composer) {
        boolean changed = composer.changed(Color.getColorSpace(j));
        Object remembered = composer.rememberedValue();
        if (changed || remembered == CompositionLocals.EMPTY) {
            remembered = new ColorConverter(ComposeApplier.COLOR_TO_VECTOR, new SwitchLambda(Color.getColorSpace(j), 12));
            composer.updateRememberedValue(remembered);
        }
        return AnimationStates.animateValueAsState(new Color(j), (ColorConverter) remembered, reference2, null, "ColorAnimation", composer, 0, 8);
    }
}

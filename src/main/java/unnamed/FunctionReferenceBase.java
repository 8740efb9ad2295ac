/*
 * Base for a two-argument function reference. Invoking it ignores both arguments and returns the
 * result of the subclass's run method. It reports itself as its own reflected callable.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class FunctionReferenceBase extends SyntheticPropertyReference implements Function2 {
    public FunctionReferenceBase() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return run();
    }

    // forwards to the same method on the reflected callable
    public final void invokeReflected() {
        ((FunctionReferenceBase) getReflected()).invokeReflected();
    }

    public abstract Object run();

    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        // Touching the factory instance fails with NullPointerException if it is unset; otherwise
        // this object itself is returned as the reflected form.
        ClassRefFactory.instance.getClass();
        return this;
    }
}

package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A bound reference to a no-argument method of its receiver, as a screen's callback (kind 1
 * DiscoverViewModel::openSubscription, kind 2 EpisodeAccessViewModel::onError, a paywall's close):
 * invoke calls the method that the reference names on the receiver.
 */
public final class Analytics3 extends x43 implements Function0 {
    public final int kind;
    private final Class<?> ownerClass;

    public Analytics3(int arity, Object receiver, Class owner, String name, String sig, int flags, int kind) {
        super(arity, flags, owner, receiver, name, sig);
        this.kind = kind;
        this.ownerClass = owner;
    }

    @Override
    public Object invoke() {
        try {
            Method method = ownerClass.getDeclaredMethod(getName());
            method.setAccessible(true);
            method.invoke(getBoundReceiver());
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No method " + getName() + " in " + ownerClass.getName(), e);
        }
        return Unit.INSTANCE;
    }
}

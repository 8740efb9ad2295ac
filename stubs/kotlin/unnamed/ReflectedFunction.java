// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl as the decompiled code builds it (a bound method reference such as viewModel::navigateUp): calls the named method.
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Calls the referenced method by reflection, unlike Kotlin's compiled references, which call it
 * directly; a void result becomes Unit.
 */
public class ReflectedFunction extends x43 implements Function0, Function1, Function2, CallableRef {
    /** Which of the merged reference classes the call site built; the reference itself is named by owner, name and signature. */
    public final int kind;
    private final Class ownerClass;
    private Method method;

    public ReflectedFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.ownerClass = owner;
        this.kind = kind;
    }

    private Method target(int argumentCount) {
        if (method != null) {
            return method;
        }
        String signature = getSignature();
        String jvmName = signature.substring(0, signature.indexOf('('));
        for (Class type = ownerClass; type != null; type = type.getSuperclass()) {
            for (Method candidate : type.getDeclaredMethods()) {
                if (!candidate.getName().equals(jvmName)) {
                    continue;
                }
                int count = candidate.getParameterCount();
                boolean isStatic = Modifier.isStatic(candidate.getModifiers());
                // Only the name and parameter count are matched, not the full signature; a static
                // method counts the receiver as an extra first parameter.
                if ((isStatic && count == argumentCount + 1) || (!isStatic && count == argumentCount)) {
                    candidate.setAccessible(true);
                    method = candidate;
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("No method " + signature + " in " + ownerClass.getName());
    }

    private Object callTarget(Object... arguments) {
        Method m = target(arguments.length);
        try {
            if (Modifier.isStatic(m.getModifiers())) {
                Object[] all = new Object[arguments.length + 1];
                all[0] = getBoundReceiver();
                System.arraycopy(arguments, 0, all, 1, arguments.length);
                return result(m, m.invoke(null, all));
            }
            return result(m, m.invoke(getBoundReceiver(), arguments));
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object result(Method m, Object value) {
        return m.getReturnType() == void.class ? kotlin.Unit.INSTANCE : value;
    }

    @Override
    public Object invoke() {
        return callTarget();
    }

    @Override
    public Object invoke(Object first) {
        return callTarget(first);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return callTarget(first, second);
    }
}

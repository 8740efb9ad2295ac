/*
 * Dynamic-proxy handler that sends each interface call to a per-method handler cached in the
 * registry. Methods declared by Object run on this handler itself, and methods the global policy
 * marks as direct skip the cache. Any other method looks up or builds a MethodHandlerHolder, using
 * a plain lock object as a placeholder so that one thread builds each handler while the others
 * wait on it. The handler found is then invoked with a new MethodCall.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {

    public final Object[] emptyArgs;

    public final ServiceRegistry registry;

    public ProxyInvocationHandler(ServiceRegistry registry) {
        emptyArgs = new Object[0];
        this.registry = registry;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args)
            throws IllegalAccessException,
                    InstantiationException,
                    NoSuchMethodException,
                    InvocationTargetException {

        // equals, hashCode and toString are answered by this handler and are not forwarded.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }

        // The proxy passes null for methods without parameters; the shared empty array spares the
        // later code a null check.
        if (args == null) {
            args = emptyArgs;
        }

        ProxyPolicy policy = ProxyConfig.policy;

        if (policy.isDirect(method)) {
            return policy.invokeDirect(method, proxy, args);
        }

        ServiceRegistry reg = registry;

        while (true) {
            Object entry = reg.cache.get(method);
            MethodHandlerHolder handler = null;

            if (entry instanceof MethodHandlerHolder) {
                handler = (MethodHandlerHolder) entry;
            } else {
                if (entry == null) {
                    // A placeholder lock marks a handler that is still being created.
                    Object lock = new Object();
                    synchronized (lock) {
                        // putIfAbsent picks one builder: only the thread whose lock was stored
                        // builds the handler, and it holds that lock meanwhile, so waiters block
                        // until the real handler replaces it.
                        Object prev = reg.cache.putIfAbsent(method, lock);
                        if (prev == null) {
                            boolean ok = false;
                            try {
                                handler = MethodHandlerHolder.create(reg, method);
                                ok = true;
                            } finally {
                                // A failed build removes the placeholder so a later call can
                                // retry; the exception still propagates.
                                if (!ok) {
                                    reg.cache.remove(method);
                                }
                            }
                            reg.cache.put(method, handler);
                        }
                        // For a thread that lost the race, entry becomes the other thread's lock;
                        // for the winner, prev is null but handler is already set, so no waiting
                        // follows.
                        entry = prev;
                    }
                }

                if (handler == null) {
                    Object monitor = entry;
                    synchronized (monitor) {
                        Object refreshed = reg.cache.get(method);
                        // The entry is gone only if the builder failed; the loop then starts over,
                        // and this thread may build the handler itself.
                        if (refreshed == null) {
                            continue;
                        }
                        handler = (MethodHandlerHolder) refreshed;
                    }
                }
            }

            BoundMethodHandler bound = (BoundMethodHandler) handler;
            MethodCall call = new MethodCall(bound.target, proxy, args, bound.config, bound.extra);
            return bound.invoke(call, args);
        }
    }
}

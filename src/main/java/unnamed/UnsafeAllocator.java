/*
 * Picks once, at class load, a reflective strategy for creating instances. It tries
 * sun.misc.Unsafe allocateInstance first, then the private newInstance of ObjectStreamClass, then
 * that of ObjectInputStream, and otherwise a fallback. The result is published as INSTANCE, and
 * every newInstance call goes through it.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class UnsafeAllocator {
    public static final UnsafeAllocator INSTANCE;
    public abstract Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException;

    static {
        UnsafeAllocator unsafeAllocator;
        try {
            // Any exception here, such as a missing class or denied access, moves on to the next
            // strategy.
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            // theUnsafe is a static field, so it is read with a null target.
            Object obj = declaredField.get(null);
            unsafeAllocator = new ReflectiveUnsafeAllocator(obj, cls.getMethod("allocateInstance", Class.class));
        } catch (Exception unsafeError) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // The constructor id for Object is looked up once here and kept for every later
                // allocation.
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                unsafeAllocator = new ConstructorIdAllocator(declaredMethod2, intValue);
            } catch (Exception constructorIdError) {
                try {
                    // The last reflective option before the fallback.
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    unsafeAllocator = new ObjectInputStreamAllocator(declaredMethod3);
                } catch (Exception objectStreamError) {
                    unsafeAllocator = new FallbackAllocator();
                }
            }
        }
        // Every branch sets unsafeAllocator, so INSTANCE is assigned exactly once, whichever
        // strategy was chosen.
        INSTANCE = unsafeAllocator;
    }
}

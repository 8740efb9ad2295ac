// Stand-in for Gson's Dalvik allocator: ObjectStreamClass.newInstance with the constructor id of Object.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ConstructorIdAllocator extends UnsafeAllocator {
    private final Method newInstance;
    private final int constructorId;

    public ConstructorIdAllocator(Method newInstance, int constructorId) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }

    @Override
    public Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        return newInstance.invoke(null, cls, constructorId);
    }
}

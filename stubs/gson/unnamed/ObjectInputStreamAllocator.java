// Stand-in for Gson's older Dalvik allocator: ObjectInputStream.newInstance with Object as the constructor's class.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectInputStreamAllocator extends UnsafeAllocator {
    private final Method newInstance;

    public ObjectInputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        return newInstance.invoke(null, cls, Object.class);
    }
}

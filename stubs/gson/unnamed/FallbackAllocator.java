// Stand-in for Gson's last-resort allocator: no way to make an instance without a constructor is known.
package unnamed;

public final class FallbackAllocator extends UnsafeAllocator {
    @Override
    public Object newInstance(Class cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls
                + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
    }
}

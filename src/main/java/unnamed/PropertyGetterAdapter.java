/*
 * Reads a bound property through a Kotlin property reference. For variant 4, get returns the
 * receiver's simple class name. For every other variant, it returns the current value of the
 * receiver cast to a Compose State.
 */
package unnamed;

public final class PropertyGetterAdapter extends kotlin.jvm.internal.PropertyReference0 {
    public final int variant;

    public PropertyGetterAdapter(int i, int i2, Class cls, Object obj, String str, String str2) {
        // The first int is forwarded as the reference flags and the second becomes variant.
        // Receiver, owner class, name and signature all go to PropertyReference0.
        super(obj, cls, str, str2, i);
        this.variant = i2;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        switch (i) {
            case 0:
                return ((androidx.compose.runtime.State) this.receiver).getValue();
            case 1:
                return ((androidx.compose.runtime.State) this.receiver).getValue();
            case 2:
                return ((androidx.compose.runtime.State) this.receiver).getValue();
            case 3:
                return ((androidx.compose.runtime.State) this.receiver).getValue();
            case 4:
                return this.receiver.getClass().getSimpleName();
            case 5:
                return ((androidx.compose.runtime.State) this.receiver).getValue();
            case 6:
                return ((androidx.compose.runtime.State) this.receiver).getValue();
        }
        // Any variant without a case, such as 7, also reads State.getValue, so a receiver that is
        // not a State throws ClassCastException.
        return ((androidx.compose.runtime.State) this.receiver).getValue();
    }
}

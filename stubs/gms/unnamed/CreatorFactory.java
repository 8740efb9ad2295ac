// Stand-in for Play services' merged SafeParcelable creator: kind 13 reads a MessengerParcelable (its binder).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.lang.reflect.Array;

public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Class<?> parcelType() {
        switch (kind) {
            case 13:
                return type("unnamed.MessengerParcelable");
            default:
                throw new UnsupportedOperationException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Class<?> type = parcelType();
        try {
            // Reads only one strong binder, with no safe-parcel object header, unlike Play
            // services' SafeParcelable creators, which read and validate one.
            return type.getConstructor(IBinder.class).newInstance(parcel.readStrongBinder());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) Array.newInstance(parcelType(), size);
    }
}

package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Checks of generated serializers. */
public final class SerializationUtils {
    private SerializationUtils() {
    }

    /** Throws the MissingFieldException that names each required field absent from the seen mask. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** Throws the MissingFieldException for the required fields of goldenMask absent from mask. */
    public static void throwMissingField(int mask, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(mask, goldenMask, descriptor);
    }

    /** The VolumeUp icon (sound on). */
    public static VectorIcon volumeUp() {
        return IconShapes.volumeUp();
    }

    /** Whether the text holds a span of the given type. */
    public static boolean hasSpan(android.text.Spanned spanned, Class<?> type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }
}

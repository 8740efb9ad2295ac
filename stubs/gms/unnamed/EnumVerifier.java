// Stand-in for the enum verifier of a Play services protobuf-lite message (renamed): the enum of SettingsMessage's two
// options, whose numbers DirectBootUtils.mapCode maps; a number is in range when it maps to a constant.
package unnamed;

import com.google.protobuf.Internal;

public final class EnumVerifier implements Internal.EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();

    @Override
    public boolean isInRange(int number) {
        return DirectBootUtils.mapCode(number) != 0;
    }
}

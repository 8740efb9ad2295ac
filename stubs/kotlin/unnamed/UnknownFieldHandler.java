// Stand-in for the throw helpers of kotlinx.serialization and kotlin-stdlib (unknown element index, no matching when branch, null value) that the decompiled code calls under one name.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class UnknownFieldHandler {
    private UnknownFieldHandler() {
    }

    /** A generated serializer met an element index that its class does not declare. */
    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void handleUnknown(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A required value was null. */
    public static void q(String message) {
        throw new NullPointerException(message);
    }

    /** An array held null at the index that the message names. */
    public static void reject(String message) {
        throw new NullPointerException(message);
    }
}

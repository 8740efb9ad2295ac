// Stand-in for kotlin.ResultKt's result checks as the decompiled code names them: hands on to kotlin-stdlib.
package unnamed;

public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure's exception when value is a failed Result; does nothing otherwise. */
    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }

    public static void throwIfFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }

    /** kotlin-stdlib's error for a call that returned where its type says that it never returns. */
    public static RuntimeException nothingValueError() {
        return new kotlin.KotlinNothingValueException();
    }
}

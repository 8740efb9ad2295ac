// Stand-in for kotlin.ResultKt's result checks as the decompiled code names them: hands on to kotlin-stdlib.
package unnamed;

public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure's exception when value is a failed Result (kotlin's or the first commit's OperationFailure); does nothing otherwise. */
    public static void throwOnFailure(Object value) {
        if (value instanceof OperationFailure) {
            throw sneaky(((OperationFailure) value).exception);
        }
        kotlin.ResultKt.throwOnFailure(value);
    }

    public static void throwIfFailure(Object value) {
        throwOnFailure(value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable error) throws T {
        throw (T) error;
    }

    /** kotlin-stdlib's error for a call that returned where its type says that it never returns. */
    public static RuntimeException nothingValueError() {
        return new kotlin.KotlinNothingValueException();
    }
}

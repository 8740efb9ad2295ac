// Stand-in for kotlin.Result's companion object as the decompiled code reads it before Result.success(value)
// (its class takes a DefaultConstructorMarker: ConstructorGuard).
package unnamed;

public final class AbsentKt {
    private AbsentKt() {
    }

    public static final ConstructorGuard ABSENT = new ConstructorGuard(null);
}

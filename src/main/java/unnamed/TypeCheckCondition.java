/*
 * A Condition whose a() calls checker.Q0 with holder.a cast to t94 and the stored index, so the
 * answer is recomputed on every call.
 */
package unnamed;

public final class TypeCheckCondition implements Condition {
    public final x94 checker;
    public final ee6 holder;
    public final int index;

    public TypeCheckCondition(x94 checker, ee6 holder, int index) {
        this.checker = checker;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final boolean a() {
        return this.checker.Q0((t94) this.holder.a, this.index);
    }
}

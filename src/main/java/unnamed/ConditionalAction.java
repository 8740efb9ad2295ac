/*
 * Checks which of two result types it was given. For either type it only null-checks the owner;
 * any other type ends in Unreachable.noWhenBranch.
 */
package unnamed;

public final class ConditionalAction implements b08 {
    public final t00 owner;
    public final qn3 result;

    public ConditionalAction(t00 t00Var, qn3 qn3Var) {
        this.owner = t00Var;
        this.result = qn3Var;
    }

    @Override
    public final void a() {
        if (this.result instanceof ek7) {
            this.owner.getClass();
        } else if (this.result instanceof cj2) {
            this.owner.getClass();
        } else {
            Unreachable.noWhenBranch();
        }
    }
}

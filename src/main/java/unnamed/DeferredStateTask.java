/*
 * Deferred action over a named entry of a StateOwner and a BoolFlag; the constructor overload used
 * picks the behaviour. Kind 0 pushes the flag's current value to the owner under the name. Kind 1
 * raises the flag and then clears the name.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredStateTask implements Function0 {
    public final int kind;
    public final BoolFlag flag;
    public final StateOwner owner;
    public final String name;

    public DeferredStateTask(BoolFlag flag, StateOwner owner, String name) {
        // The flag-first overload always produces kind 1, the owner-first overload at the bottom
        // produces kind 0.
        this.kind = 1;
        this.flag = flag;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String name = this.name;
        StateOwner owner = this.owner;
        BoolFlag flag = this.flag;
        switch (kind) {
            case 0:
                // The flag is read when the task runs, not when it is built, so later changes to
                // it are seen.
                owner.update(name, flag.value);
                break;
            default:
                // The flag is set before clear runs, so anything reading it during the clear
                // already sees true.
                flag.value = true;
                owner.clear(name);
                break;
        }
        return Unit.INSTANCE;
    }

    public DeferredStateTask(StateOwner owner, BoolFlag flag, String name) {
        this.kind = 0;
        this.owner = owner;
        this.flag = flag;
        this.name = name;
    }
}

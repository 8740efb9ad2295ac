// Stand-in for androidx.fragment.app.SpecialEffectsController: runs the enter and exit effects of fragment operations.
package androidx.fragment.app;

public abstract class SpecialEffectsController {
    public static class Operation {
        public final Fragment fragment;

        public Operation(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public String toString() {
            return "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {fragment = " + fragment + "}";
        }
    }
}

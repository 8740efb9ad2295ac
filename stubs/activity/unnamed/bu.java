// Stand-in for activity-ktx's viewModels() producers (merged lambda bu): kind 0 the activity's view-model store,
// 1 its default factory, 2 its default creation extras.
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class bu implements Function0<Object> {
    public final int a;
    public final ComponentActivity b;

    public bu(ComponentActivity activity, int kind) {
        this.b = activity;
        this.a = kind;
    }

    @Override
    public Object invoke() {
        switch (a) {
            case 0:
                return b.getViewModelStore();
            case 1:
                return b.getDefaultViewModelProviderFactory();
            default:
                return b.getDefaultViewModelCreationExtras();
        }
    }
}

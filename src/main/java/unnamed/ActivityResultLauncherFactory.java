package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncherFactory extends Releasable {
    public final ValueFunction $callbackProvider;
    public final Fragment $this_registerForActivityResult;
    public final ResultCallback $registry;
    public final ResultContract $resultContract;
    public final AtomicReference<ResultLauncher> $returnedLauncher;

    public ActivityResultLauncherFactory(Fragment fragment, ValueFunction callbackProvider, AtomicReference<ResultLauncher> atomicReference, ResultContract resultContract, ResultCallback resultCallback) {
        this.$this_registerForActivityResult = fragment;
        this.$callbackProvider = callbackProvider;
        this.$returnedLauncher = atomicReference;
        this.$resultContract = resultContract;
        this.$registry = resultCallback;
    }

    @Override
    public final void release() {
        Fragment fragment = this.$this_registerForActivityResult;
        String key = fragment.generateActivityResultKey();
        ResultLauncher launcher = ((ResultRegistry) this.$callbackProvider.apply(null)).register(key, fragment, this.$resultContract, this.$registry);
        this.$returnedLauncher.set(launcher);
    }
}

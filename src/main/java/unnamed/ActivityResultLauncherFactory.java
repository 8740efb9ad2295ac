/*
 * Defers registering a fragment's activity-result launcher until release runs. At that point it
 * asks the stored provider for an ActivityResultRegistry and registers the stored contract and
 * callback under a key from the fragment, with the fragment as lifecycle owner. The launcher is
 * then published through the shared AtomicReference. The field named $registry holds the result
 * callback passed to register.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncherFactory extends Releasable {
    public final Function $callbackProvider;
    public final Fragment $this_registerForActivityResult;
    public final ActivityResultCallback $registry;
    public final ActivityResultContract $resultContract;
    public final AtomicReference<ActivityResultLauncher> $returnedLauncher;

    public ActivityResultLauncherFactory(Fragment fragment, Function callbackProvider, AtomicReference<ActivityResultLauncher> atomicReference, ActivityResultContract resultContract, ActivityResultCallback resultCallback) {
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
        // The provider is called with null on each release, so the registry is fetched at release
        // time rather than at construction.
        ActivityResultLauncher launcher = ((ActivityResultRegistry) this.$callbackProvider.apply(null)).register(key, fragment, this.$resultContract, this.$registry);
        // Replaces any launcher stored earlier, so readers of the reference see the latest
        // registration.
        this.$returnedLauncher.set(launcher);
    }
}

/*
 * Converts an Android Bundle into a value, taking a Kotlin Continuation the way suspend functions
 * do.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.os.Bundle;

public interface BundleConverter {
    Object fromBundle(Bundle bundle, Continuation continuation);
}

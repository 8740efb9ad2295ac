// Stand-in for androidx.hilt.navigation.compose: the factory that builds Hilt view models for a composition's owner.
package androidx.hilt.navigation.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * For an owner with a default factory: the activity's factory, which the app's dependency graph gives
 * (it builds the @HiltViewModel classes), or the owner's own when the activity has none. Else null.
 */
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    if (viewModelStoreOwner !is HasDefaultViewModelProviderFactory) return null
    val context = runCatching { unnamed.AndroidLocals.context.current }.getOrNull()
    val activity = context?.findActivity()
    return if (activity is HasDefaultViewModelProviderFactory && activity !== viewModelStoreOwner) {
        activity.defaultViewModelProviderFactory
    } else {
        viewModelStoreOwner.defaultViewModelProviderFactory
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}

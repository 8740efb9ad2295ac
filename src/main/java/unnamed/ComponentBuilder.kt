package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.managers.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.ViewModelProviders

/**
 * Builds the component of one view model (kind 17) from the app's and the activity's retained
 * components and the view model's saved state handle, which must be given first (handleSet).
 */
class ComponentBuilder(
    @JvmField val singletonComponent: ApiModule,
    @JvmField var handleSet: Boolean,
    @JvmField val activityRetainedComponent: Any,
    @JvmField val kind: Int
) : ViewModelComponentBuilder {
    private var handle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply {
        this.handle = handle
        handleSet = true
    }

    override fun build(): ViewModelProviders {
        val stateHandle = handle
        if (!handleSet || stateHandle == null) {
            throw IllegalStateException(SavedStateHandle::class.java.canonicalName + " must be set")
        }
        return ViewModelComponent(singletonComponent, activityRetainedComponent, stateHandle)
    }
}

// Stand-in for Hilt's component builders: how an activity's retained component, its activity component and a view model's component are asked for.
package dagger.hilt.android.internal.managers

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

/** The application's component gives the builder of an activity's retained component. */
interface ActivityRetainedComponentBuilderEntryPoint {
    fun retainedComponentBuilder(): ActivityRetainedComponentBuilder
}

interface ActivityRetainedComponentBuilder {
    fun savedStateHandleHolder(holder: unnamed.SavedStateHandleHolder): ActivityRetainedComponentBuilder
    fun build(): Any
}

/** An activity's retained component gives the builder of its activity component. */
interface ActivityComponentBuilderEntryPoint {
    fun activityComponentBuilder(): ActivityComponentBuilder
}

interface ActivityComponentBuilder {
    fun activity(activity: Activity): ActivityComponentBuilder
    fun build(): Any
}

/** Builds the component of one view model, from its saved state handle. */
interface ViewModelComponentBuilder {
    fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder
    fun build(): ViewModelProviders
}

/** A view model's component: the provider of each view model the graph builds, by class name. */
interface ViewModelProviders {
    fun viewModelProviders(): Map<String, Provider<*>>
}

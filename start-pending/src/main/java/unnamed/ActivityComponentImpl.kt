package unnamed

import android.app.Activity
import dagger.hilt.android.internal.managers.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentBuilder

/**
 * An activity's retained component: it lives while the activity's view models do (across
 * configuration changes) and builds the activity's component.
 */
class ActivityRetainedComponentImpl(
    @JvmField val singletonComponent: ApiModule,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder
) : ActivityComponentBuilderEntryPoint {
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        override fun build(): Any = ActivityComponentImpl(
            singletonComponent, this@ActivityRetainedComponentImpl,
            activity ?: throw IllegalStateException(Activity::class.java.canonicalName + " must be set")
        )
    }

    class Builder(private val singletonComponent: ApiModule) : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = apply { this.holder = holder }

        override fun build(): Any = ActivityRetainedComponentImpl(
            singletonComponent,
            holder ?: throw IllegalStateException(SavedStateHandleHolder::class.java.canonicalName + " must be set")
        )
    }
}

/**
 * An activity's component: the app's and the retained components it was built from, and the view
 * models the graph builds (their names). AppActivityContextListener fills the activity's fields
 * from it.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: ApiModule,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl,
    @JvmField val activity: Activity
) : qx1 {
    override fun viewModelKeys(): Set<String> = ViewModelKeys.VIEW_MODELS.keys
}

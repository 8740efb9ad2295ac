package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.managers.ViewModelProviders
import javax.inject.Provider
import usecase.JoinUseCase
import usecase.StoredFlags

/**
 * The component of one view model: its saved state handle, the app's component (apiModule), the
 * factories and helpers that live as long as the view model, and a provider of every view model
 * the graph builds (SwitchingProvider, by binding id). [activityRetainedComponent] is the
 * activity's retained component (ActivityRetainedComponentImpl) that the view model lives under;
 * nothing here reads it.
 */
class ViewModelComponent(
    @JvmField val apiModule: ApiModule,
    @JvmField val activityRetainedComponent: Any,
    @JvmField val stateHandle: SavedStateHandle
) : ViewModelProviders {
    private fun binding(id: Int): LazyProvider<Any> = SwitchingProvider(apiModule, this, id)

    /** A binding built once for this view model's life. */
    private fun scoped(id: Int): LazyProvider<Any> {
        val provider = binding(id)
        return object : LazyProvider<Any> {
            private val value by lazy { provider.get() }
            override fun get(): Any = value
        }
    }

    @JvmField val playbackPreferencesProvider = scoped(20)
    @JvmField val dialogHelperProvider = scoped(21)
    @JvmField val playerControlsFactoryProvider = scoped(25)
    @JvmField val playerOverlayFactoryProvider = scoped(26)
    @JvmField val checkoutStepFactoryProvider = scoped(28)
    @JvmField val playerSectionFactoryProvider = scoped(12)
    @JvmField val homeSectionFactoryProvider = scoped(13)
    @JvmField val profileSectionFactoryProvider = scoped(14)
    @JvmField val giftsSectionFactoryProvider = scoped(15)
    @JvmField val optionsSectionFactoryProvider = scoped(16)

    private val application: Application
        get() = apiModule.appHolder.context.applicationContext as Application

    /** The view model's own event queue: what it sends waits here for the screen to collect it. */
    private val pendingEvents by lazy { EventTracker() }

    /**
     * The user's stored flags and profile (the app's default preferences, which the start reads
     * for "onboarding_shown" too), with the API for the profile.
     */
    fun preferences(): JoinUseCase = JoinUseCase(
        StoredFlags(application.getSharedPreferences(application.packageName + "_preferences", 0)),
        apiModule.createApiService()
    )

    fun serviceBundle(): ServiceBundle = ServiceBundle(
        apiModule.authRepositoryProvider.get() as AuthRepository, (apiModule.appHolder.context as com.briroto.video.AppDelegate).startupTimeManager, apiModule.flexibleWrapper()
    )

    /** With the API, through which a page reads the user's payment config. */
    fun suspendableSource(): SuspendableSource =
        SuspendableSource(apiModule.authRepositoryProvider.get() as AuthRepository, apiModule.flexibleWrapper())
            .apply { api = apiModule.createApiService() }

    /** The app's event stream (one for the whole app). */
    fun eventChannel(): EventTracker = apiModule.searchProvider.get() as EventTracker

    fun pendingEventChannel(): EventTracker = pendingEvents

    /** The app's system flags, as the session reads them. */
    fun appScope(): AppScope = apiModule.createSessionStore()

    /** The app's event client, as the app component builds it for its own events. */
    fun remoteConfigClient(): RemoteConfigClient = RemoteConfigClient(application, ConfigOptions(2))

    fun flexibleWrapper(): FlexibleWrapper = apiModule.flexibleWrapper()

    fun checkoutBillingClient(): BillingManager = apiModule.billingManagerProvider.get() as BillingManager

    /** What the details screen reads of a movie and the viewer's library. */
    fun libraryState(): MovieDetailsSource = MovieDetailsSource(apiModule.pageRepositoryProvider.get() as PageRepository)

    override fun viewModelProviders(): Map<String, Provider<*>> = ViewModelKeys.VIEW_MODELS.mapValues { binding(it.value) }
}

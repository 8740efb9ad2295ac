package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.managers.ViewModelProviders
import com.briroto.video.auth.ui.AuthViewModel
import com.briroto.video.auth.ui.email.EmailViewModel
import com.briroto.video.auth.ui.email.resetpassword.ResetPasswordViewModel
import com.briroto.video.auth.ui.google.GoogleLoginViewModel
import com.briroto.video.auth.ui.registrationinfo.RegistrationInfoViewModel
import com.briroto.video.gifts.GiftsViewModel
import com.briroto.video.onboarding.OnboardingViewModel
import com.briroto.video.player.ui.PlayerViewModel
import com.briroto.video.ui.feature.discover.DiscoverViewModel
import com.briroto.video.ui.feature.favoritemovies.FavoriteMoviesViewModel
import com.briroto.video.ui.feature.myprofile.MyProfileViewModel
import com.briroto.video.ui.feature.store.StoreViewModel
import javax.inject.Provider
import usecase.JoinUseCase
import usecase.StoredFlags

/**
 * The component of one view model: its saved state handle, the app's component (apiModule), the
 * factories and helpers that live as long as the view model, and a provider of every view model
 * the graph builds (SwitchingProvider, by binding id).
 */
class ViewModelComponent(
    @JvmField val apiModule: ApiModule,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl,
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

    @JvmField val homeSectionFactoryProvider = scoped(12)
    @JvmField val homeBannerFactoryProvider = scoped(13)
    @JvmField val homeRowFactoryProvider = scoped(14)
    @JvmField val homeCardFactoryProvider = scoped(15)
    @JvmField val homeHeaderFactoryProvider = scoped(16)
    @JvmField val playbackPreferencesProvider = scoped(20)
    @JvmField val dialogHelperProvider = scoped(21)
    @JvmField val playerControlsFactoryProvider = scoped(25)
    @JvmField val playerOverlayFactoryProvider = scoped(26)
    @JvmField val checkoutStepFactoryProvider = scoped(28)
    @JvmField val serviceHolderProvider = scoped(43)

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
        apiModule.authRepositoryProvider.get() as AuthRepository, UsageTracker(), apiModule.flexibleWrapper()
    )

    fun suspendableSource(): SuspendableSource =
        SuspendableSource(apiModule.authRepositoryProvider.get() as AuthRepository, apiModule.flexibleWrapper())

    fun contentSource(): ValueHolder2 = ValueHolder2(apiModule.createApiService())

    /** The app's event stream (one for the whole app). */
    fun eventChannel(): EventTracker = apiModule.searchProvider.get() as EventTracker

    fun pendingEventChannel(): EventTracker = pendingEvents

    /** The app's system flags, as the session reads them. */
    fun appScope(): AppScope = apiModule.createSessionStore()

    /** The app's event client, as the app component builds it for its own events. */
    fun remoteConfigClient(): RemoteConfigClient = RemoteConfigClient(application, ConfigOptions(2))

    fun flexibleWrapper(): FlexibleWrapper = apiModule.flexibleWrapper()

    fun checkoutBillingClient(): BillingManager = apiModule.billingManagerProvider.get() as BillingManager

    /** The gifts screen's holder of the page repository. */
    fun variantHolder(): VariantHolder = VariantHolder(target = apiModule.pageRepositoryProvider.get())

    /** What the details screen reads of a movie and the viewer's library. */
    fun libraryState(): MovieDetailsSource = MovieDetailsSource(apiModule.pageRepositoryProvider.get() as PageRepository)

    override fun viewModelProviders(): Map<String, Provider<*>> = VIEW_MODELS.mapValues { binding(it.value) }

    companion object {
        /** Each view model the graph builds, by class name, and its binding id in SwitchingProvider. */
        @JvmField
        val VIEW_MODELS: Map<String, Int> = linkedMapOf(
            RegistrationInfoViewModel::class.java.name to 0,
            AppViewModel::class.java.name to 1,
            AuthViewModel::class.java.name to 2,
            com.briroto.video.ui.feature.settings.SettingsViewModel::class.java.name to 3,
            GiftsViewModel::class.java.name to 4,
            LoadingViewModel::class.java.name to 8,
            EmailViewModel::class.java.name to 9,
            FacebookLoginViewModel::class.java.name to 10,
            HomeViewModel::class.java.name to 11,
            GoogleLoginViewModel::class.java.name to 17,
            SettingsViewModel2::class.java.name to 18,
            MovieDetailsViewModel::class.java.name to 19,
            FavoriteMoviesViewModel::class.java.name to 22,
            MyProfileViewModel::class.java.name to 23,
            PlayerViewModel::class.java.name to 24,
            DiscoverViewModel::class.java.name to 29,
            OnboardingViewModel::class.java.name to 38,
            ResetPasswordViewModel::class.java.name to 39,
            SearchViewModel::class.java.name to 40,
            com.briroto.video.subscription.SubscriptionViewModel::class.java.name to 41,
            ContentViewModel::class.java.name to 42,
            StartViewModel::class.java.name to 44,
            StoreViewModel::class.java.name to 45,
            SubscriptionPageViewModel::class.java.name to 46,
            MovieRecommendationsViewModel::class.java.name to 47,
            PagedViewModel::class.java.name to 48,
            SpecialOfferViewModel::class.java.name to 49,
        )
    }
}

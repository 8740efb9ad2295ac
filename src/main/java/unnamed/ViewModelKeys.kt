package unnamed

/**
 * The view models that the graph builds: each one's class name and its binding id in
 * SwitchingProvider. An activity's view-model factory takes a view model from the graph when its
 * class name is a key here, and any other from its default factory.
 */
object ViewModelKeys {
    @JvmField
    val VIEW_MODELS: Map<String, Int> = linkedMapOf(
        "unnamed.ActorViewModel" to 0,
        "com.briroto.video.ui.AppScreenViewModel" to 1,
        "com.briroto.video.auth.ui.AuthViewModel" to 2,
        "com.briroto.video.ui.feature.settings.SettingsViewModel" to 3,
        "com.briroto.video.gifts.GiftsViewModel" to 4,
        "com.briroto.video.editprofile.EditProfileViewModel" to 8,
        "com.briroto.video.auth.ui.email.EmailViewModel" to 9,
        "unnamed.FacebookLoginViewModel" to 10,
        "com.briroto.video.ui.feature.main.MainViewModel" to 11,
        "com.briroto.video.auth.ui.google.GoogleLoginViewModel" to 17,
        "unnamed.SettingsViewModel2" to 18,
        "unnamed.MovieDetailsViewModel" to 19,
        "com.briroto.video.ui.feature.favoritemovies.FavoriteMoviesViewModel" to 22,
        "com.briroto.video.ui.feature.myprofile.MyProfileViewModel" to 23,
        "com.briroto.video.player.ui.PlayerViewModel" to 24,
        "com.briroto.video.ui.feature.discover.DiscoverViewModel" to 29,
        "com.briroto.video.onboarding.OnboardingViewModel" to 38,
        "com.briroto.video.auth.ui.email.resetpassword.ResetPasswordViewModel" to 39,
        "unnamed.SearchViewModel" to 40,
        "com.briroto.video.subscription.SubscriptionViewModel" to 41,
        "com.briroto.video.ui.feature.shorts.ShortsViewModel" to 42,
        "unnamed.StartViewModel" to 44,
        "com.briroto.video.ui.feature.store.StoreViewModel" to 45,
        "unnamed.SubscriptionPageViewModel" to 46,
        "unnamed.MovieRecommendationsViewModel" to 47,
        "unnamed.PagedViewModel" to 48,
        "unnamed.SpecialOfferViewModel" to 49,
        "unnamed.SplitFlagsState" to 50,
        "com.briroto.video.ui.feature.pushrequest.PushRequestViewModel" to 51,
        "unnamed.MyListViewModel" to 52,
        "unnamed.HomeViewModel" to 53,
        "unnamed.DeepLinkAuthViewModel" to 54,
    )
}

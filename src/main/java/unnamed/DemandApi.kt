/*
 * Declares the client's remote operations. Each member pairs an endpoint name string with an
 * optional single payload argument. Results come back in one of three forms: typed model objects,
 * raw kotlinx JsonObject trees (imported under the alias c), or nothing at all. Every member but
 * getMovieTrailer suspends, so calls must run inside a coroutine and resolve straight to the
 * decoded result. Several flows are split into an init member and a watched member whose return
 * types differ.
 */
package unnamed

import kotlinx.serialization.json.JsonObject as c
import retrofit2.Call

interface DemandApi {

  /**
   * The token comes back as an untyped JsonObject, so the caller must read its fields by key.
   */
  @Endpoint("demand-auth-token-get")
  suspend fun getAuthToken(): c

  /**
   * Like the other members returning Unit, the caller gets no response body; only a thrown failure
   * shows that the call went wrong.
   */
  @Endpoint("demand-episode-view")
  suspend fun viewEpisode(
    @Payload request: EpisodeViewRequest
  )

  @Endpoint("demand-gift-ad-checkin-watched")
  suspend fun reportGiftAdCheckinWatched(
    @Payload body: Map<String, String>
  ): CheckInConfig

  /**
   * Fetching one movie yields a LibraryItem, not the Movie type the list endpoints return.
   */
  @Endpoint("demand-movie-get")
  suspend fun getMovie(
    @Payload movieIdRequest: MovieIdRequest
  ): LibraryItem

  @Endpoint("demand-ad-gift-config-get")
  suspend fun getAdGiftConfig(): AdGiftConfig

  @Endpoint("demand-store-transaction-android-verify")
  suspend fun verifyStoreTransactionAndroid(
    @Payload request: StoreTransactionRequest
  )

  /**
   * The init step of the check-in flow returns a raw JsonObject, while its watched counterpart
   * above decodes to CheckInConfig.
   */
  @Endpoint("demand-gift-ad-checkin-init")
  suspend fun initGiftAdCheckin(
    @Payload body: Map<String, String>
  ): c

  @Endpoint("demand-gift-config-get_v2")
  suspend fun getGiftConfigV2(): ConfigBundle

  @Endpoint("demand-movie-topScore-list")
  suspend fun getMovieTopScoreList(
    @Payload body: Map<String, Int>
  ): List<Movie>

  @Endpoint("demand-profile-avatars-get")
  suspend fun getProfileAvatars(): List<ProfileAvatar>

  @Endpoint("demand-profile-get")
  suspend fun getProfile(): ProfileData

  @Endpoint("demand-movie-topTrending-list")
  suspend fun getMovieTopTrendingList(): List<Movie>

  /**
   * The coin flow mirrors check-in: init returns a raw JsonObject, and the watched call further
   * down decodes to AdGiftConfig.
   */
  @Endpoint("demand-gift-ad-coin-init")
  suspend fun initGiftAdCoin(): c

  @Endpoint("demand-tag-topTrending-list")
  suspend fun getTagTopTrendingList(): List<Track>

  @Endpoint("demand-episode-access")
  suspend fun accessEpisode(
    @Payload request: EpisodeRequest
  ): EpisodeAdResult

  @Endpoint("demand-gift-activity-apply")
  suspend fun applyGiftActivity(
    @Payload body: GiftActivityBody
  )

  @Endpoint("demand-profile-update")
  suspend fun updateProfile(
    @Payload updateProfileRequest: UpdateProfileRequest
  ): ProfileData

  @Endpoint("demand-marketing-event-track")
  suspend fun trackMarketingEvent(
    @Payload request: MarketingEventRequest
  )

  /**
   * Returns the same AdGiftConfig type as getAdGiftConfig, so one model serves both the config
   * read and the post-watch result.
   */
  @Endpoint("demand-gift-ad-coin-watched")
  suspend fun watchGiftAdCoin(
    @Payload body: Map<String, String>
  ): AdGiftConfig

  @Endpoint("demand-gift-watching-apply")
  suspend fun applyGiftWatching(): GiftWatchingResult

  @Endpoint("demand-movie-upcoming-remind")
  suspend fun remindMovieUpcoming(
    @Payload body: MovieIdRequest
  )

  @Endpoint("demand-episodes-get")
  suspend fun getEpisodesList(
    @Payload movieIdRequest: MovieIdRequest
  ): List<LockableItem>

  @Endpoint("demand-shorts-get")
  suspend fun getShortsList(): List<ShortVideo>

  @Endpoint("demand-movie-details-get")
  suspend fun getMovieDetails(
    @Payload movieIdRequest: MovieIdRequest
  ): MovieDetails

  @Endpoint("demand-warmup-start")
  suspend fun startWarmup(
    @Payload request: WarmupRequest
  ): WarmupResult

  @Endpoint("demand-gift-primeTime-apply")
  suspend fun applyGiftPrimeTime(): PrimeTimeTicketConfig

  @Endpoint("demand-user-subscription-config-get")
  suspend fun getUserSubscriptionConfig(): MySubscriptionConfig

  /**
   * Shares its endpoint name with getProfileFavorites further down. This variant sends a
   * Map<String, Int> payload, while that one sends none.
   */
  @Endpoint("demand-profile-favorites-get")
  suspend fun getProfileFavoritesFiltered(
    @Payload body: Map<String, Int>
  ): List<ProfileFavorite>

  @Endpoint("demand-discover-tab-list")
  suspend fun getDiscoverTabList(): List<DiscoverTab>

  @Endpoint("demand-movie-favorite")
  suspend fun favoriteMovie(
    @Payload movieIdRequest: MovieIdRequest
  ): UserMovie

  @Endpoint("demand-movie-search-list")
  suspend fun searchMovieList(
    @Payload body: Map<String, String>
  ): List<Movie>

  @Endpoint("demand-auth-link")
  suspend fun linkAuth()

  /**
   * Returns a raw JsonObject, while reportEpisodeAdWatched decodes to EpisodeAdResult, the same
   * type accessEpisode returns.
   */
  @Endpoint("demand-episode-ad-init")
  suspend fun initEpisodeAd(
    @Payload request: EpisodeAdInitRequest
  ): c

  @Endpoint("demand-actor-details-get")
  suspend fun getActorDetails(
    @Payload body: Map<String, String>
  ): ActorDetails

  @Endpoint("demand-actor-movie-list")
  suspend fun getActorMovieList(
    @Payload body: Map<String, String>
  ): List<Movie>

  @Endpoint("demand-episode-currentTime-update")
  suspend fun updateEpisodeCurrentTime(
    @Payload request: UpdateEpisodeCurrentTimeRequest
  )

  @Endpoint("demand-episode-ad-watched")
  suspend fun reportEpisodeAdWatched(
    @Payload body: Map<String, String>
  ): EpisodeAdResult

  /**
   * Unlike createAuth and linkAuth, which return nothing, removal yields a decoded
   * AuthRemoveResult.
   */
  @Endpoint("demand-auth-remove")
  suspend fun removeAuth(): AuthRemoveResult

  @Endpoint("demand-store-packages-get")
  suspend fun getStorePackages(
    @Payload request: StorePackagesRequest
  ): List<CoinsPackage>

  /**
   * The payload is a raw JsonObject, so the caller builds the whole request shape; no typed
   * request class checks it.
   */
  @Endpoint("demand-discover-block-movie-list")
  suspend fun getDiscoverBlockMovieList(
    @Payload body: c
  ): List<Movie>

  @Endpoint("demand-user-event-track")
  suspend fun trackUserEvent(
    @Payload body: c
  )

  @Endpoint("demand-movie-upcoming-list")
  suspend fun getMovieUpcomingList(): List<UpcomingMovie>

  /**
   * The only member that is not suspending: it returns a Call of MovieTrailer rather than the
   * trailer itself, so it is not called like the others.
   */
  @Endpoint("demand-movie-trailer-get")
  fun getMovieTrailer(
    @Payload movieIdRequest: MovieIdRequest
  ): Call<MovieTrailer>

  /**
   * Same endpoint name as getProfileFavoritesFiltered, but sent with no payload.
   */
  @Endpoint("demand-profile-favorites-get")
  suspend fun getProfileFavorites(): List<ProfileFavorite>

  @Endpoint("demand-episode-purchase")
  suspend fun purchaseEpisode(
    @Payload request: EpisodeRequest
  ): EpisodePurchaseResult

  /**
   * Both request and response are raw JsonObject, so neither side of the short-URL call is typed.
   */
  @Endpoint("demand-shortUrl-create")
  suspend fun createShortUrl(
    @Payload body: c
  ): c

  @Endpoint("demand-discover-tab-get")
  suspend fun getDiscoverTab(
    @Payload body: DiscoverTabRequest
  ): DiscoverTabResult

  @Endpoint("demand-movie-view")
  suspend fun viewMovie(
    @Payload movieIdRequest: MovieIdRequest
  )

  /**
   * Watching data is sent as a raw JsonObject and nothing comes back.
   */
  @Endpoint("demand-user-watching-track")
  suspend fun trackUserWatching(
    @Payload request: c
  )

  /**
   * Returns a single Movie, while getUserMovieRecommendedList below takes a MovieIdRequest and
   * returns LibraryItem entries.
   */
  @Endpoint("demand-user-movie-recommended-get")
  suspend fun getUserMovieRecommended(): Movie

  @Endpoint("demand-movie-like")
  suspend fun likeMovie(
    @Payload movieIdRequest: MovieIdRequest
  ): UserMovie

  /**
   * The body is a Map<String, Int>, the same payload shape as getMovieTopScoreList and
   * getProfileFavoritesFiltered.
   */
  @Endpoint("demand-continueWatching-get")
  suspend fun getContinueWatchingList(
    @Payload body: Map<String, Int>
  ): List<ContinueWatchingItem>

  @Endpoint("demand-gift-infinityCheckin-apply")
  suspend fun applyGiftInfinityCheckin(): InfinityCheckinResult

  @Endpoint("demand-movie-recommended-list")
  suspend fun getMovieRecommendedList(
    @Payload movieIdRequest: MovieIdRequest
  ): List<Movie>

  @Endpoint("demand-auth-create")
  suspend fun createAuth()

  @Endpoint("demand-user-payment-config-get")
  suspend fun getUserPaymentConfig(): UserPaymentConfig

  /**
   * Like the discover block list, tag movies are queried with a raw JsonObject payload.
   */
  @Endpoint("demand-tag-movie-list")
  suspend fun getTagMovieList(
    @Payload body: c
  ): List<Movie>

  @Endpoint("demand-user-movie-recommended-list")
  suspend fun getUserMovieRecommendedList(
    @Payload movieIdRequest: MovieIdRequest
  ): List<LibraryItem>
}

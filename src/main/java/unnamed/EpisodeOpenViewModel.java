/*
 * View model for opening one episode on the shorts screen. Its state holds the movie, the episode
 * item and the source. The constructor seeds that state from the params, stores its collaborators
 * and registers a flow built on the page repository's shared config flow. trackEpisodeOpened
 * reports the open to two analytics sinks and then starts playback. It reads the current state
 * many times, so it sees one consistent episode only if the state does not change during the call.
 */
package unnamed;

import episodedata.EpisodeItem;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class EpisodeOpenViewModel extends KeyedComponent {
    public final StateToggleAdapter contentInteractor;
    public final ActionDispatcher2 navigator;
    public final StateToggleAdapter playbackInteractor;
    public final VideoPlayer requestSender;
    public final PageRepository config;
    public final PlaybackPreferencesRepository accountProvider;
    public final ServicePair analytics;
    public final StateMapper stateMapper;
    public final ConfigProvider deviceInfo;
    public final ConfigProvider configProvider;
    public final ServiceBridge dispatcher;
    public final CoroutineScope clock;

    public EpisodeOpenViewModel(EpisodeOpenParams params, StateToggleAdapter contentInteractor, ActionDispatcher2 navigator, StateToggleAdapter playbackInteractor, VideoPlayer requestSender, PageRepository config, PlaybackPreferencesRepository accountProvider, ServicePair analytics, StateMapper stateMapper, ConfigProvider deviceInfo, ConfigProvider configProvider, ServiceBridge dispatcher, CoroutineScope clock) {
        // params.movie is read here, before the null checks below, so a null params already fails
        // on this field read.
        super(new EpisodeOpenState(params.movie, params.item, params.source, requestSender, false));
        // Required dependencies are null-checked right after the initial state is built from params.
        params.getClass();

        requestSender.getClass();

        config.getClass();

        accountProvider.getClass();

        deviceInfo.getClass();

        configProvider.getClass();

        clock.getClass();

        this.contentInteractor = contentInteractor;
        this.navigator = navigator;
        this.playbackInteractor = playbackInteractor;
        this.requestSender = requestSender;
        this.config = config;
        this.accountProvider = accountProvider;
        this.analytics = analytics;
        this.stateMapper = stateMapper;
        this.deviceInfo = deviceInfo;
        this.configProvider = configProvider;
        this.dispatcher = dispatcher;
        this.clock = clock;

        kotlinx.coroutines.flow.SharedFlow snapshot = config.config;

        // Ties the config snapshot flow, wrapped together with this view model, to this component.
        // The numeric arguments select behaviour inside those two classes.
        register(new OperatorFlow(6, snapshot, this), new LambdaDispatcher2(15));
    }

    /**
     * Reads the current state on every call, so it returns a new id after the state changes.
     */
    public final String getMovieId() {
        return ((EpisodeOpenState) getState()).movie.id;
    }

    /**
     * Logs the open to the named logger and to the JSON event tracker. It then builds a media
     * source and asks the player to load the episode's video URL with the user's subtitle
     * settings.
     */
    public final void trackEpisodeOpened() {
        Pair[] pairs = new Pair[3];
        String movieId = this.getMovieId();
        EpisodeItem item = ((EpisodeOpenState) this.getState()).item;
        ServicePair analytics = this.analytics;
        // These null checks run before any event is built, so a missing analytics pair, movie id
        // or item throws before anything is logged.
        analytics.getClass();
        movieId.getClass();
        item.getClass();

        AnalyticsLogger logger = analytics.service;

        // The logger receives the movie and episode ids as strings and the episode index as an
        // int, keyed by name, under event episode_open with second argument shorts.
        pairs[0] = new Pair<>("movie_id", new StringParam(movieId));
        String episodeId = item.id;
        episodeId.getClass();
        pairs[1] = new Pair<>("episode_id", new StringParam(episodeId));
        pairs[2] = new Pair<>("episode_index", new IntParam(item.index));

        logger.log("episode_open", "shorts", PairsToMap.mapOf(pairs));

        EventTracker tracker = analytics.scheduler;
        LinkedHashMap map = new LinkedHashMap<>();
        // The JSON event carries only the name short.opened and movie_id, without the episode
        // fields.
        JsonElement previousName = (JsonElement) JsonMaps.putString("short.opened", map, "name");
        JsonElement previousMovieId = (JsonElement) JsonMaps.putString(movieId, map, "movie_id");
        Unit unit = Unit.INSTANCE;
        JsonObject event = new JsonObject(map);
        // The track task is launched on the tracker's own scope and not awaited here, so playback
        // setup continues right away.
        CoroutineBuilders.launch(tracker.scope, null, null, new TrackEventTask(tracker, event, null), 3);

        VideoId videoId = new VideoId(
                ScreenSource.SHORTS,
                this.getMovieId()
        );

        String videoUrl = ((EpisodeOpenState) this.getState()).item.videoUrl;

        PlaybackPreferencesRepository accountProvider = this.accountProvider;

        SubtitlePreferences rawType = accountProvider.getSubtitlePreferences();

        String subtitlesPreferenceRaw = accountProvider.readSubtitlesPreferenceRaw();

        MediaSource mediaSource;

        // Episode index 0 uses a StaticMediaSource with a value from configProvider's store. Every
        // later index uses an IndexedMediaSource, which also records the index and takes its value
        // from deviceInfo's store.
        if (((EpisodeOpenState) this.getState()).item.index == 0) {
            mediaSource = new StaticMediaSource(
                    "shorts",
                    ((EpisodeOpenState) this.getState()).movie.id,
                    ((EpisodeOpenState) this.getState()).item.id,
                    this.configProvider.delegate.store.get()
            );
        } else {
            mediaSource = new IndexedMediaSource(
                    "shorts",
                    ((EpisodeOpenState) this.getState()).movie.id,
                    ((EpisodeOpenState) this.getState()).item.id,
                    ((EpisodeOpenState) this.getState()).item.index,
                    this.deviceInfo.delegate.store.get()
            );
        }

        // The player receives the video id for the shorts screen, the episode URL, both subtitle
        // settings, false, the chosen media source and a ValueHolder2 that wraps this view model.
        VideoPlayer.loadAndPlay(
                this.requestSender,
                videoId,
                videoUrl,
                rawType,
                subtitlesPreferenceRaw,
                false,
                mediaSource,
                new ValueHolder2(this),
                624
        );
    }
}

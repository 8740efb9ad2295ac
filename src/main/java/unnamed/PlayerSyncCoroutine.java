/*
 * Three coroutine bodies, selected by kind, that react to player events for a PlayerModel. Kind 0
 * logs the chosen subtitle, kind 1 logs the selected audio track, and any other kind records the
 * playback position and signals the end of playback. invoke builds a fresh instance through
 * create, which stores the event in L$0, and then runs invokeSuspend once with Unit. Each body
 * returns Unit. The exception is an unrecognised subtitle selection, where the body calls
 * UnknownFieldHandler.fail and then returns null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerSyncCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Event given to create; invokeSuspend casts it to SubtitleEvent, AudioEvent or
     * PlaybackProgress to match kind.
     */
    public Object L$0;
    public final int kind;
    public final PlayerModel viewModel;

    public PlayerSyncCoroutine(PlayerModel audioTrackHolder, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = audioTrackHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch copies viewModel and keeps the same kind, except that any kind above 1
        // becomes 2, which still runs the final body.
        switch (this.kind) {
            case 0: {
                PlayerSyncCoroutine playerSyncCoroutine = new PlayerSyncCoroutine(this.viewModel, continuation, 0);
                playerSyncCoroutine.L$0 = value;
                return playerSyncCoroutine;
            }
            case 1: {
                PlayerSyncCoroutine playerSyncCoroutine2 = new PlayerSyncCoroutine(this.viewModel, continuation, 1);
                playerSyncCoroutine2.L$0 = value;
                return playerSyncCoroutine2;
            }
            default: {
                PlayerSyncCoroutine playerSyncCoroutine3 = new PlayerSyncCoroutine(this.viewModel, continuation, 2);
                playerSyncCoroutine3.L$0 = value;
                return playerSyncCoroutine3;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The event is cast before create, so an event of the wrong type fails here with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((PlayerSyncCoroutine) create((SubtitleEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PlayerSyncCoroutine) create((AudioEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlayerSyncCoroutine) create((PlaybackProgress) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                SubtitleEvent subtitleEvent = (SubtitleEvent) this.L$0;
                ResultChecks.throwOnFailure(result);
                PlayerEnvironment analyticsHolder = this.viewModel.analytics;
                String movieId = ((PlayerScreenState) this.viewModel.getState()).movie.id;
                SubtitlePreferences selection = subtitleEvent.selection();
                Iterable tracks = subtitleEvent.tracks;
                // These getClass calls only null-check; a null holder, movie id or selection
                // throws before anything is logged.
                analyticsHolder.getClass();
                movieId.getClass();
                selection.getClass();
                String subtitleId;
                // DismissAction logs off, and CustomSubtitle logs its own language. For the
                // default preference, the language is picked from the available tracks.
                if (selection.equals(DismissAction.INSTANCE)) {
                    subtitleId = "off";
                } else if (selection instanceof CustomSubtitle) {
                    subtitleId = ((CustomSubtitle) selection).language;
                } else if (selection.equals(DefaultSubtitlePreferences.INSTANCE)) {
                    // With no track list at all, nothing is logged and the body returns Unit.
                    if (tracks == null) {
                        return Unit.INSTANCE;
                    }
                    // Only the first locale counts. For tracks with languages [en, fr], a device
                    // language of fr logs fr, while de logs en.
                    String language = LocaleRegistry.INSTANCE.getLocales().get(0).locale.getLanguage();
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(tracks, 10));
                    for (SubtitleTrack subtitleTrack : (Iterable<SubtitleTrack>) tracks) {
                        arrayList.add(subtitleTrack.language);
                    }
                    // Fall back to English when the device language has no track
                    subtitleId = arrayList.contains(language) ? language : "en";
                } else {
                    UnknownFieldHandler.fail();
                    return null;
                }
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) analyticsHolder.logger;
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("movie_id", new StringParam(movieId));
                pairArr[1] = new Pair("id", new StringParam(subtitleId));
                // One select_subtitles event in the player category, carrying movie_id and the
                // chosen id.
                analyticsLogger.log("select_subtitles", "player", PairsToMap.toMap(pairArr));
                return Unit.INSTANCE;
            }
            case 1: {
                AudioEvent audioEvent = (AudioEvent) this.L$0;
                ResultChecks.throwOnFailure(result);
                // The first track with selected set wins; any later selected track is ignored.
                Object found = null;
                Iterator it = audioEvent.tracks.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((AudioOption) next).selected) {
                        found = next;
                        break;
                    }
                }
                AudioOption audioOption = (AudioOption) found;
                Unit unit;
                // With no selected track, nothing is logged.
                if (audioOption == null) {
                    unit = Unit.INSTANCE;
                } else {
                    PlayerEnvironment analyticsHolder2 = this.viewModel.analytics;
                    Pair[] pairArr2 = new Pair[2];
                    String movieId2 = ((PlayerScreenState) this.viewModel.getState()).movie.id;
                    String audioId = audioOption.id;
                    analyticsHolder2.getClass();
                    movieId2.getClass();
                    AnalyticsLogger analyticsLogger2 = (AnalyticsLogger) analyticsHolder2.logger;
                    pairArr2[0] = new Pair("movie_id", new StringParam(movieId2));
                    pairArr2[1] = new Pair("id", new StringParam(audioId));
                    analyticsLogger2.log("select_audio", "player", PairsToMap.toMap(pairArr2));
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            default: {
                PlaybackProgress playbackProgress = (PlaybackProgress) this.L$0;
                ResultChecks.throwOnFailure(result);
                long position = playbackProgress.getPosition();
                // Stored as position divided by 1000.0, so a position of 12500 becomes 12.5.
                this.viewModel.position = position / 1000.0d;
                // onEnded fires only when position equals getDuration exactly. For example, with a
                // duration of 90000 it fires at position 90000 and at no other value.
                if (position == playbackProgress.getDuration()) {
                    this.viewModel.onEnded.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

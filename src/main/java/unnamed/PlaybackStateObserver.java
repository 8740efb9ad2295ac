package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * kind 0 refreshes UI components; any other kind updates the VideoPlayer state.
 */
public final class PlaybackStateObserver implements ey5 {
   public final int kind;
   public final Object target;

   public PlaybackStateObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void v(bm2 player, dy5 events) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            PlayerUiComponents components = (PlayerUiComponents) target;
            ((ControlsRefresher) components.controls).refresh();
            ((ProgressRefresher) components.progress).refresh();
            ((OverlayRefresher) components.overlay).refresh();
            ((SubtitlesRefresher) components.subtitles).refresh();
            return;
         default:
            VideoPlayer videoPlayer = (VideoPlayer) target;
            bm2 boundPlayer = videoPlayer.player;
            AtomicStateRef awaitingState = videoPlayer.awaitingPlayback;
            player.getClass();
            gu2 flags = events.a;
            ArrayList list = null;
            if (flags.a.get(4)) {
               AtomicStateRef bufferingState = videoPlayer.isBuffering;
               // Buffering is player state 2; stalled means buffering at position 0.
               Boolean buffering = player.v() == 2;
               bufferingState.getClass();
               bufferingState.update(null, buffering);
               AtomicStateRef stalledState = videoPlayer.isStalledAtStart;
               Boolean stalled = player.v() == 2 && player.m() == 0L;
               stalledState.getClass();
               stalledState.update(null, stalled);
               AtomicStateRef videoIdState = videoPlayer.currentVideoId;
               yq4 mediaItem = player.j();
               VideoId videoId = null;
               if (mediaItem != null) {
                  String str = mediaItem.a;
                  if (str != null) {
                     // The media id must be "screen_local": "a_b" gives screen key "a" and local
                     // id "b"; "a_b_c" fails the check.
                     List parts = StringsKt.split(str, new String[]{"_"}, false, 0);
                     if (parts.size() != 2) {
                        Checks.argumentFailure("Invalid internal ID format: ".concat(str));
                        // A bad id returns before playing, awaiting, progress and track updates
                        // for this event.
                        return;
                     }

                     String screenKey = (String)parts.get(0);
                     Iterator iterator = ScreenSource.entries.iterator();

                     Object obj;
                     while(true) {
                        if (!iterator.hasNext()) {
                           obj = null;
                           break;
                        }

                        obj = iterator.next();
                        if (((ScreenSource)obj).key.equals(screenKey)) {
                           break;
                        }
                     }

                     ScreenSource source = (ScreenSource)obj;
                     if (source == null) {
                        Checks.argumentFailure(HashUtil.concat("Unknown screen context: ", screenKey));
                        return;
                     }

                     String localId = (String)parts.get(1);
                     videoId = new VideoId(source, localId);
                  }
               }

               // Published as null when there is no media item or no id.
               videoIdState.setValue(videoId);
               // States 2 and 3 end the wait for playback.
               if (player.v() == 2 || player.v() == 3) {
                  Boolean awaitingOff = Boolean.FALSE;
                  awaitingState.getClass();
                  awaitingState.update(null, awaitingOff);
               }
            }

            if (flags.a.get(7)) {
               AtomicStateRef playingState = videoPlayer.isPlaying;
               Boolean playing = player.B();
               playingState.getClass();
               playingState.update(null, playing);
            }

            // Handled after bit 4, so if both bits are set, awaiting ends true.
            if (flags.a.get(10)) {
               Boolean awaitingOn = Boolean.TRUE;
               awaitingState.getClass();
               awaitingState.update(null, awaitingOn);
            }

            if (events.a(4, 5, 7, 13)) {
               videoPlayer.updateProgress();
            }

            if (events.a(2)) {
               AtomicStateRef selectableState = videoPlayer.selectableTracks;
               boundPlayer.getClass();
               FeatureSet tracks = boundPlayer.p();
               tracks.getClass();
               // Only the first format of each group is read; formats lacking language or label
               // are skipped.
               ArrayList groups = KeyConstants.groupsOfType(tracks, 1);
               ArrayList options = new ArrayList<>();
               int size = groups.size();
               int i = 0;
               while (i < size) {
                  Object element = groups.get(i);
                  i++;
                  ny7 group = (ny7) element;
                  xz2 format = group.a.b.d[0];
                  format.getClass();
                  String language = format.d;
                  SelectableTrackInfo option;
                  String label;
                  if (language != null && (label = format.b) != null) {
                     dz7 trackGroup = group.a;
                     int trackIndex = group.b;
                     boolean selected = trackGroup.e[trackIndex];
                     option = new SelectableTrackInfo(language, label, selected);
                  } else {
                     option = null;
                  }

                  if (option != null) {
                     options.add(option);
                  }
               }

               // An empty list is published as null, before the preferred track is chosen.
               selectableState.setValue(options.isEmpty() ? null : options);
               videoPlayer.selectPreferredTrack();
               AtomicStateRef languageState = videoPlayer.languageTracks;
               boundPlayer.getClass();
               FeatureSet otherTracks = boundPlayer.p();
               otherTracks.getClass();
               ArrayList otherGroups = KeyConstants.groupsOfType(otherTracks, 3);
               ArrayList infos = new ArrayList<>();
               int otherSize = otherGroups.size();
               int j = 0;
               while (j < otherSize) {
                  Object element = otherGroups.get(j);
                  j++;
                  xz2 format = ((ny7) element).a.b.d[0];
                  format.getClass();
                  String language = format.d;
                  TrackInfo info;
                  String label;
                  if (language != null && (label = format.b) != null) {
                     info = new TrackInfo(language, label);
                  } else {
                     info = null;
                  }

                  if (info != null) {
                     infos.add(info);
                  }
               }

               // Same rule for group type 3: no usable tracks publishes null before the audio
               // language is applied.
               languageState.setValue(!infos.isEmpty() ? infos : list);
               videoPlayer.applyAudioLanguage();
            }
            return;
      }
   }
}

/*
 * A player listener with two behaviours chosen by kind. With kind 0 the target is a
 * PlayerUiComponents and every event batch refreshes its four UI parts; with any other kind the
 * target is a VideoPlayer and the listener copies player state into that VideoPlayer's
 * MutableStateFlows according to which event flags are set. The flag checks run in a fixed order
 * within one call, so later blocks can overwrite values set by earlier ones, and a bad media ID
 * ends the call early.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackStateObserver implements Player.Listener {
   public final int kind;
   public final Object target;

   /**
    * kind picks the branch in onEvents and target is cast to the type that branch expects, so the
    * two must be passed consistently.
    */
   public PlaybackStateObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onEvents(Player player, Player.Events events) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // Kind 0 ignores which events occurred and refreshes all four components each time.
            PlayerUiComponents components = (PlayerUiComponents) target;
            ((UiRefresher) components.controls).refresh();
            ((UiRefresher) components.progress).refresh();
            ((UiRefresher) components.overlay).refresh();
            ((UiRefresher) components.subtitles).refresh();
            return;
         default:
            VideoPlayer videoPlayer = (VideoPlayer) target;
            Player boundPlayer = videoPlayer.getPlayer();
            MutableStateFlow awaitingState = videoPlayer.getTrackOverride();
            player.getClass();
            FlagSet flags = events.flagSet;
            ArrayList list = null;
            // Flag 4 republishes buffering (state 2), loading (state 2 at position 0) and the
            // parsed media ID, and for state 2 or 3 resets the awaiting flag to false.
            if (flags.flags.get(4)) {
               MutableStateFlow bufferingState = videoPlayer.isBuffering();
               Boolean buffering = player.playbackState() == 2;
               bufferingState.getClass();
               bufferingState.setValue(buffering);
               MutableStateFlow stalledState = videoPlayer.isLoading();
               Boolean stalled = player.playbackState() == 2 && player.currentPosition() == 0L;
               stalledState.getClass();
               stalledState.setValue(stalled);
               MutableStateFlow videoIdState = videoPlayer.getCurrentMediaId();
               MediaEntry mediaItem = player.currentMediaItem();
               VideoId videoId = null;
               if (mediaItem != null) {
                  String str = mediaItem.mediaId;
                  if (str != null) {
                     // The media ID must split on underscore into exactly two parts, screen key
                     // then local ID: "k_7" gives key "k" and local ID "7", while "a_b_c" fails.
                     List parts = StringsKt.split(str, new String[]{"_"}, false, 0);
                     if (parts.size() != 2) {
                        // Here and for an unknown screen key below, the method returns, so the
                        // media ID flow and the checks for flags 7, 10, 2 and progress are all
                        // skipped for this event.
                        Checks.argumentFailure("Invalid internal ID format: ".concat(str));
                        return;
                     }

                     String screenKey = (String)parts.get(0);
                     // Linear search for the first ScreenSource whose key equals the first part;
                     // obj ends null when none matches.
                     Iterator iterator = ScreenSource.getEntries().iterator();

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

               // A null videoId is published when there is no current item or the item has no
               // media ID.
               videoIdState.setValue(videoId);
               if (player.playbackState() == 2 || player.playbackState() == 3) {
                  Boolean awaitingOff = Boolean.FALSE;
                  awaitingState.getClass();
                  awaitingState.setValue(awaitingOff);
               }
            }

            if (flags.flags.get(7)) {
               MutableStateFlow playingState = videoPlayer.getPlayWhenReady();
               Boolean playing = player.isPlaying();
               playingState.getClass();
               playingState.setValue(playing);
            }

            // Flag 10 sets the awaiting flag to true; because this runs after the flag 4 block, an
            // event carrying both flags ends with true.
            if (flags.flags.get(10)) {
               Boolean awaitingOn = Boolean.TRUE;
               awaitingState.getClass();
               awaitingState.setValue(awaitingOn);
            }

            if (events.containsAny(4, 5, 7, 13)) {
               videoPlayer.updateProgress();
            }

            // On event 2 the audio and subtitle lists are rebuilt from the VideoPlayer's own
            // player, not from the player passed to this callback.
            if (events.containsAny(2)) {
               MutableStateFlow selectableState = videoPlayer.getAudioTrack();
               boundPlayer.getClass();
               PlayerTracks tracks = boundPlayer.currentTracks();
               tracks.getClass();
               List groups = TrackSelections.tracksOfType(tracks, 1);
               ArrayList options = new ArrayList<>();
               int size = groups.size();
               int i = 0;
               while (i < size) {
                  Object element = groups.get(i);
                  i++;
                  TrackOption group = (TrackOption) element;
                  // Only the first format of each group is read; a group whose format lacks a
                  // language or a label is left out of the list.
                  TrackFormat format = group.getGroup().formats.get(0);
                  format.getClass();
                  String language = format.language;
                  AudioOption option;
                  String label;
                  if (language != null && (label = format.label) != null) {
                     PlayerTracks.Group trackGroup = group.getGroup();
                     int trackIndex = group.getIndex();
                     boolean selected = trackGroup.selected[trackIndex];
                     option = new AudioOption(language, label, selected);
                  } else {
                     option = null;
                  }

                  if (option != null) {
                     options.add(option);
                  }
               }

               // An empty list is published as null, and selectPreferredTrack runs only after the
               // new list is set.
               selectableState.setValue(options.isEmpty() ? null : options);
               videoPlayer.selectPreferredTrack();
               MutableStateFlow languageState = videoPlayer.getSubtitleTrack();
               boundPlayer.getClass();
               PlayerTracks otherTracks = boundPlayer.currentTracks();
               otherTracks.getClass();
               List otherGroups = TrackSelections.tracksOfType(otherTracks, 3);
               ArrayList infos = new ArrayList<>();
               int otherSize = otherGroups.size();
               int j = 0;
               while (j < otherSize) {
                  Object element = otherGroups.get(j);
                  j++;
                  TrackFormat format = ((TrackOption) element).getGroup().formats.get(0);
                  format.getClass();
                  String language = format.language;
                  SubtitleTrack info;
                  String label;
                  if (language != null && (label = format.label) != null) {
                     info = new SubtitleTrack(language, label);
                  } else {
                     info = null;
                  }

                  if (info != null) {
                     infos.add(info);
                  }
               }

               // Same rule for subtitles: with no usable groups null is published (list is still
               // null here), then applySubtitleTrack is called.
               languageState.setValue(!infos.isEmpty() ? infos : list);
               videoPlayer.applySubtitleTrack();
            }
            return;
      }
   }
}

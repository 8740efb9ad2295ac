// Stand-in for Media3's ExoTrackSelection: the tracks chosen from a track group (the stand-in player selects none, so no
// member is called on it).
package unnamed;

public interface SelectedTrack {
}

// Stand-in for Media3's SequenceableLoader: a part of a media source that loads in steps; the stand-in player loads nothing, so no member is called on it.
package unnamed;

public interface SequenceableLoader {
}

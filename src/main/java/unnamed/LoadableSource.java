package unnamed;

/**
 * Marker type that adds no members to SequenceableLoader.
 */
public interface LoadableSource extends SequenceableLoader {
}

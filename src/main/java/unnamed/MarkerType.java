package unnamed;

/**
 * This interface adds no members and only marks a type as ProgressionLike.
 */
public interface MarkerType extends ProgressionLike {
}

/*
 * Enumerates three age categories; UNSPECIFIED comes first, so it has ordinal zero.
 */
package unnamed;

public enum AgeGroup {
  UNSPECIFIED,
  CHILD,
  TEEN
}

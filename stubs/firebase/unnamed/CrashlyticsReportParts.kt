// Stand-in for Firebase Crashlytics (renamed): the bases of a crash report's custom attributes and of its rollout assignments.
package unnamed

/** A key and value that a crash report carries. */
abstract class KeyValueAttribute

/** A rollout and the variant this install is assigned. */
abstract class RolloutAssignment

// Stand-in for the GrowthBook SDK's evaluation bookkeeping that its evaluation context holds: the experiment helper and the stack of features being evaluated.
package unnamed

/** Keeps which experiments were already reported to the tracking callback. */
class ExperimentHelper {
    @JvmField
    var trackedExperiments: MutableSet<String> = LinkedHashSet()
}

/** The features on the current evaluation's stack ([value]), to catch a feature that requires itself. */
data class StackContext(@JvmField var value: MutableSet<String> = LinkedHashSet())

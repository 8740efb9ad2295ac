/*
 * Bundles the inputs for evaluating features, with equality, hashing and text form over them.
 * Three further slots appear only as fixed values.
 */
package unnamed

import java.util.LinkedHashMap

class EvaluationContext(
    val enabled: Boolean,
    val features: Map<String, Any?>,
    val userContext: UserContext,
    val savedGroups: LinkedHashMap<String, Any?>?,
    val forcedVariations: Map<String, Any?>,
    val trackingCallback: TrackingCallback,
    val gbExperimentHelper: ExperimentHelper,
    val stackContext: StackContext
) {

    /**
     * All fields compare by equals except trackingCallback, which must be the very same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvaluationContext) return false
        if (enabled != other.enabled || features != other.features || userContext != other.userContext ||
            savedGroups != other.savedGroups || forcedVariations != other.forcedVariations
        ) {
            return false
        }
        if (trackingCallback !== other.trackingCallback) return false
        return gbExperimentHelper == other.gbExperimentHelper && stackContext == other.stackContext
    }

    // loggingEnabled is always false; stickyBucketService and onFeatureUsage are always null
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and false.hashCode() fills
        // the loggingEnabled slot.
        var result = enabled.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + userContext.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + (savedGroups?.hashCode() ?: 0)
        result = 31 * result + forcedVariations.hashCode()
        result = 31 * result + trackingCallback.hashCode()
        result = 31 * result + gbExperimentHelper.hashCode()
        // The two multiply-by-31 steps add nothing, standing for the two always-null slots that
        // would each contribute 0.
        result = 31 * 31 * result
        result = 31 * result + stackContext.value.hashCode()
        return result
    }

    /**
     * The fixed slots are printed as literal text in their field order.
     */
    override fun toString(): String {
        return "EvaluationContext(enabled=$enabled, features=$features, userContext=$userContext" +
            ", loggingEnabled=false, savedGroups=$savedGroups, forcedVariations=$forcedVariations" +
            ", trackingCallback=$trackingCallback, gbExperimentHelper=$gbExperimentHelper" +
            ", stickyBucketService=null, onFeatureUsage=null, stackContext=$stackContext)"
    }
}

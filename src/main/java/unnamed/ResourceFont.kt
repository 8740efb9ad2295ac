/*
 * Describes a font resource by weight and variation settings. Equality uses only those two, while
 * the hash and text form also fold in a fixed resource id, style and strategy.
 */
package unnamed

class ResourceFont(
    val weight: FontWeight,
    val variationSettings: VariationSettings
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResourceFont && weight == other.weight &&
            variationSettings == other.variationSettings
    }

    // resId, style and loadingStrategy are fixed: 2131296258, Normal (0) and Blocking (0)
    override fun hashCode(): Int {
        var result = 2131296258
        // The numeric weight value, not the FontWeight object's hash, goes into the hash.
        result = 31 * result + weight.weight
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + variationSettings.settings.hashCode()
        return result
    }

    override fun toString() = "ResourceFont(resId=2131296258, weight=$weight, style=Normal, loadingStrategy=Blocking)"
}

/*
 * Compares and hashes image models: two ImageModelRequest values are equal when context, options,
 * headers and placeholder are equal and fadeIn and cacheKey are the very same objects. Any other
 * values fall back to ordinary equals and hashCode, and a null model hashes to 0.
 */
package unnamed

object AsyncImageModelEqualityDelegate {
    override fun toString(): String = "AsyncImageModelEqualityDelegate.Default"

    fun areModelsEqual(a: Any?, b: Any?): Boolean {
        if (a === b) return true
        // A mixed pair, a request and some other value, is also compared with a == b.
        if (a !is ImageModelRequest || b !is ImageModelRequest) return a == b
        return a.context == b.context &&
            a.options == b.options &&
            a.headers == b.headers &&
            a.placeholder == b.placeholder &&
            a.fadeIn === b.fadeIn &&
            a.cacheKey === b.cacheKey
    }

    fun hashModel(model: Any?): Int {
        if (model !is ImageModelRequest) return model?.hashCode() ?: 0
        var result = model.context.hashCode()
        result = 31 * result + model.options.hashCode()
        result = 961 * result + model.headers.hashCode()
        result = 961 * result + model.placeholder.hashCode()
        result = 31 * result + model.fadeIn.hashCode()
        result = 31 * result + model.cacheKey.hashCode()
        return result
    }
}

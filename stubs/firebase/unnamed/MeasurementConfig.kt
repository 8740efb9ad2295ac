// Stand-in for Google Analytics for Firebase's measurement config statics (renamed): the source that
// its config flags are made from (TaggedHolder.createSession makes each flag with its default), and the
// measurement package's name once it has been resolved.
package unnamed

object MeasurementConfig {
    /** The flag source: a holder of the flags' config (kind 11, a plain value holder). */
    @JvmField val flagSource = TaggedHolder(SessionConfig(), 11)

    @JvmField @Volatile var cachedPackageName: String? = null
}

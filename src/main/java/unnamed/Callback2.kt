package unnamed

/** What asked for an ad hears when no ad can be shown. */
interface Callback2 {
    fun onAdUnavailable()
}

// Stand-in for the Google Mobile Ads (next-gen) SDK: why a full-screen ad failed to show.
package unnamed

class AdError(val code: Int, val message: String) {
    companion object {
        const val INTERNAL_ERROR = 0
        const val AD_REUSED = 1
    }

    override fun toString() = "AdError(code=$code, message=$message)"
}

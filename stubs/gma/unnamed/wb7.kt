// Stand-in for the Google Mobile Ads (next-gen) SDK's logger type, under the name package unnamed gives it.
package unnamed

interface wb7 {
    fun w(message: String)
}

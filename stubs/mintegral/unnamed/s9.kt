// Stand-in for Google Mobile Ads' classic AdError as the Mintegral adapter builds it: a code, a message and the domain that reported it.
package unnamed

class s9(@JvmField val code: Int, @JvmField val message: String, @JvmField val domain: String) {
    override fun toString() = "{ \"Code\": $code, \"Message\": \"$message\", \"Domain\": \"$domain\" }"
}

// Stand-in for the Google Mobile Ads (next-gen) SDK's network types under the names package unnamed gives them: a
// request body with its content type, and an observer of the requests that a requester makes.
package unnamed

class RequestPayload(val contentType: String, val body: ByteArray)

fun interface RequestObserver {
    fun onRequest(url: String, statusCode: Int)
}

// Stand-in for the Google Mobile Ads (next-gen) SDK: the connection over which a signal task sends what it collected.
package unnamed

fun interface AdConnector {
    fun send(signal: Any?)
}

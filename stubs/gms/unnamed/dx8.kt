// Stand-in for Play services' usage event under its shortened name: the event's type (a) and when it happened (b, ms).
package unnamed

class dx8(@JvmField val a: Int, @JvmField val b: Long)

/*
 * Tracks at most one open hover interaction in p. Q0 and R0 suspend while passing enter and exit
 * objects to o.b. F and J0 share S0, which passes the exit to o.c without suspending. v launches
 * an sk3 coroutine when a Main-source event has f equal to 4 or 5.
 */
package unnamed

class tk3 : yx4(), u16 {

    /**
     * o must be assigned before Q0 runs with p null, or before R0 or S0 run with p set.
     */
    lateinit var o: d55
    var p: HoverEnter? = null

    /**
     * Only one HoverEnter is emitted until it is ended, and p is assigned only after o.b returns.
     */
    suspend fun Q0() {
        if (p == null) {
            val interaction = HoverEnter()
            o.b(interaction)
            p = interaction
        }
    }

    suspend fun R0() {
        p?.also {
            o.b(HoverExit(it))
            // p is cleared only after o.b returns, so an exception from o.b leaves the interaction
            // recorded.
            p = null
        }
    }

    override fun F() {
        S0()
    }

    override fun J0() {
        S0()
    }

    fun S0() {
        p?.also {
            o.c(HoverExit(it))
            p = null
        }
    }

    override fun v(playbackEvent: k16, source: l16, position: Long) {
        when (source) {
            l16.Main -> when (playbackEvent.f) {
                // Events 4 and 5 differ only in the mode 0 or 1 given to sk3. Other values of f,
                // and all other sources, do nothing.
                4 -> cl0.O(E0(), null, null, sk3(this, null, 0), 3)

                5 -> cl0.O(E0(), null, null, sk3(this, null, 1), 3)
            }

            else -> Unit
        }
    }
}

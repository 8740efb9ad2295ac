// Stand-in for the Vungle SDK's internal ad presenter: records the steps of showing an ad (nothing is shown).
package com.vungle.ads.internal.presenter

class r {
    private val steps = ArrayList<String>()

    fun steps(): List<String> = synchronized(steps) { steps.toList() }

    private fun record(step: String) = synchronized(steps) { steps.add(step) }

    companion object {
        @JvmStatic
        fun c(presenter: r) = presenter.record("click")

        @JvmStatic
        fun d(presenter: r) = presenter.record("start")

        @JvmStatic
        fun e(presenter: r) = presenter.record("end")
    }
}

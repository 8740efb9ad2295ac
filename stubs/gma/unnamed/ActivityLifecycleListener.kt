// Stand-in for the Google Mobile Ads (next-gen) SDK: hears the lifecycle events of the activity an ad is shown in.
package unnamed

interface ActivityLifecycleListener {
    fun onCreate()

    fun onStart()

    fun onRestart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onUserLeaveHint()
}

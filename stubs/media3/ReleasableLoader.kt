// Stand-in for media3's Loader release callback: told on the loader's thread once the loader has been released (TaskRunnable2 kind 14).
package unnamed

fun interface ReleasableLoader {
    fun onLoaderReleased()
}

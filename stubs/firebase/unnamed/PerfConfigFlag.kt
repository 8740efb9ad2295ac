// Stand-in for Firebase Performance Monitoring (renamed): PerfConfigFlag, a configuration flag named by its label and summary key.
package unnamed

abstract class PerfConfigFlag {
    open fun getLabel(): String? = null

    open fun getSummary(): String? = null
}

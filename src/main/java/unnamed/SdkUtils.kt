package unnamed

/** Owner of the main screen's navigation to a tag's movies (navigateToTagMovies; the graph's reference does the navigation). */
object SdkUtils

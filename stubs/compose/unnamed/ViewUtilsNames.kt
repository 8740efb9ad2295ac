// Stand-in for the UI library's view helpers that ViewUtils names: the one it makes by reflection and the no-op one.
package unnamed

/** The helper ViewUtils creates reflectively; it needs a no-argument constructor. */
class ViewHelperImpl : ViewHelper(null)

/** A helper that does nothing. */
class NoopViewHelper : ViewHelper(null)

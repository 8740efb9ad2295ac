// Stand-in for the base of the R8-merged read-only collections: its kind.
package unnamed

abstract class BaseCollection(@JvmField val kind: Int)

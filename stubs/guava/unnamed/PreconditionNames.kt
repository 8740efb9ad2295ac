// Stand-in for the merged code's name of Guava's argument checks: the served class itself.
package unnamed

typealias Preconditions = com.google.common.base.Preconditions

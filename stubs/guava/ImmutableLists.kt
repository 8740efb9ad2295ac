// Guava's ImmutableList under the name that the player code calls it by.
package unnamed

typealias ImmutableLists<E> = com.google.common.collect.ImmutableList<E>

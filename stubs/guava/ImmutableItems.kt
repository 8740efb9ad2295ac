// Guava's shared empty ImmutableList under the name that the player code reads it by.
package unnamed

import com.google.common.collect.ImmutableList

object ImmutableItems {
    @JvmField
    val empty: ImmutableList<Any> = ImmutableList.of()
}

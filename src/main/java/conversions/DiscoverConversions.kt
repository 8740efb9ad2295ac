package conversions

import items.DiscoverItem
import results.DiscoverResult

/** The items, copied, as a discover result. */
fun List<DiscoverItem>.toDiscoverResult(): DiscoverResult = DiscoverResult(toList())

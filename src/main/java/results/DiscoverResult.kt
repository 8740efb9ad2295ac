package results

import items.DiscoverItem

/** The discover list as the screen shows it, in order. */
data class DiscoverResult(val items: List<DiscoverItem>)

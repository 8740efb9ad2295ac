package W2

/** How many pages a lazy pager keeps around the current one. */
@JvmInline
value class PageSizeLimit(val count: Int)

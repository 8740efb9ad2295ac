package unnamed

/** The start's router, as the graph gives it: it holds nothing of its own. */
class LinkFormatter

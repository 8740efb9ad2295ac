package unnamed

/** The timer paired with a clock in a ResultPair; nothing reads a member of it. */
interface Timer

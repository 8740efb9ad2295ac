package unnamed

/** The gifts screen's prime-time ticket component (GiftsState.primeTimeTicketComponent). */
interface TicketComponent

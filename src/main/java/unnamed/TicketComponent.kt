package unnamed

/** The gifts screen's prime-time ticket section (GiftsState.primeTimeTicketComponent). */
typealias TicketComponent = PrimeTimeViewModel

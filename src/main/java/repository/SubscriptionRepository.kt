package repository

/** An event bus of its own (see main.GiftsScrollListener), as the main and discover view models keep one. */
typealias SubscriptionRepository = main.GiftsScrollListener

package unnamed

/** The gifts tab's view model, as the gifts screen's lambdas name it. */
typealias GiftsViewModel = com.briroto.video.gifts.GiftsViewModel

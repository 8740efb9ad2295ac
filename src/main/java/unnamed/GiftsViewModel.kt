package unnamed

/** The gifts screen's view model (HomeViewModel: its state is GiftsState), as the gifts screen's lambdas name it. */
typealias GiftsViewModel = HomeViewModel

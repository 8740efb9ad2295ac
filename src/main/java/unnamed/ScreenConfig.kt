package unnamed

/** The configuration a screen's UiState is shown with; StatePair keeps the two together. */
interface ScreenConfig

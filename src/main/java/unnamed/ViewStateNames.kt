package unnamed

/** A screen's state as its view keeps it (ViewState holds the handles to its views). */
interface UiState

/** A handle to a view that shows content (loading, empty, header, toolbar, dialog). */
interface ContentHandle

/** A handle to a single view (list, error, footer, progress, badge, icon, image, texts, buttons). */
interface ViewHandle

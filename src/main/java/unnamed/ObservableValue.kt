package unnamed

/** A value that the screens observe and that may be set (Compose's mutable state). */
typealias ObservableValue<T> = androidx.compose.runtime.MutableState<T>

package unnamed

/** Binding 20: the app's image loader. */
class ImageLoader

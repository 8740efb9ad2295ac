package unnamed

/** An event that the discover screen sends to its view model, e.g. a tab chosen (DelegateHolder). */
interface Holder

package unnamed

/** What the edit-profile screen's holder does with a picked URI; [kind] tells which action. */
class UriAction(@JvmField val kind: Int)

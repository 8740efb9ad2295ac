package componentregistry

/** The components that an owner keeps by key: the app's component store. */
typealias ComponentRegistry = unnamed.ComponentStore

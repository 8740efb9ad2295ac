package unnamed

/** The graph's source of a binding's value. */
interface BindingSource : ValueSource

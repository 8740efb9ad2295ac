package unnamed

/**
 * A selector's state: the options it lists and the current selection. Two states are the same
 * selection when their options and selection are equal.
 */
data class SelectionState(@JvmField val options: List<SelectionOption>, @JvmField val selected: Any?) {
    fun selection(): Any? = selected

    companion object {
        /** The option a picker marks while its model has no selection: none. */
        @JvmField val defaultOption: SelectionOption? = null
    }
}

/** One listed option: its id and the title shown. */
data class SelectionOption(@JvmField val id: Any?, @JvmField val title: String)

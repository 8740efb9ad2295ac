package unnamed

/** A player's role in the picker. */
enum class PlayerRole { PLAYER }

/** The player picker's state: whether its list can still change. */
data class PlayerPickerState(val editable: Boolean = true)

/** What the user does in the player picker. */
sealed class PlayerPickerAction {
    data class Select(val index: Int) : PlayerPickerAction()
    data class Add(val role: PlayerRole) : PlayerPickerAction()
    data class Remove(val index: Int) : PlayerPickerAction()
}

/** The player picker's list. */
object PlayerComposables {
    /** The width of an episode card in the player's carousel, in dp. */
    @JvmField val CardWidth = 120f

    /**
     * (state, players, selectedIndex, onSelect, onAdd, onRemove, modifier, composer, changed): one
     * row per player (tapping it selects it), the selected one marked, and a button that adds a player.
     */
    @JvmStatic fun b(
        state: PlayerPickerState, players: List<*>, selectedIndex: Int, onSelect: Function1<*, *>, onAdd: Function1<*, *>,
        onRemove: Function1<*, *>, modifier: Modifier3?, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST") val select = onSelect as Function1<Any?, Any?>
        @Suppress("UNCHECKED_CAST") val add = onAdd as Function1<Any?, Any?>
        emitNode("Column", modifier ?: Modifier3) {
            players.forEachIndexed { index, player ->
                emitNode("Row", Modifier3 then ClickableElement(true, null, "button") { select(index) } then
                    SemanticsElement(description = if (index == selectedIndex) "$player (selected)" else player.toString()))
            }
            if (state.editable) {
                emitNode("Button", Modifier3 then ClickableElement(true, null, "button") { add(PlayerRole.PLAYER) } then
                    SemanticsElement(description = "Add player"))
            }
        }
    }
}

package unnamed

// PENDING: names claimed by other helpers (uicomp: SemanticsProps, RoleValue, ShapeSet, SpacedArrangement,
// ContentPadding; ), here only until theirs land.

object SemanticsProps {
    @JvmField val ROLE = SemanticsKey<RoleValue>("Role")
}

data class RoleValue(@JvmField val value: Int)

typealias ShapeSet = Shapes

class SpacedArrangement(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?)

typealias ContentPadding = PaddingValues

package unnamed

import kotlinx.coroutines.flow.StateFlow

// PENDING: copies of names that h-uicomp declares (stubs/compose/unnamed/SemanticsNames.kt, UiComponentNames.kt,
// src/main/java/unnamed/UiComponentParts.kt) and h-composeutils declares (BoxScope.align in
// stubs/compose/unnamed/ComposeUtilsNames.kt), here only until those branches land: delete each copy then.

object SemanticsProps {
    @JvmField val ROLE = SemanticsKey<RoleValue>("Role")
}

data class RoleValue(@JvmField val value: Int)

typealias ShapeSet = Shapes

fun SpacedArrangement(space: Float, rtlMirrored: Boolean, alignment: Any?): Arrangement = Arrangement.spacedBy(space)

typealias ContentPadding = PaddingValues

val <S> StateHolder<S>.stateFlow: StateFlow<S>
    get() = state

/** The box scope's align, called as (modifier, alignment). (h-composeutils) */
fun BoxScope.align(modifier: Modifier3, alignment: Alignment): Modifier3 = with(this) { modifier.align(alignment) }

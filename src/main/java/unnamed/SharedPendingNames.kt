package unnamed

import kotlinx.coroutines.flow.StateFlow

// PENDING: copies of names that h-uicomp declares (stubs/compose/unnamed/SemanticsNames.kt, UiComponentNames.kt,
// src/main/java/unnamed/UiComponentParts.kt), here only until that branch lands: delete this file then.

object SemanticsProps {
    @JvmField val ROLE = SemanticsKey<RoleValue>("Role")
}

data class RoleValue(@JvmField val value: Int)

typealias ShapeSet = Shapes

fun SpacedArrangement(space: Float, rtlMirrored: Boolean, alignment: Any?): Arrangement = Arrangement.spacedBy(space)

typealias ContentPadding = PaddingValues

val <S> StateHolder<S>.stateFlow: StateFlow<S>
    get() = state

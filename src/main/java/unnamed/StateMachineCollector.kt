/*
 * Turns values from one flow into values for another according to a fixed integer variant. Each
 * emit casts the value to the type that variant expects. It then forwards the value, one of its
 * fields, a derived value or nothing. Depending on the variant, nulls and values of the wrong type
 * are either skipped or raise an exception.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that forwards every value it receives into [downstream], after filtering or
 * transforming it in the way selected by [variant].
 */
class StateMachineCollector(
    val downstream: FlowCollector<Any?>,
    val variant: Int,
) : FlowCollector<Any?> {

  /**
   * The source argument is ignored; this constructor only selects variant 0.
   */
  @Suppress("UNUSED_PARAMETER")
  constructor(
      downstream: FlowCollector<Any?>,
      source: AuthorizationStatusFlow,
  ) : this(downstream, 0)

  override suspend fun emit(
    value: Any?,
  ) {
    when (variant) {
      0 -> {
        // The presence of credentials decides the authorization status.
        val status =
            if ((value as Credentials?) == null) AuthorizationStatus.UNAUTHORIZED
            else AuthorizationStatus.AUTHORIZED
        downstream.emit(status)
      }
      // A type check rather than a cast, so values that are not EventItem are skipped without
      // error.
      1 -> if (value is EventItem) {
        downstream.emit(value)
      }
      // Variants 2, 3 and 6 use hard casts, so a value of another type throws ClassCastException
      // instead of being skipped.
      2 -> downstream.emit((value as ItemsState).range)
      3 -> downstream.emit((value as ItemsState).items)
      // A stored read error is rethrown, a versioned state yields its value, and the three
      // remaining states fail with an IllegalStateException.
      4 -> when (val state = value as DataState) {
        is ReadErrorState -> throw state.error
        is VersionedState -> downstream.emit(state.value)
        is UninitializedState, is FinalState, is ClosedState ->
          error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        else -> throw NoWhenBranchMatchedException()
      }
      5 -> if ((value as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
        downstream.emit(value)
      }
      6 -> downstream.emit((value as UiSnapshot).content)
      // Only null values are dropped; anything else passes through unchanged.
      7 -> if (value != null) {
        downstream.emit(value)
      }
      8 -> if ((value as LifecycleEventRecord).event == Lifecycle.Event.ON_CREATE) {
        downstream.emit(value)
      }
      9 -> {
        val state = value as Lifecycle.State?
        downstream.emit(state != null && state >= Lifecycle.State.RESUMED)
      }
      10 -> downstream.emit((value as ValueSource).resolve())
      11 -> {
        // Only the first item's index is emitted; an empty list or a null first element emits
        // nothing.
        val index = ((value as List<*>).firstOrNull() as VisibleListItem?)?.index
        if (index != null) {
          downstream.emit(index)
        }
      }
      12 -> {
        val index = ((value as List<*>).firstOrNull() as VisibleGridItem?)?.index
        if (index != null) {
          downstream.emit(index)
        }
      }
      else -> {
        // Every variant not matched above, negatives included, wraps a list in ItemList and passes
        // null through as null.
        val list = value as List<*>?
        downstream.emit(if (list != null) ItemList(list) else null)
      }
    }
  }
}

package unnamed

class DistinctCollector : Emitter {

  /** 0 passes on only changed values, 1 records failures thrown downstream. */
  private val mode: Int
  private val downstream: Emitter
  private val slot: SharedSlot

  constructor(owner: DistinctOwner, slot: SharedSlot, downstream: Emitter) {
    mode = 0
    this.slot = slot
    this.downstream = downstream
  }

  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        // Skip values equal to the last one passed on
        val previous = slot.value
        // NULL_STATE marks that nothing was passed on yet, so the first value always goes through,
        // even null.
        if (previous === StateMarkers.NULL_STATE || previous != value) {
          // Stored before emitting; a downstream failure still leaves it recorded.
          slot.value = value
          downstream.emit(value)
        }
      }

      else -> {
        try {
          downstream.emit(value)
        } catch (e: Throwable) {
          slot.value = e
          throw e
        }
      }
    }
  }

  constructor(downstream: Emitter, slot: SharedSlot) {
    mode = 1
    this.downstream = downstream
    this.slot = slot
  }
}

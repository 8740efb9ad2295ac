/*
 * Dispatches one callback chosen by kind. Kind 0 walks the tracked set's groups of control bytes
 * and, for each occupied entry whose stored token differs from amount, updates the composition's
 * observations and then calls tracked.f. Kind 1 places a child at an offset derived from a clamped
 * scroll value. Any other kind computes a cursor rectangle, updates the scroller position with it,
 * and places the child at the negated scroller offset. The secondary constructor always builds
 * kind 2, passing height as amount.
 */
package unnamed

/** Several single-argument callbacks in one class; [kind] selects the one that runs. */
class MultiActionLambda(
  val owner: Any?,
  val amount: Int,
  val subject: Any?,
  val kind: Int
) : (Any?) -> Unit {

  constructor(modifier: VerticalScrollLayout, placeable: Placeable, height: Int) : this(modifier, height, placeable, 2)

  override fun invoke(arg: Any?) {
    when (kind) {
      0 -> {
        val scope = owner as oc6
        val tracked = subject as o55
        val composition = arg as v51
        // Works only while the scope's token still equals amount and tracked is the scope's
        // current set, and only for a c61 composition.
        if (scope.e == amount && tracked == scope.f && composition is c61) {
          val metadata = tracked.a
          // lastGroup is the index of the final group scanned; a metadata array shorter than two
          // words means no group is scanned.
          val lastGroup = metadata.size - 2
          if (lastGroup >= 0) {
            var group = 0
            while (true) {
              var slots = metadata[group]
              // Skip groups in which every slot is empty or deleted
              if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Groups before the last give 8 slots and the last gives 7: with group 2 and
                // lastGroup 2, (0).inv() ushr 31 is 1, so 8 - 1 = 7.
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slotCount) {
                  // The low byte of slots is the current slot's control byte; only bytes below 128
                  // (high bit clear) are processed.
                  if ((0xffL and slots) < 128L) {
                    // Eight slots per group, so group 1, slot 3 maps to index 11.
                    val index = (group shl 3) + slot
                    val instance = tracked.b[index]
                    // An entry is stale when the token recorded for it differs from amount.
                    val stale = tracked.c[index] != amount
                    if (stale) {
                      val observations = composition.g
                      ModifierChain.O(observations, instance, scope)
                      // tz1 instances get extra handling: they are passed to P with composition.j
                      // when observations.c returns false, and to the scope's g when that is
                      // non-null.
                      if (instance is tz1) {
                        if (!observations.c(instance)) {
                          ModifierChain.P(composition.j, instance)
                        }
                        val scopeObservations = scope.g
                        if (scopeObservations != null) {
                          scopeObservations.k(instance)
                        }
                      }
                    }
                    // tracked.f runs only after the observation work for the stale entry is done.
                    if (stale) {
                      tracked.f(index)
                    }
                  }
                  // Shifts the next slot's control byte into the low byte.
                  slots = slots shr 8
                }
                // A count below 8 occurs only on the last group, so the scan ends there.
                if (slotCount != 8) {
                  break
                }
              }
              if (group == lastGroup) {
                break
              }
              group++
            }
          }
        }
      }
      1 -> {
        val node = owner as ks6
        val placeable = subject as Placeable
        val placement = arg as PlacementScope
        var scroll = node.o.value
        // A negative scroll is clamped to 0, then capped at amount and negated: scroll 150 with
        // amount 100 gives -100, and scroll -5 gives 0.
        if (scroll < 0) {
          scroll = 0
        }
        val offset = -(if (scroll <= amount) scroll else amount)
        val vertical = node.p
        // node.p sends the offset to y; otherwise it goes to x.
        val x = if (vertical) 0 else offset
        val y = if (!vertical) 0 else offset
        // The flag is set only for this one placement call and cleared right after it.
        placement.motionFrameOfReferencePlacement = true
        PlacementScope.l(placement, placeable, x, y)
        placement.motionFrameOfReferencePlacement = false
      }
      else -> {
        val modifier = owner as VerticalScrollLayout
        val placeable = subject as Placeable
        val placement = arg as PlacementScope
        val cursorOffset = modifier.cursorOffset
        val scroller = modifier.scrollerPosition
        val transformed = modifier.transformedText
        val layoutResult = modifier.textLayoutResultProvider.invoke() as nt7?
        val cursorRect = Asserts.m(placement, cursorOffset, transformed, layoutResult?.a, false, placeable.a)
        scroller.a(Orientation.Vertical, cursorRect, amount, placeable.b)
        // The y offset is the rounded negative scroller offset, so an offset of 12.6 places the
        // child at -13.
        PlacementScope.k(placement, placeable, 0, Math.round(-scroller.offset))
      }
    }
  }
}

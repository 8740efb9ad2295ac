package unnamed

class OffsetSettleSuspendLambda(
    val flingLogic: FlingLogic,
) : suspend (Velocity) -> Velocity {

    // Lets the nested-scroll parent consume velocity before and after the fling,
    // and returns the part of the velocity that was used up.
    override suspend fun invoke(available: Velocity): Velocity {
        val preConsumed = flingLogic.nestedFlingDispatcher.dispatchPreFling(available)
        val availableAfterPreFling = available - preConsumed
        val velocityLeft = flingLogic.performFling(availableAfterPreFling)
        val postConsumed = flingLogic.nestedFlingDispatcher.dispatchPostFling(
            availableAfterPreFling - velocityLeft,
            velocityLeft
        )
        // Example: available 100, pre-fling consumes 20, fling leaves 30, post-fling takes 10;
        // returns 100 - (30 - 10) = 80.
        return available - (velocityLeft - postConsumed)
    }
}

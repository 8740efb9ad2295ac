package unnamed

/** The dialog that the daily check-in shows over its screen, with the coins it names. */
sealed class CheckInDialog(@JvmField val amount: Int)

/** The congratulations once a day's reward has been claimed. */
class ConfirmDialogState(amount: Int) : CheckInDialog(amount)

/** The offer to double a claimed reward by watching an ad. */
class ClaimErrorDialogState(amount: Int) : CheckInDialog(amount)

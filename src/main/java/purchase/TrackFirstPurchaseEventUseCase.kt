package purchase

/** Reports the user's first purchase to the marketing backend, once per device. */
class TrackFirstPurchaseEventUseCase(
    private val flags: usecase.StoredFlags,
    private val marketing: A0.ActivityLauncher,
)

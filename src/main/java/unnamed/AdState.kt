package unnamed

/** What the gifts screen's rewarded-ad button shows. */
interface AdState

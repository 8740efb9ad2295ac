package unnamed

import androidx.lifecycle.LifecycleObserver

/** The value an AsyncState starts with, before a result is in. */
class FutureValue

/** The callbacks an AsyncState can be made with instead of a lifecycle. */
interface CallbackHolder

/** Registered on the lifecycle an AsyncState is made with; no file shows it acting on an event, so it handles none. */
class AsyncStateObserver(@JvmField val state: AsyncState) : LifecycleObserver

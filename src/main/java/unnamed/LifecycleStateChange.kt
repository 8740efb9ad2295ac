package unnamed

import android.os.Bundle
import java.lang.ref.WeakReference

/** 生命周期状态变化事件 */
data class LifecycleStateChange(
    @JvmField val activity: WeakReference<*>,
    @JvmField val event: LifecycleEvent,
    @JvmField val bundle: Bundle?
)

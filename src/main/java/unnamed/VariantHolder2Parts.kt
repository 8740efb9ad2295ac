package unnamed

import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import java.util.concurrent.Executor
import java.util.function.IntConsumer

/** A configuration's defaults (VariantHolder2.DEFAULT_SPEC): a size, two switches, two limits. */
class ConfigSpec(
    @JvmField val size: Int,
    @JvmField val enabled: Boolean,
    @JvmField val strict: Boolean,
    @JvmField val min: Int,
    @JvmField val max: Int,
)

/** An empty entry that others are copied from (VariantHolder2.DEFAULT_ENTRY). */
class EntryTemplate

/** A service component of a kind (VariantHolder2.SECONDARY_COMPONENT has kind 5). */
class ComponentVariant(@JvmField val kind: Int) : ServiceComponent

/** A look-up of a name. */
class LookupRequest(@JvmField val name: String?)

/** The answer of a look-up that found nothing. */
class EmptyResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyResult()
    }
}

/** Builds a configuration of [capacity] entries. */
class ConfigBuilder(@JvmField val capacity: Int)

/** A built configuration. */
class BuiltConfig(@JvmField val entries: Map<Any, Any>)

/** A service component that a composite can hold. */
interface ServiceComponent

/** The service components every composite starts with. */
object Components {
    @JvmField
    val PRIMARY: ServiceComponent = ComponentVariant(0)
}

/** Several service components together, with its kind (VariantHolder2's variant 5 builds kind 3). */
class CompositeComponent(@JvmField val components: Array<ServiceComponent>, @JvmField val kind: Int) : ServiceComponent

/** The module's version code, read before its components are built. */
object ModuleVersion {
    @JvmField
    val CODE: Int = 1
}

/** A result handed back with no fixed type (VariantHolder2 takes an IntentSender's ActivityResultData this way). */
interface AnyResultCallback {
    fun onResult(result: Any?)
}

/** The platform provider that asks its VariantHolder2 (variant 6) for node infos. */
class AccessibilityProviderWrapper(@JvmField val holder: VariantHolder2) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        holder.createAccessibilityNodeInfo(virtualViewId)?.info

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = holder.findFocus(focus)?.info

    override fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: AccessibilityNodeInfo, extraDataKey: String, arguments: android.os.Bundle?) {
        holder.addExtraDataToAccessibilityNodeInfo(virtualViewId, AccessibilityInfo(info), extraDataKey, arguments)
    }
}

/** Makes the executor that a context's work runs on, from its configuration. */
fun interface ExecutorContextFactory {
    fun create(config: Any?, parent: Any?): Executor
}

/** Owns a device context: how its executor is made, its configuration and the device id it runs on. */
interface DeviceContextOwner {
    val executorFactory: ExecutorContextFactory
    val config: Any?
    var deviceId: Int
}

/** Runs commands on the executor it wraps (kind 0: as given). */
class ContextExecutor(@JvmField val executor: Executor, @JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}

/** Keeps the owner of its VariantHolder2 (variant 27) on the device id the application now runs on. */
class DeviceIdListener(@JvmField val holder: VariantHolder2) : IntConsumer {
    override fun accept(deviceId: Int) {
        (holder.target as DeviceContextOwner).deviceId = deviceId
    }
}

/*
 * Packs several unrelated callbacks into one Function1: caseIndex picks the branch, and payload is
 * the fixed second input applied to each call's argument. Some branches write shadow or layer
 * values into a TextLayoutBuilder, raising dirtyFields bits only when certain values change. The
 * last branch derives a screen name from an Activity and records it for an AutoScreenPlugin. It
 * goes through CustomerIoSdk first and uses the plugin's analytics pipeline if that fails.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.emptyJsonObject
import io.customer.messagingpush.activity.NotificationClickReceiverActivity

/**
 * Any caseIndex outside 0 to 5 runs the screen-tracking branch, and the branches cast both inputs
 * without checking, so a mismatched type throws.
 */
class DispatchFunction(
    val payload: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? = when (caseIndex) {
        0 -> {
            ScreenBinder.bind(
                (v as? ScreenState) as ScreenState,
                ((payload as? String) as String),
            )
            Unit
        }

        1 -> {
            (v as MutableList<Float>).add((payload as ValueSupplier).invoke() as Float)
            true
        }

        2 -> {
            val builder = v as TextLayoutBuilder
            val style = payload as ShadowSpec
            // Elevation scales with screen density, so a density of 2.5 gives 7.5.
            builder.shadowElevation = builder.density.density * 3.0f
            builder.shape = style.shape
            builder.clip = style.clip
            builder.ambientShadowColor = style.ambientShadowColor
            builder.spotShadowColor = style.spotShadowColor
            Unit
        }

        3 -> {
            val builder = v as TextLayoutBuilder
            val layer = payload as LayerSpec
            builder.scaleX = layer.scaleX
            builder.scaleY = layer.scaleY
            builder.alpha = layer.alpha
            builder.shadowElevation = layer.shadowElevation
            // Vertical translation and render effect are reset here whatever the spec holds.
            builder.translationY = 0.0f
            val rotation = layer.rotationZ
            // The 0x400 bit is raised only when rotation really changes, so applying the same spec
            // twice leaves this bit as it was.
            if (builder.rotationZ != rotation) {
                builder.dirtyFields = builder.dirtyFields or 0x400
                builder.rotationZ = rotation
            }
            builder.cameraDistance = layer.cameraDistance
            builder.transformOrigin = layer.transformOrigin
            builder.shape = layer.shape
            builder.clip = layer.clip
            builder.renderEffect = null
            builder.ambientShadowColor = layer.ambientShadowColor
            builder.spotShadowColor = layer.spotShadowColor
            // Strategy is forced to 0, and bit 0x8000 is raised only if it was something else
            // before.
            if (builder.compositingStrategy != 0) {
                builder.dirtyFields = builder.dirtyFields or 0x8000
                builder.compositingStrategy = 0
            }
            val blend = layer.blendMode
            if (builder.blendMode != blend) {
                builder.dirtyFields = builder.dirtyFields or 0x80000
                builder.blendMode = blend
            }
            Unit
        }

        4 -> {
            // Cancels any pending job with the given throwable, then always clears the slot, so a
            // second call finds nothing to cancel.
            val continuation = (v as? Throwable) as Throwable
            val holder = payload as ScopeHolder
            val pending = holder.pending
            if (pending != null) {
                pending.cancel(continuation)
            }
            holder.pending = null
            Unit
        }

        5 -> {
            val attributeDict = (v as MutableMap<String, String>)
            val deliveryMode = (payload as Named)
            attributeDict["message"] = "added"
            // With a non-empty key "abc", the label is the Destination type's text followed by
            // "-abc"; otherwise it uses the class description, such as "class pkg.Name".
            if (deliveryMode is KeyedDestination && deliveryMode.key != "") {
                attributeDict["plugin"] = "${PluginType.Destination}-${deliveryMode.key}"
            } else {
                attributeDict["plugin"] = "${deliveryMode.type}-${deliveryMode.javaClass}"
            }
            Unit
        }

        else -> {
            val plugin = v as Named?
            if (plugin is AutoScreenPlugin) {
                val activity = payload as Activity?
                val packageManager = activity?.packageManager
                try {
                    // Screen name is the activity label, or the class name without its Activity suffix.
                    val screenName: String? = if (activity !is NotificationClickReceiverActivity) {
                        val label: CharSequence? = if (activity != null && packageManager != null) {
                            packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
                                ?.loadLabel(packageManager)
                        } else {
                            null
                        }
                        if (activity != null) {
                            var name = label.toString()
                            if (name.length == 0) {
                                val simpleName = activity.javaClass.simpleName
                                // Each case-insensitive match is removed, so MainActivity becomes
                                // Main and SettingsListActivity becomes Settings.
                                name = Regex(
                                    "Activity|ListActivity|FragmentActivity|DialogActivity",
                                    RegexOption.IGNORE_CASE,
                                ).replace(simpleName, "")
                            }
                            name
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (screenName != null && !screenName.isBlank()) {
                        // Skips the screen when it matches the last one recorded, so repeated
                        // resumes of one activity send it once.
                        val alreadyTracked = synchronized(plugin) { plugin.lastScreenName == screenName }
                        if (!alreadyTracked) {
                            val outcome = runCatching {
                                // A missing SDK instance throws inside runCatching, which sends
                                // the screen down the fallback path below.
                                val sdk = CustomerIoSdk.instance
                                    ?: throw IllegalStateException("CustomerIO is not initialized. CustomerIO.initialize() must be called before obtaining SDK instance.")
                                CustomerIoSdk.trackScreen(sdk, screenName)
                                synchronized(plugin) { plugin.lastScreenName = screenName }
                            }
                            // When the SDK call fails, the screen goes through the analytics pipeline instead.
                            if (outcome.exceptionOrNull() != null) {
                                // The fallback sends an empty category and empty properties, and
                                // the last name is recorded on either path.
                                plugin.analytics.process(ScreenEvent(screenName, "", emptyJsonObject), null)
                                synchronized(plugin) { plugin.lastScreenName = screenName }
                            }
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // The activity appears in the logged text only when the exception carries no
                    // message.
                    ErrorLog.log(null, e.message ?: "Unable to activity screen NameNotFoundException, $activity", 6)
                } catch (e: Exception) {
                    ErrorLog.log(null, e.message ?: "Unable to activity screen, $activity", 6)
                }
            }
            Unit
        }
    }
}

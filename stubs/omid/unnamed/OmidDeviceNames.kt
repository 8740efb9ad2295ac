// Stand-in for the Open Measurement SDK's device state as the merged code names it: the JSON of a view's bounds, the device's UI mode manager and the output device status of a TV (which this host cannot detect: unknown).
package unnamed

import android.app.UiModeManager
import android.content.Context
import org.json.JSONObject

object OmidJson {
    /** {"x", "y", "width", "height"} of a rectangle. */
    @JvmStatic
    fun forBounds(x: Int, y: Int, width: Int, height: Int): JSONObject {
        val json = JSONObject()
        json.put("x", x)
        json.put("y", y)
        json.put("width", width)
        json.put("height", height)
        return json
    }
}

/** The device's UI mode manager, once [init] ran. */
object DeviceState {
    @JvmField var uiModeManager: UiModeManager? = null

    @JvmStatic
    fun init(context: Context) {
        uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
    }
}

/** A TV's output device status, unboxed: 1 no output device, 2 unknown. */
object OutputDevice {
    /** The host gives no way to detect an output device, so the status is unknown. */
    @JvmField var status: Int = 2
}

/** The `when` mapping of output device statuses by ordinal: no output device is case 1. */
object OutputDeviceMappings {
    @JvmField val ordinals = intArrayOf(1, 2)
}

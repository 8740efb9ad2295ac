/*
 * Carries a device's charging flag and battery level, with equality, hashing and text form all
 * built from those two fields.
 */
package unnamed

/**
 * This object contains battery-related information
 */
public class BatterySignals {
    @JsonKey("is_charging")
    public var isCharging: Boolean = false

    @JsonKey("battery_level")
    public var batteryLevel: Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatterySignals) return false

        if (isCharging != other.isCharging) return false
        // Using compareTo rather than != makes NaN equal to itself and 0.0 unequal to -0.0, which
        // matches Double.hashCode.
        if (batteryLevel.compareTo(other.batteryLevel) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isCharging) 1 else 0
        result = 31 * result + batteryLevel.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatterySignals(isCharging=$isCharging, batteryLevel=$batteryLevel)"
    }
}

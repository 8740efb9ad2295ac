package unnamed

/** The JSON settings' kind, as the API client's JSON configuration takes it. */
class DeviceInfoProvider(@JvmField val kind: Int)

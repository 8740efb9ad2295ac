package N9

/** The push-permission request screen's state: whether the request has been made. */
data class PushRequestState(val isRequested: Boolean)

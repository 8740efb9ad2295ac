// Stand-in for Google Play services (renamed): StatusException, a failed Play services call with its status code and the failure behind it.
package unnamed

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

open class StatusException(cause: Exception?, statusCode: Int) :
    ApiException(Status(statusCode, cause?.message, null, null)) {
    init {
        if (cause != null) initCause(cause)
    }
}

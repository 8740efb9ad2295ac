// Stand-in names of Firebase measurement's upload request as the merged code names them: the request and the listener that its response (status code, failure, body) is handed to.
package unnamed

/** Told the outcome of an upload: the HTTP status [code], the [exception] it failed with, or the response [data]. */
interface ResponseListener {
    fun onResponse(code: Int, exception: Exception?, data: ByteArray?)
}

/** An upload request waiting for its response; [listener] is told the outcome. */
class UploadRequest(@JvmField val listener: ResponseListener)

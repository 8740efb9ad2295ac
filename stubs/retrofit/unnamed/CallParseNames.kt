// Stand-in names for Retrofit's OkHttp-backed call (which parses the raw response), its callback and the fatal-error check, as the decompiled code names them.
package unnamed

import okhttp3.Response

/** A call that parses a raw OkHttp response into a Retrofit response (d). */
interface ej5 {
    fun d(response: Response): HttpResponse
}

/** A call's callback: e the failure, k the response. */
interface wq0 {
    fun e(call: ej5, error: Throwable)
    fun k(call: ej5, response: HttpResponse)
}

/** Rethrows errors that must not be caught (O). */
object g4a {
    @JvmStatic
    fun O(error: Throwable) {
        when (error) {
            is VirtualMachineError, is ThreadDeath, is LinkageError -> throw error
        }
    }
}

// Stand-in for the Google Mobile Ads (next-gen) SDK's reflective signal task: finds a static method of a class that
// may be on the class path and lets the subclass write what it returns into the request (a). When the class is
// not there, no signal is collected.
package ads_mobile_sdk

import java.lang.reflect.Method
import unnamed.AdConnector

/** Options of a signal task: how long it may take. */
class qc3(val timeoutMillis: Long)

abstract class i43(
    val urlString: String,
    val className: String,
    val builder: xs0,
    val connector: AdConnector,
    val options: qc3
) {
    @Throws(IllegalAccessException::class, java.lang.reflect.InvocationTargetException::class)
    abstract fun a(method: Method, builder: xs0)

    fun run(methodName: String): Boolean {
        val method = try {
            Class.forName(className).getDeclaredMethod(methodName)
        } catch (e: ReflectiveOperationException) {
            return false
        }
        try {
            a(method, builder)
        } catch (e: ReflectiveOperationException) {
            return false
        }
        connector.send(builder.instance)
        return true
    }
}

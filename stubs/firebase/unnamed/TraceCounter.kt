// Stand-in for Firebase Performance Monitoring (renamed): TraceCounter, a named metric of a trace.
package unnamed

import java.util.concurrent.atomic.AtomicLong

class TraceCounter(val name: String) {
    val count = AtomicLong()
}

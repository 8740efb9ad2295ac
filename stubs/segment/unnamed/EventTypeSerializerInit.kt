// The initializer of the lazily made serializer of Segment analytics-kotlin's EventType (EventType2 is a copy of
// that enum whose companion is the library's): it hands on to the library's own serializer.
package unnamed

import com.segment.analytics.kotlin.core.EventType
import kotlinx.serialization.KSerializer

object EventTypeSerializerInit {
    @JvmField
    val initializer: () -> KSerializer<EventType> = { EventType.serializer() }
}

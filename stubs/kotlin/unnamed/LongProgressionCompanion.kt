// Stand-in for kotlin.ranges.LongProgression.Companion under the name the decompiled ranges use (Java cannot call the real one's synthetic constructor).
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class LongProgressionCompanion(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)

/*
 * Declares a class whose constructor takes an optional DefaultConstructorMarker and keeps nothing
 * from it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)

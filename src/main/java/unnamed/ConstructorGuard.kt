/*
 * Class with one constructor taking a nullable DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorGuard(marker: DefaultConstructorMarker?)

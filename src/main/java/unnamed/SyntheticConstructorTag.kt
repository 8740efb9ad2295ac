package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Empty class; its only constructor takes the compiler's default-constructor marker and ignores it.
class SyntheticConstructorTag(marker: DefaultConstructorMarker?)

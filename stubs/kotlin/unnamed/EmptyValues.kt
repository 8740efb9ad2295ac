// Stand-in for kotlin.collections' shared empty list under the decompiled code's name.
package unnamed

class EmptyValues private constructor() {
    companion object {
        @JvmField val LIST: List<Any?> = emptyList()
        @JvmField val INSTANCE: List<Any?> = LIST
    }
}

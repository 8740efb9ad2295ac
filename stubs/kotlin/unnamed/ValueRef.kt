// Stand-in for kotlin.jvm.internal.Ref.ObjectRef as the decompiled code holds it: one mutable slot shared with a lambda.
package unnamed

class ValueRef {
    @JvmField
    var value: Any? = null

    /** The same slot under ObjectRef's own name. */
    var element: Any?
        get() = value
        set(element) {
            value = element
        }

    constructor()

    /** The int is the merged class's kind; the slot starts empty. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int)

    constructor(value: Any?) {
        this.value = value
    }
}

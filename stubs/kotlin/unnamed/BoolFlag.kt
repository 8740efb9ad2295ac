// Stand-in for kotlin.jvm.internal.Ref.BooleanRef as the decompiled code holds it: one mutable boolean shared with a lambda.
package unnamed

class BoolFlag {
    @JvmField var value: Boolean = false
}

// Stand-in for kotlin.jvm.internal.Ref.FloatRef as the decompiled code holds it: one mutable float shared with a lambda.
package unnamed

class OffsetRef {
    @JvmField var value: Float = 0f
}

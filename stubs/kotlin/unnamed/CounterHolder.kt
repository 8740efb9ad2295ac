// Stand-in for kotlin.jvm.internal.Ref.IntRef as the decompiled code holds it: one mutable int shared with a lambda.
package unnamed

class CounterHolder {
    @JvmField var value: Int = 0
}

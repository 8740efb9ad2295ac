// Stand-in for kotlin.jvm.internal.Ref.IntRef as the decompiled code holds it: one mutable int shared with a lambda.
package unnamed

class CounterHolder(@JvmField var value: Int) {
    constructor() : this(0)
}

/** The same slot under the other names the decompiled code gives it. */
typealias IntBox = CounterHolder
typealias IntHolder = CounterHolder

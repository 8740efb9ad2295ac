// Stand-in for Kotlin's Ref.IntRef (a local Int that a lambda changes) under the name ContentLambda2's fold reads it by.
package unnamed

class Counter(@JvmField var value: Int = 0)

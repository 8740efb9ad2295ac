// Stand-in for Kotlin's function reference base (kotlin.jvm.internal.FunctionReferenceImpl) under the name and
// argument order that package unnamed uses: arity, flags, owner, bound receiver, name, signature.
package unnamed

open class x43(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)

/** The same base under the other name the decompiled code gives it. */
typealias FunctionRef = x43

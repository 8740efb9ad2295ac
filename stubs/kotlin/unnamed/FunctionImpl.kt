// Stand-in name for Kotlin's compiled-lambda base class (kotlin.jvm.internal.Lambda), as the merged lambdas extend it with their arity.
package unnamed

typealias FunctionImpl = kotlin.jvm.internal.Lambda<Any?>

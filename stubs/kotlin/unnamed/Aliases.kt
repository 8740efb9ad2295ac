// Stand-in names of kotlin-stdlib and kotlinx.coroutines helpers that the decompiled Kotlin code uses: each points at the one class.
package unnamed


typealias Failures = Checks
typealias CoroutineLogger = Checks
typealias Errors = Checks
typealias ErrorHelper = Checks
typealias ThrowHelper = Checks
typealias RuntimeErrors = Checks
typealias CollectionErrors = Checks

typealias ResultSupport = ResultChecks
typealias ResultUtils = ResultChecks
typealias CoroutineUtil = ResultChecks
typealias CoroutineHelpers = ResultChecks
typealias CoroutineSupport = ResultChecks
typealias RuntimeSupport = ResultChecks
typealias KotlinHelpers = ResultChecks

typealias CoroutineSingletons = SuspendMarker
typealias SuspendState = SuspendMarker
typealias CoroutineState = SuspendMarker
typealias CoroutineMarker = SuspendMarker
typealias SuspensionState = SuspendMarker
typealias SuspensionMarker = SuspendMarker
typealias CoroutineSingletonValues = SuspendMarker
typealias CoroutineSignal = SuspendMarker

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
typealias CoroutineFrame = kotlin.coroutines.Continuation<Any?>
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
typealias Continuation = kotlin.coroutines.Continuation<Any?>

typealias SuspendBlock = SuspendLambdaBase
typealias ScopedSuspendLambda = SuspendLambdaBase
typealias RestrictedSuspendLambda = SuspendLambdaBase
typealias BaseSuspendLambda = SuspendLambdaBase
typealias SuspendLambda = SuspendLambdaBase

typealias Interception = Intercepts
typealias Continuations = Intercepts
typealias ContinuationUtils = Intercepts

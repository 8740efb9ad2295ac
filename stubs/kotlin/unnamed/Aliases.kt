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

/**
 * Unlike kotlin.coroutines.Continuation, which is a non-null generic interface, each of these
 * aliases is the nullable type with its argument fixed to Any?, so a null passes where a
 * continuation is expected.
 */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>?
typealias Continuation2 = kotlin.coroutines.Continuation<Any?>?
typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>?
typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>?
typealias CoroutineFrame = kotlin.coroutines.Continuation<Any?>?
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>?
typealias Continuation = kotlin.coroutines.Continuation<Any?>?

typealias SuspendBlock = SuspendLambdaBase
typealias ScopedSuspendLambda = SuspendLambdaBase
typealias RestrictedSuspendLambda = SuspendLambdaBase
typealias BaseSuspendLambda = SuspendLambdaBase
typealias SuspendLambda = SuspendLambdaBase

typealias Interception = Intercepts
typealias Continuations = Intercepts
typealias ContinuationUtils = Intercepts
typealias FunctionSignature = Function<*>
typealias KClassRef = kotlin.reflect.KClass<*>

typealias CoroutineLaunch = CoroutineBuilders
typealias KotlinExt = CoroutineBuilders
typealias CoroutineLaunchers = CoroutineBuilders
typealias Launcher = CoroutineBuilders
typealias JobLauncher = CoroutineBuilders
typealias CoroutineLauncher = CoroutineBuilders
typealias Delays = CoroutineBuilders
typealias Timing = CoroutineBuilders
typealias StartMode = kotlinx.coroutines.CoroutineStart
typealias DurationUnitKind = kotlin.time.DurationUnit
typealias TimeScale = kotlin.time.DurationUnit
typealias MutexLock = kotlinx.coroutines.sync.Mutex

typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
typealias ScopeRef = kotlinx.coroutines.CoroutineScope
typealias JobHandle = kotlinx.coroutines.Job
typealias ParentJob = kotlinx.coroutines.Job
typealias SerializableAnnotation = kotlinx.serialization.Serializable
typealias Launchers = CoroutineBuilders
typealias CoroutineUtils = CoroutineBuilders
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias Outcome = OperationResult
typealias ResultBox = OperationResult
typealias OutcomeFailure = OperationFailure
typealias WhenChecks = Checks
typealias Coroutines = CoroutineBuilders
typealias NullaryFunctionReference = ReflectedFunction
typealias Analytics3 = ReflectedFunction
typealias CollectionHelpers = CollectionUtils
typealias ViewModelScopes = ResultChecks
typealias Extensions = ResultChecks
typealias CoroutineScopes = CoroutineBuilders
typealias StateFlowValue = AtomicStateFlow
typealias InlineChecks = Checks
typealias LayoutChecks = Checks
typealias QueueChecks = Checks
typealias ScopeChecks = CoroutineBuilders
typealias ContextChecks = JobUtils
typealias ResultKt = ResultChecks
typealias WhenErrors = Checks
typealias ErrorUtils = Checks
typealias ScopeUtils = CoroutineBuilders
typealias JobSupport = JobUtils
typealias RuntimeHelpers = JobUtils
typealias LazyRef = Lazy<Any?>
typealias LazyMode = LazyThreadSafetyMode
typealias MapUtil = PairsToMap
typealias JsonFormat = kotlinx.serialization.json.Json
typealias JsonElements = JsonUtils
typealias CollectionSizes = CollectionUtils
typealias DispatchUtils = CoroutineBuilders
typealias ScopeFunctions = CoroutineBuilders
typealias Flows = FlowOps
typealias Rounding = MathUtils
/**
 * Unlike the generic library types, these aliases fix the type argument to Any?.
 */
typealias UpstreamFlow = kotlinx.coroutines.flow.Flow<Any?>
typealias SharedStateFlow = kotlinx.coroutines.flow.StateFlow<Any?>
typealias ChannelFlowSource = kotlinx.coroutines.flow.Flow<Any?>
typealias ReceiveSource = kotlinx.coroutines.channels.ReceiveChannel<Any?>
typealias CoroutineLock = kotlinx.coroutines.sync.Mutex
typealias ValueEmitter = kotlinx.coroutines.flow.FlowCollector<Any?>

// distinctUntilChanged's pieces: the operator flow, and the slot that keeps the last value.
typealias DistinctOwner = kotlinx.coroutines.flow.Flow<Any?>
typealias SharedSlot = ValueRef

// SharingStarted and the commands it emits, under the decompiled code's names.
typealias SharingPolicy = kotlinx.coroutines.flow.SharingStarted
typealias ShareCommand = kotlinx.coroutines.flow.SharingCommand
typealias ResultFailure = OperationFailure
typealias ObjectHolder = ValueRef

// The outlined hashCode steps under the other names the decompiled code gives them.
typealias HashMath = HashUtil
typealias ListHashing = HashUtil
typealias CoroutineKt = CoroutineBuilders
typealias CoroutineStartMode = kotlinx.coroutines.CoroutineStart

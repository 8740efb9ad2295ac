/*
 * Runs the bodies of many small suspend lambdas from one class, picking the body by the variant
 * number fixed at construction. invoke casts its receiver, has create build a fresh instance that
 * carries the variant, the captured objects and, for some variants, the receiver in subject, and
 * then calls invokeSuspend on that instance. invokeSuspend is a resumable state machine. label
 * records which suspension point was reached, it is set before each suspending call, and a
 * returned COROUTINE_SUSPENDED marker is passed straight up so the same instance is later resumed
 * with the result. Values needed after a resumption are kept in subject. Several bodies end by
 * rewriting a view model's state flow in compareAndSet retry loops.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.viewModelScope
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.textclassifier.TextClassifier
import com.facebook.AccessToken
import com.facebook.GraphRequest
import java.time.Instant

/**
 * Coroutine body shared by several suspend lambdas; [variant] selects the one that runs.
 */
class SuspendAction : BaseSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resumption point of the state machine: 0 before the first run, then set to the number of the
     * suspension point just before each suspending call. On entry, invokeSuspend checks it and
     * reports an illegal state for any value its branch does not expect.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in create, invoke and invokeSuspend. create passes the same number to the
     * new instance, except that any value it does not list becomes 29, the usage-timer body.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the first captured object or, for variants whose create copies in the lambda argument,
     * that receiver. Bodies also overwrite it to keep a value across a suspension (the chosen
     * avatar, a scope, a launched job) and clear it when nothing after the resumption reads it.
     */
    @JvmField
    var subject: Any?

    @JvmField
    val target: Any?

    constructor(subject: Any?, target: Any?, completion: ContinuationHandle, variant: Int) : super(2, completion) {
        // Both captured objects are fixed here, and create copies them unchanged into each new
        // instance for the two-object variants.
        this.variant = variant
        this.subject = subject
        this.target = target
    }

    /**
     * Leaves subject null. create fills it with the lambda's argument for most variants that use
     * this form, while variant 3 keeps it null until it stores an avatar choice in it.
     */
    constructor(target: Any?, completion: ContinuationHandle, variant: Int) : super(2, completion) {
        this.variant = variant
        this.subject = null
        this.target = target
    }

    /**
     * Variant 25 body. It switches a flag in the paywall UI state on, launches the trial paywall,
     * switches the flag off, and then routes by whether a trial was started and by the
     * subscription check. A launch that throws, or whose resumed result carries a failure, is
     * caught and treated as no trial started instead of propagating.
     */
    private fun handleTrialPaywallResult(result: Any?): Any? {
        val viewModel = target as TrialPaywallHost
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val label = this.label
        if (label == 0) {
            // Only the first entry rethrows a failed input before touching state. On resumption
            // the failure check runs inside the try below, so a failure there becomes a caught
            // outcome.
            CoroutineUtil.throwOnFailure(result)
            // Retries compareAndSet until no other writer replaced the state between the read and
            // the write, so the flag change is not lost to a concurrent update.
            val flow = viewModel.stateContainer.flow as AtomicStateFlow
            var value: Any?
            do {
                value = flow.value
            } while (!flow.compareAndSet(value, PaywallUiState.copy(value as PaywallUiState, null, true, 3)))
        } else if (label != 1) {
            // Any label other than 0 or 1 means this instance was resumed without having been
            // started through invoke.
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Launch exceptions and failed resumption results both land in the catch and become an
        // OutcomeFailure value.
        val outcome: Any? = try {
            val launched: Any?
            if (label == 0) {
                val launcher = viewModel.trialPaywallLauncher
                // Nothing after the resumption reads subject, so it is cleared before suspending.
                subject = null
                this.label = 1
                launched = launcher.launch(this)
                if (launched === suspended) {
                    // Returning the marker leaves label at 1, and the later resume re-enters with
                    // the launch result in result.
                    return suspended
                }
            } else {
                CoroutineUtil.throwOnFailure(result)
                launched = result
            }
            launched as Boolean
        } catch (e: Throwable) {
            OutcomeFailure(e)
        }
        // Example: a launcher failure gives an OutcomeFailure, which is read as false, so the
        // no-trial branch runs. Otherwise the Boolean from the launcher is used as is.
        val trialStarted = (if (outcome is OutcomeFailure) false else outcome) as Boolean
        val checker = viewModel.subscriptionChecker
        val flow = viewModel.stateContainer.flow as AtomicStateFlow
        var value: Any?
        do {
            value = flow.value
        } while (!flow.compareAndSet(value, PaywallUiState.copy(value as PaywallUiState, null, false, 3)))
        if (trialStarted) {
            val components = viewModel.appComponents
            // A bound reference to the host's onTrialPaywallDone is handed to the destination
            // together with two callbacks built from the host that differ only in their numeric
            // argument.
            val doneReference = ReflectedFunction(0, viewModel, TrialPaywallHost::class.java, "onTrialPaywallDone", "onTrialPaywallDone()V", 0, 21)
            val firstCallback = TrialPaywallCallback(viewModel, 0)
            val secondCallback = TrialPaywallCallback(viewModel, 1)
            // The navigator and the screen dependencies both come from the root component of the
            // app components.
            val graph = components.root.component
            viewModel.navigateTo(
                TrialPaywallDestination(
                    doneReference,
                    firstCallback,
                    secondCallback,
                    graph.navigatorProvider.get() as Navigator,
                    graph.screenDependencies()
                )
            )
            // The subscription check runs after navigation has been requested. When it clearly
            // reports not subscribed, the trial follow-up screen is opened as well.
            val status = checker.checkSubscribed()
            // A failed check counts as subscribed.
            if (!((if (Outcome.exceptionOrNull(status) != null) true else status) as Boolean)) {
                viewModel.openScreen(viewModel.trialFollowUpScreen)
            }
        } else {
            // Without a trial, a failed check also counts as subscribed and the host finishes.
            // Only a clear not-subscribed result opens the declined follow-up screen.
            val status = checker.checkSubscribed()
            if (!((if (Outcome.exceptionOrNull(status) != null) true else status) as Boolean)) {
                viewModel.openScreen(viewModel.declinedFollowUpScreen)
            } else {
                viewModel.finish()
            }
        }
        return Unit
    }

    /**
     * Builds the fresh instance that invoke runs. For variants 0, 7, 14, 15, 19, 20, 23, 25 and
     * the default, the lambda argument value becomes subject. The other variants copy the captured
     * subject and target and ignore value, and variant 3 keeps subject null. A captured object of
     * the wrong type fails its cast here.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        val variant = this.variant
        val target = this.target
        return when (variant) {
            0 -> {
                val action = SuspendAction(target as DataLoader, completion, 0)
                action.subject = value
                action
            }
            1 -> SuspendAction(subject as SessionViewModel, target as SessionAction, completion, 1)
            2 -> SuspendAction(subject as ListScrollState, target as Function1<Any?, Any?>, completion, 2)
            3 -> SuspendAction(target as EditProfileViewModel, completion, 3)
            4 -> SuspendAction(subject as CodeEntryViewModel, target as String, completion, 4)
            5 -> SuspendAction(subject as FacebookLoginHelper, target as String, completion, 5)
            6 -> SuspendAction(subject as SessionsInitializer, target as SessionsConfig, completion, 6)
            7 -> {
                val action = SuspendAction(target as UpstreamFlow, completion, 7)
                action.subject = value
                action
            }
            8 -> SuspendAction(subject as EventSource, target as ItemSink, completion, 8)
            9 -> SuspendAction(subject as JavaDataStorage, target as Function1<Any?, Any?>, completion, 9)
            10 -> SuspendAction(subject as InputScope, target as GestureCallbacks, completion, 10)
            11 -> SuspendAction(subject as HostScope, target as AnimationTarget, completion, 11)
            12 -> SuspendAction(subject as UriHandlerHost, target as Uri, completion, 12)
            13 -> SuspendAction(subject as SharedStateFlow, target as StateObserver, completion, 13)
            14 -> {
                val action = SuspendAction(target as ScrollAnimator, completion, 14)
                action.subject = value
                action
            }
            15 -> {
                val action = SuspendAction(target as ListLoader, completion, 15)
                action.subject = value
                action
            }
            16 -> SuspendAction(subject as ItemDetailViewModel, target as DisplayInfo, completion, 16)
            17 -> SuspendAction(subject as ItemDetailViewModel, target as ItemRef, completion, 17)
            18 -> SuspendAction(subject as GridScrollState, target as Function1<Any?, Any?>, completion, 18)
            19 -> {
                val action = SuspendAction(target as ConnectivityObserver, completion, 19)
                action.subject = value
                action
            }
            20 -> {
                val action = SuspendAction(target as NetworkFetcher, completion, 20)
                action.subject = value
                action
            }
            21 -> SuspendAction(subject as ConstraintTracker, target as ProducerChannel, completion, 21)
            22 -> SuspendAction(subject as ScrollableHolder, target as Function2<Any?, Any?, Any?>, completion, 22)
            23 -> {
                val action = SuspendAction(target as PendingResult, completion, 23)
                action.subject = value
                action
            }
            24 -> SuspendAction(subject as TimestampStore, target as Instant, completion, 24)
            25 -> {
                val action = SuspendAction(target as TrialPaywallHost, completion, 25)
                action.subject = value
                action
            }
            26 -> SuspendAction(subject as TextClassifier?, target as Function2<Any?, Any?, Any?>, completion, 26)
            27 -> SuspendAction(subject as RecordStore, target as StoredRecord, completion, 27)
            28 -> SuspendAction(subject as PagerHost, target as PageTarget, completion, 28)
            else -> {
                val action = SuspendAction(target as UsageTimer, completion, 29)
                action.subject = value
                action
            }
        }
    }

    /**
     * Entry point. Each call makes a new instance through create, so state from an earlier run is
     * not reused, and then runs its first step with Unit as input. The receiver is cast to the
     * type the body expects: an emission scope for 0, a channel for 7 and 19, a response for 20,
     * and a task scope otherwise, even where create ignores it.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return when (variant) {
            0 -> (create(receiver as EmissionScope, completion as ContinuationHandle) as SuspendAction).invokeSuspend(Unit)
            7 -> (create(receiver as ProducerChannel, completion as ContinuationHandle) as SuspendAction).invokeSuspend(Unit)
            // Variants 11 and 13 have no normal result, so invoke returns the suspension marker
            // whatever their first step returned.
            11 -> {
                (create(receiver as TaskScope, completion as ContinuationHandle) as SuspendAction).invokeSuspend(Unit)
                CoroutineMarker.COROUTINE_SUSPENDED
            }
            13 -> {
                (create(receiver as TaskScope, completion as ContinuationHandle) as SuspendAction).invokeSuspend(Unit)
                CoroutineMarker.COROUTINE_SUSPENDED
            }
            19 -> (create(receiver as ProducerChannel, completion as ContinuationHandle) as SuspendAction).invokeSuspend(Unit)
            20 -> (create(receiver as FetchResponse, completion as ContinuationHandle) as SuspendAction).invokeSuspend(Unit)
            else -> (create(receiver as TaskScope, completion as ContinuationHandle) as SuspendAction).invokeSuspend(Unit)
        }
    }

    /**
     * Runs or resumes the body chosen by variant. result is Unit on the first step, or the value
     * the last suspending call resumed with. Each branch passes it through throwOnFailure before
     * using it, so a failure it carries is rethrown, unless a surrounding try turns that failure
     * into an outcome or clears a flag first.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (variant) {
            // Variant 0 loads data from the target loader into the emission scope given as
            // receiver. loadInto is the only suspension point, and its value is discarded.
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val scope = subject as EmissionScope
                    val loader = target as DataLoader
                    this.label = 1
                    if (DataLoader.loadInto(loader, scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 1 saves a null session through the repository, then resets the session UI
            // state. The reset runs whether the save completed at once or after a resumption, but
            // not if it threw.
            1 -> {
                val viewModel = subject as SessionViewModel
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val repository = viewModel.sessionRepository
                    this.label = 1
                    if (repository.save(null, this) === suspended) {
                        return suspended
                    }
                }
                val flow = viewModel.stateContainer.flow as AtomicStateFlow
                // Loops until compareAndSet succeeds, so a concurrent update between the read and
                // the write causes a retry and the reset is not lost.
                while (true) {
                    val value = flow.value
                    if (flow.compareAndSet(value, SessionUiState.copy(value as SessionUiState, false, false, false, false, null, false, 1535))) {
                        return Unit
                    }
                }
            }
            // Variant 2 reports list scroll changes to the target callback until the collection of
            // changes ends.
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val listState = subject as ListScrollState
                    val position = listState.position
                    // Boxes seeded with the list's current index and offset are passed to the
                    // mapper together with a snapshot flow of the list state, and the distinct
                    // changes are collected by a callback collector wrapping the target.
                    val index = IntBox(0)
                    index.value = (position.index as IntStateHolder).intValue()
                    val offset = IntBox(0)
                    offset.value = (position.offset as IntStateHolder).intValue()
                    val source = SnapshotFlows.snapshotFlowOf(ListStateReader(listState, 0))
                    val changes = FlowOps.distinctChanges(ScrollChangeMapper(source, listState, index, offset, 2))
                    val collector = CallbackCollector(target as Function1<Any?, Any?>, 2)
                    this.label = 1
                    if (changes.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 3 saves the edited profile, first uploading a custom avatar when the
            // selection changed. Label 1 resumes after the upload and label 2 after updateProfile.
            3 -> {
                val viewModel = target as EditProfileViewModel
                val label = this.label
                val updateResult: Any?
                if (label == 2) {
                    CoroutineUtil.throwOnFailure(result)
                    updateResult = (result as Outcome).value
                } else {
                    val choice: AvatarChoice?
                    var unchanged = false
                    var upload: Outcome? = null
                    if (label == 1) {
                        // The selection was stored in subject before the upload suspended, because
                        // the local variable does not survive the suspension.
                        choice = subject as CustomAvatar
                        CoroutineUtil.throwOnFailure(result)
                        upload = Outcome((result as Outcome).value)
                    } else if (label == 0) {
                        CoroutineUtil.throwOnFailure(result)
                        choice = (viewModel.getState() as EditProfileState).selectedAvatar
                        // Keeping the same avatar as at the start skips the upload and the
                        // analytics event, but the name and birth date are still sent to the
                        // repository.
                        if (choice == (viewModel.getState() as EditProfileState).initialAvatar) {
                            unchanged = true
                        } else if (choice is CustomAvatar) {
                            val uploader = viewModel.avatarUploader
                            subject = choice
                            this.label = 1
                            val uploaded = uploader.upload(choice.uri, this)
                            if (uploaded === suspended) {
                                return suspended
                            }
                            upload = Outcome(uploaded)
                        } else if (!(choice is PresetAvatar || choice == null)) {
                            Unreachable.noWhenBranch()
                            return null
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (!unchanged) {
                        // A failed upload writes the error copy of the state and returns, so the
                        // profile is not updated in that case.
                        if (upload != null && Outcome.exceptionOrNull(upload.value) != null) {
                            val flow = viewModel.stateContainer.flow as AtomicStateFlow
                            var value: Any?
                            do {
                                value = flow.value
                            } while (!flow.compareAndSet(
                                    value,
                                    EditProfileState.copy(value as EditProfileState, false, true, null, null, null, null, null, null, null, false, false, 4092)
                                ))
                            return Unit
                        }
                        if (choice != null) {
                            val preset = if (choice is PresetAvatar) choice else null
                            // A preset logs its own id, while a custom avatar has no preset and
                            // logs "0" under avatar_id.
                            val avatarId = preset?.id ?: "0"
                            val analytics = viewModel.analytics
                            AnalyticsEvents.logWithParam("avatar_id", StringParam(avatarId), analytics, "choose_avatar", "edit_profile")
                        }
                    }
                    val repository = viewModel.profileRepository
                    val displayName = (viewModel.getState() as EditProfileState).displayName
                    val birthDate = (viewModel.getState() as EditProfileState).birthDate
                    val preset = if (choice is PresetAvatar) choice else null
                    // Only a preset passes an avatar id. A custom or null choice passes null, and
                    // the uploaded value is not forwarded to updateProfile.
                    val avatarId = preset?.id
                    // subject is cleared before this suspension because nothing after label 2
                    // reads the avatar choice.
                    subject = null
                    this.label = 2
                    updateResult = repository.updateProfile(displayName, birthDate, avatarId, this)
                    if (updateResult === suspended) {
                        return suspended
                    }
                }
                val flow = viewModel.stateContainer.flow as AtomicStateFlow
                var value: Any?
                if (Outcome.exceptionOrNull(updateResult) == null) {
                    do {
                        value = flow.value
                    } while (!flow.compareAndSet(
                            value,
                            EditProfileState.copy(value as EditProfileState, false, false, null, null, null, null, null, null, null, false, false, 2046)
                        ))
                } else {
                    do {
                        value = flow.value
                    } while (!flow.compareAndSet(
                            value,
                            EditProfileState.copy(value as EditProfileState, false, true, null, null, null, null, null, null, null, false, false, 4092)
                        ))
                }
                return Unit
            }
            // Variant 4 verifies the entered code held in target and reacts to the outcome on the
            // view model.
            4 -> {
                val viewModel = subject as CodeEntryViewModel
                val label = this.label
                val verification: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                    verification = (result as Outcome).value
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val verifier = viewModel.verifier
                    val code = target as String
                    this.label = 1
                    verification = verifier.verify(code, this)
                    if (verification === suspended) {
                        return suspended
                    }
                }
                if (Outcome.exceptionOrNull(verification) == null) {
                    val outcome = verification as VerificationResult
                    if (outcome is VerificationSucceeded) {
                        // Depending on the options, success either publishes the SuccessEvent
                        // instance on the event flow or calls onVerified directly.
                        if (viewModel.options.emitSuccessEvent) {
                            val flow = viewModel.eventContainer.flow as AtomicStateFlow
                            var value: Any?
                            do {
                                value = flow.value
                            } while (!flow.compareAndSet(value, SuccessEvent.instance))
                        } else {
                            viewModel.onVerified.invoke()
                        }
                    } else {
                        // A rejection shows the error, and any other result type is reported as an
                        // unreachable branch.
                        if (outcome !is VerificationRejected) {
                            Unreachable.noWhenBranch()
                            return null
                        }
                        CodeEntryViewModel.showError(viewModel)
                    }
                } else {
                    // A failed verification call shows the same error as a rejection.
                    CodeEntryViewModel.showError(viewModel)
                }
                return Unit
            }
            // Variant 5 fetches the signed-in Facebook profile with a Graph me request. If a
            // listener exists, it hands the profile, together with the credential in target, to a
            // sign-in launched on the sign-in view model's scope.
            5 -> {
                val helper = subject as FacebookLoginHelper
                val label = this.label
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                    fetched = result
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    this.label = 1
                    // The slot wraps the intercepted continuation and is handed to the request
                    // callback. awaitResult returns either a value already delivered or the
                    // suspension marker, after which the instance resumes with label 1 and the
                    // profile in result.
                    val slot = SuspendSlot(1, ContinuationUtil.intercept(this))
                    slot.prepare()
                    val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), FacebookProfileCallback(helper, slot))
                    val bundle = Bundle()
                    // Only the id, email and name fields are requested from the Graph API for the
                    // current access token.
                    bundle.putString("fields", "id,email,name")
                    request.parameters = bundle
                    request.executeAsync()
                    fetched = slot.awaitResult()
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                val profile = fetched as FacebookProfile?
                val socialProfile = if (profile != null) SocialProfile(profile.email, profile.displayName) else null
                val listener = helper.listener
                // Without a listener the fetched profile is dropped and nothing is launched.
                if (listener != null) {
                    val credential = target as String
                    val signInViewModel = listener.viewModel as SignInViewModel
                    val signIn = SocialSignIn(credential, socialProfile)
                    // The sign-in runs in its own coroutine on the view model scope, so this body
                    // returns Unit without waiting for it.
                    CoroutineLaunch.launch(signInViewModel.viewModelScope, null, null, BackgroundTask(signInViewModel, signIn, null, 26), 3)
                }
                return Unit
            }
            // Variant 6 registers background-state callbacks on the app only when at least one
            // sessions subscriber has data collection enabled and the settings leave sessions
            // enabled. Label 1 resumes after loading the subscribers and label 2 after
            // updateSettings.
            6 -> {
                val initializer = subject as SessionsInitializer
                val settings = initializer.settings
                val label = this.label
                if (label != 2) {
                    val subscribers: Any?
                    if (label != 0) {
                        if (label != 1) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineUtil.throwOnFailure(result)
                        subscribers = result
                    } else {
                        CoroutineUtil.throwOnFailure(result)
                        val registry = SubscriberRegistry.instance
                        this.label = 1
                        subscribers = registry.subscribers(this)
                        if (subscribers === suspended) {
                            return suspended
                        }
                    }
                    val entries: Iterable<*> = (subscribers as Map<*, *>).values
                    // An empty collection logs and returns without iterating. A non-empty one is
                    // scanned below.
                    if (entries is Collection<*> && entries.isEmpty()) {
                        AsyncSupport.discard(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                        return Unit
                    }
                    // Scans until the first subscriber with data collection enabled. Reaching the
                    // end without one logs the same message and returns, so updateSettings runs
                    // only when such a subscriber is found.
                    val iterator = entries.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            AsyncSupport.discard(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                            return Unit
                        }
                    } while (!(iterator.next() as SubscriberEntry).subscriber.isDataCollectionEnabled())
                    // Settings are refreshed before they are read, so the enabled check below sees
                    // the updated values.
                    this.label = 2
                    if (settings.updateSettings(this) === suspended) {
                        return suspended
                    }
                } else {
                    CoroutineUtil.throwOnFailure(result)
                }
                // The local setting wins over the remote one; enabled when neither is set.
                var enabled = true
                val localEnabled = settings.localSettings.sessionsEnabled()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.remoteSettings.sessionsEnabled()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    AsyncSupport.discard(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
                } else {
                    // The app is checked as not deleted before the callbacks are added to its
                    // background-state listeners.
                    val app = initializer.app
                    val callbacks = LifecycleCallbacks(27)
                    app.checkNotDeleted()
                    app.backgroundStateListeners.add(callbacks)
                }
                return Unit
            }
            // Variant 7 forwards each upstream value into the producer channel given as receiver,
            // and finishes when the upstream collection does.
            7 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val channel = subject as ProducerChannel
                    val upstream = target as UpstreamFlow
                    val collector = ForwardingCollector(channel, 5)
                    // The collector already holds the channel, so subject is cleared before
                    // suspending.
                    subject = null
                    this.label = 1
                    if (upstream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 8 collects the event source's events through a ListCollector that receives a
            // new empty list and the target item sink. This body does not read the list after the
            // collection.
            8 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val items = ArrayList<Any?>()
                    val events = (subject as EventSource).events()
                    val collector = ListCollector(4, items, target as ItemSink)
                    this.label = 1
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 9 runs one preferences edit on the storage dispatcher and returns the
            // resulting snapshot. The storage's editing flag guards against nested edits.
            9 -> {
                val storage = subject as JavaDataStorage
                val editing = storage.editing
                val label = this.label
                val edited: Any?
                // The editing flag is cleared on completion and on failure, but not while suspended.
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    edited = try {
                        CoroutineUtil.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    // A flag that is already set means an edit is in progress, so a nested edit is
                    // refused with an illegal-state error, as its message describes.
                    if (editing.get() == true) {
                        Failures.illegalState("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    // The flag is set before any suspension, so a second edit started while this
                    // one is suspended sees it.
                    editing.set(true)
                    edited = try {
                        val dispatcher = storage.dispatcher
                        val block = EditBlock(target as Function1<Any?, Any?>, null, 9)
                        this.label = 1
                        val applied = AsyncSupport.runIn(dispatcher, block, this)
                        if (applied === suspended) {
                            return suspended
                        }
                        applied
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // A failing cast also clears the flag before propagating.
                val snapshot = try {
                    edited as PreferencesSnapshot?
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return snapshot
            }
            // Variant 10 runs gesture detection in the input scope with a handler built from the
            // target callbacks.
            10 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val scope = subject as InputScope
                    val handler = GestureHandler(target as GestureCallbacks, null, 1)
                    this.label = 1
                    if (GestureDetection.detect(scope, handler, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 11 starts the animation target in the host scope and always reports
            // suspension. A resume with label 1 rethrows a failure or otherwise reaches
            // nothingReturned, because no normal value is expected.
            11 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        CoroutineUtil.throwOnFailure(result)
                        Unreachable.nothingReturned()
                    }
                    return null
                }
                CoroutineUtil.throwOnFailure(result)
                val scope = subject as HostScope
                val animationTarget = target as AnimationTarget
                this.label = 1
                Suspensions.runUntilCancelled(scope, animationTarget, this)
                return suspended
            }
            12 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val handler = (subject as UriHandlerHost).handler
                    val uri = target as Uri
                    this.label = 1
                    if (handler.handleUri(uri, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 13 forwards each value of the shared flow to the observer. The collection is
            // not expected to complete, so a normal return reaches nothingReturned.
            13 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val flow: FlowSource = subject as SharedStateFlow
                    val collector = ForwardingCollector(target as StateObserver, 7)
                    this.label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                Unreachable.nothingReturned()
                return null
            }
            // Variant 14 receives scroll requests one at a time and animates each one until the
            // scope becomes inactive. Label 1 resumes after a receive and label 2 after an
            // animation. activeJob is cleared on every exit, whether normal or failing.
            14 -> {
                val animator = target as ScrollAnimator
                val label = this.label
                val scope: TaskScope
                var next: Any? = null
                // After a resumed receive the request is handled before the next receive.
                var received = false
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The scope was stored in subject before each suspension and is restored from
                    // there on resumption.
                    scope = subject as TaskScope
                    try {
                        CoroutineUtil.throwOnFailure(result)
                    } catch (e: Throwable) {
                        animator.activeJob = null
                        throw e
                    }
                    if (label == 1) {
                        next = result
                        received = true
                    }
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    scope = subject as TaskScope
                }
                try {
                    while (true) {
                        if (!received) {
                            // Activity is checked only before a receive, so a request that was
                            // already received is still animated.
                            if (!ContextChecks.isActive(scope.coroutineContext)) {
                                break
                            }
                            val requests = animator.requests
                            subject = scope
                            this.label = 1
                            next = RequestChannel.receive(requests, this)
                            if (next === suspended) {
                                return suspended
                            }
                        }
                        received = false
                        val request = next as ScrollRequest
                        // Both step limits are converted by the animator's density for every
                        // request, so they follow any change of density between requests.
                        val maxStep = animator.density.toPx(6.0f)
                        val minStep = animator.density.toPx(1.0f)
                        val scrollable = animator.scrollable
                        subject = scope
                        this.label = 2
                        if (ScrollAnimator.animate(animator, scrollable, request, maxStep, minStep, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    animator.activeJob = null
                    throw e
                }
                animator.activeJob = null
                return Unit
            }
            // Variant 15 loads every item from the loader's repository and returns it wrapped in
            // Outcome. Failures during the load, or in the resumed result, become an
            // OutcomeFailure value instead of an exception. Only a failed input on the first step
            // is rethrown.
            15 -> {
                val label = this.label
                if (label != 0 && label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    CoroutineUtil.throwOnFailure(result)
                }
                // A null loader marks the resumption path, where result already holds the loaded
                // list.
                val loader = if (label == 0) target as ListLoader else null
                val outcome: Any? = try {
                    val loaded: Any?
                    if (loader != null) {
                        val repository = loader.source as ItemRepository
                        subject = null
                        this.label = 1
                        loaded = repository.loadAll(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineUtil.throwOnFailure(result)
                        loaded = result
                    }
                    loaded as List<*>
                } catch (e: Throwable) {
                    OutcomeFailure(e)
                }
                return Outcome(outcome)
            }
            // Variant 16 loads the item detail (label 1), stores it and may start media, then
            // loads the related items (label 2) unless the state already holds them.
            16 -> {
                val viewModel = subject as ItemDetailViewModel
                val repository = viewModel.repository
                val container = viewModel.stateContainer
                val label = this.label
                val related: Any?
                if (label == 2) {
                    CoroutineUtil.throwOnFailure(result)
                    related = (result as Outcome).value
                } else {
                    val detailResult: Any?
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(result)
                        detailResult = (result as Outcome).value
                    } else if (label == 0) {
                        CoroutineUtil.throwOnFailure(result)
                        val itemId = (viewModel.getState() as ItemDetailState).itemId
                        this.label = 1
                        detailResult = repository.loadDetail(itemId, this)
                        if (detailResult === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val display = target as DisplayInfo
                    val flow = container.flow as AtomicStateFlow
                    // On success the loaded detail is written into the state. On failure,
                    // detailMissing is passed as the second copy argument, and it is true only
                    // when no earlier detail exists. Example: a reload that fails after a detail
                    // was shown passes false.
                    if (Outcome.exceptionOrNull(detailResult) == null) {
                        val detail = detailResult as ItemDetail
                        var value: Any?
                        do {
                            value = flow.value
                        } while (!flow.compareAndSet(
                                value,
                                ItemDetailState.copy(value as ItemDetailState, null, false, false, null, detail, null, null, 477)
                            ))
                        val media = detail.media
                        if (media != null) {
                            val item = detail.item
                            // Media starts only when the display mode is not 2 and the level is
                            // non-zero.
                            if (display.mode != 2) {
                                if (display.level != 0) {
                                    // A missing opt-in is first filled in by the copy with false
                                    // as its fourth argument. It is then read back and forwarded
                                    // to optInSink when it is non-null.
                                    if ((viewModel.getState() as ItemDetailState).optIn == null) {
                                        do {
                                            value = flow.value
                                        } while (!flow.compareAndSet(
                                                value,
                                                ItemDetailState.copy(value as ItemDetailState, null, false, false, false, null, null, null, 495)
                                            ))
                                    }
                                    val optIn = (viewModel.getState() as ItemDetailState).optIn
                                    if (optIn != null) {
                                        viewModel.optInSink.setEnabled(optIn)
                                    }
                                    // Media starts in its own coroutine on the view model scope,
                                    // so the related-items load below does not wait for it.
                                    CoroutineLaunch.launch(viewModel.viewModelScope, null, null, StartMediaTask(viewModel, media, item, null, 9), 3)
                                }
                            }
                        }
                    } else {
                        val detailMissing = (viewModel.getState() as ItemDetailState).detail == null
                        var value: Any?
                        do {
                            value = flow.value
                        } while (!flow.compareAndSet(
                                value,
                                ItemDetailState.copy(value as ItemDetailState, null, detailMissing, false, null, null, null, null, 505)
                            ))
                    }
                    // Related items already in the state are not reloaded, and the body ends here.
                    if ((viewModel.getState() as ItemDetailState).relatedItems != null) {
                        return Unit
                    }
                    val itemId = (viewModel.getState() as ItemDetailState).itemId
                    this.label = 2
                    related = repository.loadRelated(itemId, this)
                    if (related === suspended) {
                        return suspended
                    }
                }
                // A failed related load leaves the state unchanged. This check tests for the
                // OutcomeFailure type directly instead of calling exceptionOrNull.
                if (related !is OutcomeFailure) {
                    val items = related as List<*>
                    val flow = container.flow as AtomicStateFlow
                    var value: Any?
                    do {
                        value = flow.value
                    } while (!flow.compareAndSet(
                            value,
                            ItemDetailState.copy(value as ItemDetailState, null, false, false, null, null, items, null, 447)
                        ))
                }
                return Unit
            }
            // Variant 17 performs the item action on the target, then rewrites the detail state.
            // The rewrite is skipped if perform throws.
            17 -> {
                val viewModel = subject as ItemDetailViewModel
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val actions = viewModel.itemActions
                    val item = target as ItemRef
                    this.label = 1
                    if (actions.perform(item, this) === suspended) {
                        return suspended
                    }
                }
                val flow = viewModel.stateContainer.flow as AtomicStateFlow
                var value: Any?
                do {
                    value = flow.value
                } while (!flow.compareAndSet(
                        value,
                        ItemDetailState.copy(value as ItemDetailState, null, false, false, null, null, null, null, 509)
                    ))
                return Unit
            }
            // Variant 18 follows the same scheme as variant 2 for a grid, seeding the boxes from
            // the first visible index and offset.
            18 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val gridState = subject as GridScrollState
                    val index = IntBox(0)
                    index.value = gridState.firstVisibleIndex()
                    val offset = IntBox(0)
                    offset.value = gridState.firstVisibleOffset()
                    val source = SnapshotFlows.snapshotFlowOf(GridStateReader(gridState, 8))
                    val changes = FlowOps.distinctChanges(ScrollChangeMapper(source, gridState, index, offset, 1))
                    val collector = CallbackCollector(target as Function1<Any?, Any?>, 5)
                    this.label = 1
                    if (changes.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 19 publishes into the producer channel whether a validated network is
            // available, for as long as the channel stays open.
            19 -> {
                val observer = target as ConnectivityObserver
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val channel = subject as ProducerChannel
                    val manager = observer.context.getSystemService(ConnectivityManager::class.java)
                    // Without a connectivity service, the channel gets a single false and is
                    // closed at once.
                    if (manager == null) {
                        val producer = channel as ProducerChannelImpl
                        producer.trySend(false)
                        producer.close(null)
                        return Unit
                    }
                    val callback = NetworkStateCallback(channel)
                    // Only networks with the validated capability are covered by the registered
                    // callback.
                    manager.registerNetworkCallback(
                        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build(),
                        callback
                    )
                    val producer = channel as ProducerChannelImpl
                    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    // The initial value is true only when the active network exists and reports
                    // the validated capability. No active network, or no capabilities for it,
                    // gives false.
                    producer.trySend(if (capabilities != null) capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) else false)
                    val unregister = UnregisterCallback(5, manager, callback)
                    subject = null
                    this.label = 1
                    // The unregister action, built from the manager and the callback, is handed to
                    // awaitClose together with the channel. The body finishes when awaitClose
                    // returns.
                    if (ChannelSupport.awaitClose(channel, unregister, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 20 reads the response body into source data, then returns it with a MIME
            // type resolved from the request URL and the Content-Type header, marked as coming
            // from the network.
            20 -> {
                val fetcher = target as NetworkFetcher
                val response = subject as FetchResponse
                val label = this.label
                val source: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                    source = result
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val body = response.body
                    // A response without a body is reported as an illegal state.
                    if (body == null) {
                        Failures.illegalState("body == null")
                        return null
                    }
                    // The response is kept in subject across the read because its headers are
                    // needed after the resumption.
                    subject = response
                    this.label = 1
                    source = NetworkFetcher.readBody(fetcher, body, this)
                    if (source === suspended) {
                        return suspended
                    }
                }
                val data = source as SourceData
                val mimeType = NetworkFetcher.resolveMimeType(fetcher.requestUrl, response.headers.contentType())
                val origin = DataOrigin.NETWORK
                return SourceFetchResult(data, mimeType, origin)
            }
            // Variant 21 waits 1000 ms, logs, then sends ConstraintState(7) to the target channel.
            // If the wait resumes with a failure, throwOnFailure rethrows it and nothing is sent.
            21 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    this.label = 1
                    if (Delays.sleep(1000L, this) === suspended) {
                        return suspended
                    }
                }
                WorkLogger.get().debug(
                    ConstraintLogTags.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                val channel = target as ProducerChannelImpl
                val state = ConstraintState(7)
                channel.trySend(state)
                return Unit
            }
            // Variant 22 runs the target block as a scroll on the holder's controller with
            // user-input priority.
            22 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val controller = (subject as ScrollableHolder).controller
                    val priority = ScrollPriority.UserInput
                    val block = target as Function2<Any?, Any?, Any?>
                    this.label = 1
                    if (controller.scroll(priority, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Variant 23 launches a KeepAliveTask job in the receiver scope while it awaits the
            // pending result, then returns the awaited value.
            23 -> {
                val label = this.label
                val job: JobHandle
                val value: Any?
                // The helper job is cancelled once the awaited value arrives or fails.
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = subject as JobHandle
                    value = try {
                        CoroutineUtil.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    job = CoroutineLaunch.launch(subject as TaskScope, null, null, KeepAliveTask(2, null, 0), 3)
                    value = try {
                        val pending = target as PendingResult
                        // The job is stored in subject so that the resumed step can cancel it.
                        subject = job
                        this.label = 1
                        val awaited = pending.await(this)
                        if (awaited === suspended) {
                            return suspended
                        }
                        awaited
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                job.cancel(null)
                return value
            }
            // Variant 24 writes the instant through a storage task on the store's dispatcher and
            // returns whatever runIn returns, the result or the suspension marker. Resumption at
            // label 1 returns the delivered result unchanged.
            24 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineUtil.throwOnFailure(result)
                val store = subject as TimestampStore
                val dispatcher = store.dispatcher
                val task = StorageTask(store, target as Instant, null, 4)
                this.label = 1
                return AsyncSupport.runIn(dispatcher, task, this)
            }
            25 -> return handleTrialPaywallResult(result)
            // Variant 26 returns null without calling the block when the classifier is null.
            // Otherwise the block's own result or suspension marker is returned directly.
            26 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineUtil.throwOnFailure(result)
                val classifier = subject as TextClassifier?
                if (classifier == null) {
                    return null
                }
                val block = target as Function2<Any?, Any?, Any?>
                this.label = 1
                return block.invoke(classifier, this)
            }
            // Variant 27 has the same shape as variant 24, with a stored record in place of an
            // instant.
            27 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        CoroutineUtil.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineUtil.throwOnFailure(result)
                val store = subject as RecordStore
                val dispatcher = store.dispatcher
                val task = StorageTask(store, target as StoredRecord, null, 5)
                this.label = 1
                return AsyncSupport.runIn(dispatcher, task, this)
            }
            // Variant 28 submits the target page's index to the pager state and returns Unit once
            // the submission completes.
            28 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    val pagerState = (subject as PagerHost).pagerState
                    val index = (target as PageTarget).page.index
                    this.label = 1
                    if (pagerState.submitIndex(index, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val timer = target as UsageTimer
                val scope = subject as TaskScope
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtil.throwOnFailure(result)
                } else {
                    CoroutineUtil.throwOnFailure(result)
                    // An inactive scope returns before the first wait, so nothing is counted.
                    if (!ScopeChecks.isActive(scope)) {
                        return Unit
                    }
                    subject = scope
                    this.label = 1
                    if (Delays.sleep(2000L, this) === suspended) {
                        return suspended
                    }
                }
                // Adds two seconds per tick and reports the total once it reaches a minute.
                do {
                    if (timer.elapsedSeconds.addAndGet(2) >= 60) {
                        // Example: starting from 58, a tick gives 60, the counter is reset to 0
                        // and 60 is reported. Additions made by other threads between the two
                        // atomic calls are included in the reported total.
                        val total = timer.elapsedSeconds.getAndSet(0)
                        if (total > 0) {
                            val listener = timer.listener
                            if (listener != null) {
                                listener.reportSeconds(total)
                            }
                        }
                    }
                    // Activity is checked after counting, so the last tick before cancellation is
                    // still added.
                    if (!ScopeChecks.isActive(scope)) {
                        return Unit
                    }
                    subject = scope
                    // The loop goes on only while sleep returns without suspending. Once it
                    // suspends, the marker is returned, and the next resume re-enters at label 1
                    // and counts again.
                    this.label = 1
                } while (Delays.sleep(2000L, this) !== suspended)
                return suspended
            }
        }
    }
}

/*
 * Runs as a coroutine body whose kind picks one of two navigation reactions to state.action, and
 * neither branch suspends, so each run finishes in one invokeSuspend call. create copies the
 * captured request, navigation host and list handler into a fresh instance bound to the given
 * continuation, and invoke runs that copy with Unit. Kind 0 either opens the mapped destination
 * through ListState and then resets navController.uiState, or pops handler.controller's back stack
 * down to the "main" route. Kind 1 only opens the mapped destination and does not reset the state.
 * In both kinds, exceptions from mapping or opening are caught and dropped.
 */
package unnamed

import android.util.Log
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// kind 0: for a record outcome, navigates unless the current destination belongs to the
//         NavigatorAnnotation graph and the action is a dismiss; otherwise pops the back
//         stack to the "main" route.
// kind 1: navigates for a failure outcome.
class BackStackPopLambda(
    val state: NavigationRequest,
    val navController: NavigationHost,
    val handler: ListState,
    continuation: Continuation2?,
    val kind: Int,
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope?, Continuation2?, Any?> {

    /**
     * Each call yields a new instance carrying the same captured values. The two branches differ
     * only in the kind they pass on.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2? = when (kind) {
        0 -> BackStackPopLambda(state = state, navController = navController, handler = handler, continuation = completion, kind = 0)
        else -> BackStackPopLambda(state = state, navController = navController, handler = handler, continuation = completion, kind = 1)
    }

    /**
     * The scope p1 reaches create only as its ignored value parameter, so the body never uses the
     * scope.
     */
    override fun invoke(p1: CoroutineScope?, p2: Continuation2?): Any? = when (kind) {
        0 -> (create(p1, p2) as BackStackPopLambda).invokeSuspend(Unit)
        else -> (create(p1, p2) as BackStackPopLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Only a NavigationRecordOutcome takes the navigate path. Every other action takes
                // the pop-to-main path below.
                val backStackEntry = state.action is NavigationRecordOutcome
                if (backStackEntry) {
                    val action = state.action
                    // If the back stack is empty, or the destination or hierarchy is null, the
                    // record outcome is dropped: nothing opens and the UI state stays as it is.
                    val backStack = handler.controller.backStack.lastEntry() as BackStackEntry?
                    if (backStack != null) {
                        val destination: NavDestinationEntry? = backStack.destination
                        if (destination != null) {
                            val hierarchy = DestinationHierarchy.of(destination)
                            if (hierarchy != null) {
                                // The loop walks the destination's ancestors. It leaves only
                                // through a break, after either clearing the pending result or
                                // trying to navigate once.
                                val iterator = hierarchy.iterator()
                                while (true) {
                                    if (iterator.hasNext()) {
                                        val parent = iterator.next() as NavDestinationEntry
                                        val kClass = KClassLookup.get(NavigatorAnnotation::class.java)
                                        // An ancestor is in the NavigatorAnnotation graph when its
                                        // impl.id equals the hash of that class's serializer.
                                        // Non-matching ancestors are skipped, and a matching one
                                        // with a non-dismiss action falls through to navigation.
                                        if (TypeResolver.hashOf(ComposeNodeSetter.serializer(kClass)) != parent.impl.id) {
                                            continue
                                        }
                                        if (action is DismissOutcome) {
                                            // A dismiss inside that graph clears the pending
                                            // result and stops without opening anything or
                                            // resetting the UI state.
                                            navController.pendingResult.set(null)
                                            break
                                        }
                                    }
                                    // Reached when the hierarchy runs out with no matching
                                    // ancestor, or when a matching ancestor is found for a
                                    // non-dismiss action.
                                    try {
                                        OperationResult.Companion
                                        // A NavigationSuccess opens its destination through
                                        // openSuccess with a HandlerAction of kind 2, and a
                                        // NavigationFailure through openFailure with kind 3. A
                                        // null mapping opens nothing but still resets the state.
                                        val bl = NavigationResultMapper.map(action)
                                        if (bl is NavigationSuccess) {
                                            ListState.openSuccess(handler, bl.destination, LambdaHelper.options(HandlerAction(handler, 2)), 4)
                                        } else if (bl is NavigationFailure) {
                                            ListState.openFailure(handler, bl.destination, LambdaHelper.options(HandlerAction(handler, 3)), 4)
                                        } else if (bl != null) {
                                            // Any other mapped type throws here and the catch
                                            // below drops it, so the UI state reset is skipped in
                                            // that case.
                                            throw IllegalStateBranch(0)
                                        }

                                        val mutableUiState = navController.uiState
                                        val stateRef = mutableUiState.flow as AtomicStateRef
                                        // This is a compare-and-set retry. If another writer
                                        // changed the state between the read and the swap, the
                                        // copy is rebuilt from the newer value, so that update is
                                        // not overwritten.
                                        while (true) {
                                            val cur = stateRef.value
                                            val navigationState = cur as NavigationState
                                            val newState = NavigationState.copy(navigationState, null, null, 2)
                                            if (stateRef.compareAndSet(cur, newState)) {
                                                break
                                            }
                                        }
                                        // Without this break the outer loop would run again,
                                        // re-enter the try and open the destination a second time.
                                        break
                                    } catch (e: Throwable) {
                                        OperationResult.Companion
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val navIntent = handler.controller
                    var z = false
                    val internalStack = navIntent.backStack

                    // An empty back stack pops nothing, so z stays false and no change is
                    // dispatched.
                    if (!internalStack.isEmpty()) {
                        val poppedRoutes = ArrayList<Any?>()
                        // Starting the iterator at the stack size makes previous() visit entries
                        // from the top down.
                        val iterator = internalStack.listIterator(internalStack.count())
                        var stackEntry: BackStackEntry? = null
                        // pop from the top until an entry matches the "main" route
                        while (iterator.hasPrevious()) {
                            val entry = iterator.previous() as BackStackEntry
                            val destination = entry.destination
                            val argsBundle = entry.args.bundle()
                            val destArgs = destination.impl

                            var matched = false
                            if (destArgs.route as String? == "main") {
                                matched = true
                            } else {
                                // When the route string differs, the entry can still match. This
                                // needs matching "main" to yield this same destination and the
                                // matched arguments to agree with the entry's own. If either
                                // argument bundle is null, the entry does not match.
                                val existingEntry = destArgs.matchRoute("main")
                                if (destArgs.destination as NavDestinationEntry == existingEntry?.destination) {
                                    val existingArgs = existingEntry!!.matchingArgs
                                    if (argsBundle != null && existingArgs != null) {
                                        // every matched argument must be present in the entry with an equal value
                                        matched = true
                                        for (key in existingArgs.keySet()) {
                                            if (!argsBundle.containsKey(key)) {
                                                matched = false
                                                break
                                            }

                                            // A key without an ArgumentSpec is accepted on
                                            // presence alone. For example, matched args {id=5}
                                            // against entry args {id=5, tab=1} match, while entry
                                            // args {id=6} do not.
                                            val argSpec =
                                                existingEntry.destination.arguments()[key] as ArgumentSpec?
                                            val argType = argSpec?.type
                                            val leftVal = argType?.get(existingArgs, key)
                                            val rightVal = argType?.get(argsBundle, key)
                                            if (argType != null && !argType.valueEquals(
                                                    leftVal,
                                                    rightVal
                                                )
                                            ) {
                                                matched = false
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            if (matched) {
                                stackEntry = entry
                                break
                            }

                            // Each entry above the target adds its navigator, looked up by
                            // navigatorName, so poppedRoutes lists navigators from the top first.
                            poppedRoutes.add(navIntent.navigators.get(entry.destination.navigatorName))
                        }

                        val target = stackEntry?.destination
                        // If no entry matched, the stack is left untouched and only a log line is
                        // written.
                        if (target == null) {
                            Log.i(
                                "NavController",
                                "Ignoring popBackStack to route " + "main" + " as it was not found on the current back stack"
                            )
                        } else {
                            // popEntries is called with saveState and isProgrammatic both false.
                            // Its returned flag decides whether the change is dispatched below.
                            z = navIntent.popEntries(
                                poppedRoutes, target,  /* saveState= */false,  /* isProgrammatic= */
                                false
                            )
                        }
                    }

                    if (z) {
                        navIntent.dispatchChanged()
                    }
                }

                return Unit
            }
            else -> {
                ResultUtils.throwOnFailure(result)
                // Kind 1 acts only when the action is a FailureMarker. Any other action ends the
                // run with no effect.
                val isAlreadyNavigated = state.action is FailureMarker
                if (isAlreadyNavigated) {
                    try {
                        OperationResult.Companion
                        // This uses the same mapping as kind 0, but with HandlerAction kinds 4 and
                        // 5 and no UI state reset afterwards. A mapped type other than success,
                        // failure or null throws and is dropped by the catch.
                        val bl = NavigationResultMapper.map(state.action)
                        if (bl is NavigationSuccess) {
                            ListState.openSuccess(handler, bl.destination, LambdaHelper.options(HandlerAction(handler, 4)), 4)
                        } else if (bl is NavigationFailure) {
                            ListState.openFailure(handler, bl.destination, LambdaHelper.options(HandlerAction(handler, 5)), 4)
                        } else if (bl != null) {
                            throw IllegalStateBranch(0)
                        }
                    } catch (e: Throwable) {
                        OperationResult.Companion
                    }
                }
                return Unit
            }
        }
    }
}

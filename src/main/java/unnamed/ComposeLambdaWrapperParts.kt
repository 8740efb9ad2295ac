package unnamed

/*
 * The click actions and icons that ComposeLambdaWrapper's bodies hand to buttons. Each action
 * class sends a fixed action to a screen's onAction by kind; only the kinds whose screen is known
 * are written, the others are screens of which the program holds nothing more.
 */

/** Kind 10: the actor screen's top bar back (ActorScreens.screenHeader), which closes the screen. */
class CallbackAction(@JvmField val onAction: Function1<Any?, Any?>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            10 -> onAction.invoke(CloseScreen)
            else -> throw IllegalStateException("No action of kind $kind")
        }
    }
}

/** ComposeLambdaWrapper 3 (kind 7) and 4 (kind 15): buttons of screens not known. */
class BoundCallback(@JvmField val onAction: Function1<Any?, Any?>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        throw IllegalStateException("No action of kind $kind")
    }
}

/** ComposeLambdaWrapper 7 (kind 4) and 8 (kind 12): buttons of screens not known. */
class HandlerAction(@JvmField val onAction: Function1<Any?, Any?>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        throw IllegalStateException("No action of kind $kind")
    }
}

/** ComposeLambdaWrapper 10 (kind 15) and 11 (kind 21): buttons of screens not known. */
class DeferredCall(@JvmField val onAction: Function1<Any?, Any?>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        throw IllegalStateException("No action of kind $kind")
    }
}

/** ComposeLambdaWrapper 27 (kind 1): a button of a screen not known. */
class CallbackThunk(@JvmField val onAction: Function1<Any?, Any?>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        throw IllegalStateException("No action of kind $kind")
    }
}

/** An icon button's icon: an Icon node with its description (null where it is not known). */
class BarIcon(@JvmField val description: String?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emitNode("Icon", Modifier3 then SemanticsElement(description = description))
        return Unit
    }
}

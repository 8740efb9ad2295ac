// Stand-in for more of Firebase Auth's internal API-call plumbing (renamed), as ResultCallback names it:
// three sign-in responses (message form, like ResponseC) with the fields it reads, the token it makes
// from them, and the sender that carries a token on to the rest of the sign-in (its body is in no
// file: an interface). The stand-in's sign-in service makes no such calls itself.
package unnamed

/** A sign-in response: two token strings and a time. */
class StartEvent(@JvmField val name: String?, @JvmField val id: String?, @JvmField val time: Long) : um9()

/** A sign-in response: two token strings, a time and a flag the sender is handed. */
class StopEvent(@JvmField val name: String?, @JvmField val id: String?, @JvmField val time: Long, @JvmField val flag: Boolean) : um9()

/** A response that may lack its token: then it is sent on as a failure. */
class FailureEvent(@JvmField val key: String?, @JvmField val value: String?, val timestamp: Long) : um9()

/** The token a response is turned into: two strings and a time. */
class SignInToken(@JvmField val key: String?, @JvmField val value: String?, @JvmField val time: Long?) : ResponseA()

/** Carries a token, or a response without one, on to the rest of the call. */
interface EventSender {
    fun send(token: ResponseA?, second: Any?, third: Any?, flag: Boolean?, fifth: Any?, callback: ln9?, listener: ConsentCallback?)

    fun sendFailure(event: FailureEvent, callback: ln9?, listener: ConsentCallback?)

    companion object {
        /** The static form ResultCallback calls: [sender]'s own [sendFailure]. */
        @JvmStatic
        fun sendFailure(sender: EventSender, event: FailureEvent, callback: ln9?, listener: ConsentCallback?) =
            sender.sendFailure(event, callback, listener)
    }
}

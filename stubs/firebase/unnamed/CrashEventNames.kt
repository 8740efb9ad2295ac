// Stand-in for Firebase Crashlytics' report model of a session event (obfuscated names), as
// BuilderFinisher copies it: the event (r80) with its application (uf1/t80), whose execution (u80)
// holds the threads, the exception, the app exit info, the signal (jf1) and the binaries; and the
// builders (q80, s80) that copy an event or an application with one part replaced.
package unnamed

/** An event's exception. */
class of1

/** An event's app exit info. */
class ef1

/** The signal that ended the process. */
class jf1

/** The execution's binary-image part. */
class x80

/** An event's execution: threads (a), exception (b), app exit info (c), signal (d), x80 part (e), binaries (f). */
class u80(
    @JvmField val a: List<*>?,
    @JvmField val b: of1?,
    @JvmField val c: ef1?,
    @JvmField val d: jf1?,
    @JvmField val e: x80?,
    @JvmField val f: List<*>?,
)

/** An event's application; a() copies it into a builder. */
abstract class uf1 {
    abstract fun a(): s80
}

/** The application as built: its execution (a). */
class t80(@JvmField val a: u80?) : uf1() {
    override fun a(): s80 = s80().also { it.a = a }
}

/** Builds an application: a is its execution; a() builds it. */
class s80 {
    @JvmField var a: u80? = null

    fun a(): uf1 = t80(a)
}

/** A session event: its application (c); a() copies it into a builder. */
class r80(@JvmField val c: uf1?) {
    fun a(): q80 = q80().also { it.c = c }
}

/** Builds an event: c is its application; a() builds it. */
class q80 {
    @JvmField var c: uf1? = null

    fun a(): r80 = r80(c)
}

// Stand-in for Media3's listener set and media source event pieces (renamed): the event told to each listener,
// the call made once an iteration over the listeners ends (with the flags it saw), the dispatcher's window and
// period, the media source listener's data change, and a sample sink that takes samples.
package unnamed

/** One event, told to each listener. */
interface ListenerEvent {
    fun invoke(listener: Any?)
}

/** Told, per listener, once the events queued for an iteration were all told, with their flags. */
interface IterationFinishedListener {
    fun onIterationFinished(listener: Any?, flags: FlagSet)
}

/** Where a media source event is for: the window index and the media period. */
class DispatchTarget(@JvmField val index: Int, @JvmField val periodId: Any?)

/** Told of a media source's downstream data changes. */
interface SourceEventListener {
    fun onDataChanged(windowIndex: Int, periodId: Any?, loadData: LoadData) {}
}

/** One media sample: its data, time and flags. */
class Sample(@JvmField val data: ByteArray, @JvmField val timeUs: Long, @JvmField val flags: Int)

/** Takes samples. */
interface SampleSink {
    fun write(sample: Sample)
}

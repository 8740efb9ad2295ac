// Stand-in names for kotlin-stdlib's transforming sequence (Sequence.map) and its iterator, as the merged code names them.
package unnamed

/** Each element of sequence through transform, lazily (kind: the merged code's tag, unused). */
class FilteredSequence<T, R>(private val sequence: Sequence<T>, private val transform: Function1<T, R>, kind: Int) : Sequence<R> {
    override fun iterator(): Iterator<R> = FilteredIterator(sequence.iterator(), transform)
}

/** The iterator of a FilteredSequence. */
class FilteredIterator<T, R>(private val source: Iterator<T>, private val transform: Function1<T, R>) : Iterator<R> {
    override fun hasNext(): Boolean = source.hasNext()
    override fun next(): R = transform(source.next())
}

// Stand-in for Guava's Splitter internals as the merged code names them: a splitter on a regular expression, its strategy, the pattern and matcher wrappers and the iterator over the pieces.
package unnamed

import java.util.regex.Matcher
import java.util.regex.Pattern

/** A splitter: [holder] is what its strategy was made from; [omitEmpty] drops empty pieces. */
class PatternSource(@JvmField val holder: Any?) {
    @JvmField
    var omitEmpty = false

    @JvmField
    var limit = Int.MAX_VALUE

    /** How it finds its separators. */
    @JvmField
    var strategy: MatcherSource? = null
}

/** How a splitter finds its separators: the pieces of [input]. */
interface MatcherSource {
    fun findAll(source: PatternSource, input: CharSequence): Iterator<*>
}

/** A compiled separator pattern. */
class PatternHolder(@JvmField val pattern: Pattern)

/** A matcher over the input being split. */
class PatternMatcher(@JvmField val matcher: Matcher) {
    fun find(from: Int): Boolean = matcher.find(from)

    fun start(): Int = matcher.start()

    fun end(): Int = matcher.end()
}

/**
 * The pieces of [input] between the separators [matcher] finds, from [offset] on.
 */
class MatchIterator(
    private val source: PatternSource,
    private val input: CharSequence,
    private val matcher: PatternMatcher,
    private var offset: Int,
) : Iterator<String> {
    private var next: String? = null
    private var done = false
    private var count = 0

    private fun computeNext(): String? {
        while (!done) {
            val start = offset
            var end = input.length
            var searchFrom = start
            done = true
            while (count + 1 < source.limit && searchFrom <= input.length && matcher.find(searchFrom)) {
                if (matcher.end() == start) {
                    // An empty separator right at the piece's start separates nothing: look further on.
                    searchFrom = start + 1
                    continue
                }
                end = matcher.start()
                offset = matcher.end()
                done = false
                break
            }
            if (source.omitEmpty && start == end) continue
            count++
            return input.subSequence(start, end).toString()
        }
        return null
    }

    override fun hasNext(): Boolean {
        if (next == null) next = computeNext()
        return next != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val result = next!!
        next = null
        return result
    }
}

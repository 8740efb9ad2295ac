// Stand-in names for kotlin-stdlib's sequence and string helpers: generateSequence, and a value between a prefix and a suffix.
package unnamed

object SequenceChains {
    /** seed, then next of each element until next gives null (generateSequence(seed, next)). */
    @JvmStatic fun <T : Any> generate(next: Function1<T, T?>, seed: T?): Sequence<T> = generateSequence(seed, next)
}

object TextFormat {
    @JvmStatic fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
    /** builder with value and then suffix appended, as a string. */
    @JvmStatic fun closeWith(builder: StringBuilder, value: Int, suffix: Char): String = builder.append(value).append(suffix).toString()
}

/*
 * Runs one of three callbacks against a shared ConfigHolder, chosen by tag. Tag 0 appends a
 * PageEntry describing the current layout to the list passed in. Tag 1 installs or replaces a
 * substitute text and resets its TextLayoutCache. Any other tag sets whether that substitute is
 * showing. The tags other than 0 read and write holder.substitution and finish by invalidating
 * semantics, measurement and drawing. Each call returns a Boolean telling whether there was
 * anything to act on.
 */
package unnamed

/** Semantics actions of a text node; [tag] selects which one this instance runs. */
class ArgBoundFunction(val holder: ConfigHolder, val tag: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (tag) {
            0 -> {
                val list = value as MutableList<Any?>
                var entry: PageEntry? = null
                // When layoutResult is null no layout exists yet, so nothing is added and the call
                // returns false.
                val layout = holder.layoutCache().layoutResult
                if (layout != null) {
                    val input = layout.input
                    // Same layout input, but with the node's style merged with the unspecified color
                    val settings = PageSettings(
                        input.text,
                        TextStyleSpec.mergeWithDefaults(holder.style, Color.unspecified, 0L, 0L, null, 0, 0L, 0xFFFFFE),
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontResolver,
                        input.constraints,
                    )
                    // Paragraphs and size are reused from the existing result, so only the style
                    // in the settings differs from what was laid out; no new layout is computed.
                    val size = layout.size
                    entry = PageEntry(settings, layout.paragraphs, size)
                    list.add(entry)
                }
                return entry != null
            }
            1 -> {
                val text = value as ChargeResult
                val current = holder.substitution
                if (current != null) {
                    // An equal text skips the cache reset, but the invalidations below still run
                    // and the call still returns true.
                    if (text != current.substitution) {
                        current.substitution = text
                        val cache = current.layoutCache
                        if (cache != null) {
                            val style = holder.style
                            val fontResolver = holder.fontResolver
                            val overflow = holder.overflow
                            val softWrap = holder.softWrap
                            val maxLines = holder.maxLines
                            val minLines = holder.minLines
                            val placeholders = emptyList<Any?>()
                            cache.text = text
                            // The check must run before the assignment below, because that
                            // assignment overwrites the style it compares against.
                            val sameLayout = style.sameLayoutAs(cache.style)
                            cache.style = style
                            if (!sameLayout) {
                                // A style change that affects layout shifts history by two extra
                                // bits. With history 1 and a style change, this gives 1 shl 2 = 4,
                                // and then 4 shl 2 or 2 = 18 below. With no style change the
                                // result is 6.
                                cache.history = cache.history shl 2
                                cache.intrinsics = null
                                cache.layoutResult = null
                                cache.cachedWidth = -1
                                cache.cachedHeight = -1
                            }
                            cache.fontResolver = fontResolver
                            cache.overflow = overflow
                            cache.softWrap = softWrap
                            cache.maxLines = maxLines
                            cache.minLines = minLines
                            cache.placeholders = placeholders
                            // This runs on every text change, whatever the style did, so
                            // intrinsics, the layout result and the cached size (set to -1) are
                            // cleared here each time.
                            cache.history = cache.history shl 2 or 2L
                            cache.intrinsics = null
                            cache.layoutResult = null
                            cache.cachedWidth = -1
                            cache.cachedHeight = -1
                        }
                    }
                } else {
                    val entry = TextSubstitution(holder.text, text)
                    val cache = TextLayoutCache(
                        text,
                        holder.style,
                        holder.fontResolver,
                        holder.overflow,
                        holder.softWrap,
                        holder.maxLines,
                        holder.minLines,
                        emptyList<Any?>(),
                    )
                    // The new cache takes its density from the node's own layout cache, so both
                    // measure at the same density.
                    cache.updateDensity(holder.layoutCache().density)
                    entry.layoutCache = cache
                    holder.substitution = entry
                }
                SemanticsInvalidation.invalidateSemantics(holder)
                LayoutInvalidation.invalidateMeasurement(holder)
                Text.invalidateDraw(holder)
                return true
            }
            else -> {
                val show = value as Boolean
                val current = holder.substitution
                val handled: Boolean
                if (current == null) {
                    handled = false
                } else {
                    // The callback receives the substitution as it was. holder.substitution is
                    // then read again, and the flag is set only if a substitution is still
                    // present.
                    holder.onShowSubstitution?.invoke(current)
                    val latest = holder.substitution
                    if (latest != null) {
                        latest.isShowing = show
                    }
                    SemanticsInvalidation.invalidateSemantics(holder)
                    LayoutInvalidation.invalidateMeasurement(holder)
                    Text.invalidateDraw(holder)
                    handled = true
                }
                // Returns false only when there was no substitution to show or hide.
                return handled
            }
        }
    }
}

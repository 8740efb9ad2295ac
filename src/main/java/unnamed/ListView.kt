/*
 * Presents either a GrowableArray or an ObjectArrayBuffer as a MutableList, choosing the branch on
 * each call from kind (0 for GrowableArray, anything else for the buffer). For kind 0, insertion
 * at an index and lastIndexOf work straight on the vector's content array and size. Other calls,
 * and most buffer operations, are passed on to the backing object. Index-based reads, writes and
 * removals first pass the index to checkGrowableIndex or checkBufferIndex together with this view.
 * Iterators and sublists are ListViewIterator and ListViewSubList objects built over this view
 * with a 0 or 1 flag matching kind.
 */
package unnamed

// kind 0 wraps a GrowableArray; any other kind wraps an ObjectArrayBuffer.
class ListView(val delegate: Any, val kind: Int) : MutableList<Any?> {
    /**
     * Index may equal size to append. Example: size 3, insert at 1: grow to at least 4 if needed,
     * move slots 1..2 to 2..3, write slot 1, and size becomes 4.
     */
    override fun add(index: Int, element: Any?) {
        when (kind) {
            0 -> {
                val vector = delegate as GrowableArray
                // Valid positions run from 0 to size inclusive; any other index is handed to the
                // vector's throwIndexOutOfBounds.
                if (index < 0 || index > vector.size) {
                    vector.throwIndexOutOfBounds(index)
                }
                val newSize = vector.size + 1
                // Grows only when the array is too short, passing the required size and the
                // current array.
                if (vector.content.size < newSize) {
                    vector.grow(newSize, vector.content)
                }
                // Content is read again after the possible grow, so the shift and the write go to
                // whichever array the vector holds now.
                val content = vector.content
                // Appending at the end needs no shift.
                if (index != vector.size) {
                    content.copyInto(content, index + 1, index, vector.size)
                }
                content[index] = element
                vector.size++
            }
            else -> (delegate as ObjectArrayBuffer).add(index, element)
        }
    }

    /**
     * The index is checked before the empty test, so an empty collection at a bad index still
     * reaches throwIndexOutOfBounds. Example: size 2, insert 3 items at 0: move slots 0..1 to
     * 3..4, write slots 0..2, size becomes 5.
     */
    override fun addAll(index: Int, collection: Collection<Any?>): Boolean {
        return when (kind) {
            0 -> {
                val vector = delegate as GrowableArray
                if (index < 0 || index > vector.size) {
                    vector.throwIndexOutOfBounds(index)
                }
                if (collection.isEmpty()) {
                    false
                } else {
                    val newSize = vector.size + collection.size
                    if (vector.content.size < newSize) {
                        vector.grow(newSize, vector.content)
                    }
                    val content = vector.content
                    if (index != vector.size) {
                        content.copyInto(content, index + collection.size, index, vector.size)
                    }
                    collection.forEachIndexed { i, element ->
                        content[i + index] = element
                    }
                    // Size is raised only after every element is written, so the new slots are not
                    // counted while being filled.
                    vector.size += collection.size
                    true
                }
            }
            else -> (delegate as ObjectArrayBuffer).addAll(index, collection)
        }
    }

    override fun clear() {
        when (kind) {
            0 -> (delegate as GrowableArray).clear()
            else -> (delegate as ObjectArrayBuffer).clear()
        }
    }

    override operator fun contains(element: Any?): Boolean {
        return when (kind) {
            0 -> (delegate as GrowableArray).indexOf(element) >= 0
            else -> (delegate as ObjectArrayBuffer).contains(element)
        }
    }

    /**
     * Stops at the first element that is missing; an empty collection gives true.
     */
    override fun containsAll(collection: Collection<Any?>): Boolean {
        return when (kind) {
            0 -> {
                val vector = delegate as GrowableArray
                for (element in collection) {
                    if (vector.indexOf(element) < 0) return false
                }
                true
            }
            else -> {
                val buffer = delegate as ObjectArrayBuffer
                for (element in collection) {
                    if (!buffer.contains(element)) return false
                }
                true
            }
        }
    }

    /**
     * For the buffer the element is read straight from its content array once the index check is
     * done.
     */
    override operator fun get(index: Int): Any? {
        return when (kind) {
            0 -> {
                checkGrowableIndex(index, this)
                (delegate as GrowableArray).get(index)
            }
            else -> {
                checkBufferIndex(index, this)
                (delegate as ObjectArrayBuffer).content[index]
            }
        }
    }

    override fun indexOf(element: Any?): Int {
        return when (kind) {
            0 -> (delegate as GrowableArray).indexOf(element)
            else -> (delegate as ObjectArrayBuffer).indexOf(element)
        }
    }

    override fun isEmpty(): Boolean {
        return when (kind) {
            0 -> (delegate as GrowableArray).isEmpty()
            else -> (delegate as ObjectArrayBuffer).size == 0
        }
    }

    /**
     * Any non-zero kind is passed to the iterator as 1.
     */
    override fun iterator(): MutableIterator<Any?> {
        return when (kind) {
            0 -> ListViewIterator(0, 0, this)
            else -> ListViewIterator(0, 1, this)
        }
    }

    /**
     * Scans from size - 1 down, so array slots past size are never looked at; returns -1 when
     * nothing matches.
     */
    override fun lastIndexOf(element: Any?): Int {
        return when (kind) {
            0 -> {
                val vector = delegate as GrowableArray
                val content = vector.content
                var i = vector.size - 1
                if (element == null) {
                    while (i >= 0) {
                        if (content[i] == null) return i
                        i--
                    }
                } else {
                    while (i >= 0) {
                        if (element == content[i]) return i
                        i--
                    }
                }
                -1
            }
            else -> {
                val buffer = delegate as ObjectArrayBuffer
                val content = buffer.content
                // Kotlin's == is null-safe, so this one loop covers a null element as well.
                for (i in buffer.size - 1 downTo 0) {
                    if (element == content[i]) return i
                }
                -1
            }
        }
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return when (kind) {
            0 -> ListViewIterator(0, 0, this)
            else -> ListViewIterator(0, 1, this)
        }
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        return when (kind) {
            0 -> ListViewIterator(index, 0, this)
            else -> ListViewIterator(index, 1, this)
        }
    }

    override fun remove(element: Any?): Boolean {
        return when (kind) {
            0 -> (delegate as GrowableArray).remove(element)
            else -> (delegate as ObjectArrayBuffer).remove(element)
        }
    }

    /**
     * The index is checked against this view before the backing removeAt runs.
     */
    override fun removeAt(index: Int): Any? {
        return when (kind) {
            0 -> {
                checkGrowableIndex(index, this)
                (delegate as GrowableArray).removeAt(index)
            }
            else -> {
                checkBufferIndex(index, this)
                (delegate as ObjectArrayBuffer).removeAt(index)
            }
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        return when (kind) {
            0 -> {
                val vector = delegate as GrowableArray
                val oldSize = vector.size
                // Each entry is removed until no copy is left, and the result comes from the size change.
                // An empty collection therefore gives false, as it does in the other branch.
                for (element in elements) {
                    while (vector.remove(element)) { }
                }
                oldSize != vector.size
            }
            else -> {
                val buffer = delegate as ObjectArrayBuffer
                if (elements.isEmpty()) {
                    false
                } else {
                    val oldSize = buffer.size
                    for (element in elements) {
                        while (buffer.remove(element)) { }
                    }
                    oldSize != buffer.size
                }
            }
        }
    }

    /**
     * Walks from the end so that removing index i leaves the indices still to visit unchanged.
     * Example: [a, b, c] retaining {a}: removes c, then b, size goes from 3 to 1, and the result
     * is true.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        return when (kind) {
            0 -> {
                val vector = delegate as GrowableArray
                val oldSize = vector.size
                val content = vector.content
                for (i in oldSize - 1 downTo 0) {
                    if (!elements.contains(content[i])) {
                        vector.removeAt(i)
                    }
                }
                oldSize != vector.size
            }
            else -> {
                val buffer = delegate as ObjectArrayBuffer
                val oldSize = buffer.size
                for (i in oldSize - 1 downTo 0) {
                    if (!elements.contains(buffer.content[i])) {
                        buffer.removeAt(i)
                    }
                }
                oldSize != buffer.size
            }
        }
    }

    /**
     * Returns the value that was replaced; the buffer branch swaps it in place in content.
     */
    override operator fun set(index: Int, element: Any?): Any? {
        return when (kind) {
            0 -> {
                checkGrowableIndex(index, this)
                (delegate as GrowableArray).set(index, element)
            }
            else -> {
                checkBufferIndex(index, this)
                val content = (delegate as ObjectArrayBuffer).content
                val old = content[index]
                content[index] = element
                old
            }
        }
    }

    override val size: Int
        get() = when (kind) {
            0 -> (delegate as GrowableArray).size
            else -> (delegate as ObjectArrayBuffer).size
        }

    /**
     * Bounds are checked before the sublist is built; the sublist keeps this view as its parent.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        return when (kind) {
            0 -> {
                checkGrowableSubIndex(fromIndex, toIndex, this)
                ListViewSubList(this, fromIndex, toIndex, 0)
            }
            else -> {
                checkBufferSubIndex(fromIndex, toIndex, this)
                ListViewSubList(this, fromIndex, toIndex, 1)
            }
        }
    }

    /**
     * Returns true on every call, whatever the backing add does.
     */
    override fun add(element: Any?): Boolean {
        when (kind) {
            0 -> (delegate as GrowableArray).add(element)
            else -> (delegate as ObjectArrayBuffer).add(element)
        }
        return true
    }

    companion object {
        /** A spacer's height: the bottom of the given window insets (the navigation bars under a list). */
        @JvmStatic fun insetsHeight(insets: InsetsSpec): Modifier3 = Modifier3 then InsetsHeightElement(insets)
    }

    /**
     * Kind 0 appends items one by one and reports whether the size changed, so an empty collection
     * gives false. The buffer branch inserts at its current size, which appends.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        return when (kind) {
            0 -> {
                val vector = delegate as GrowableArray
                val oldSize = vector.size
                for (element in elements) {
                    vector.add(element)
                }
                oldSize != vector.size
            }
            else -> {
                val buffer = delegate as ObjectArrayBuffer
                buffer.addAll(buffer.size, elements)
            }
        }
    }
}

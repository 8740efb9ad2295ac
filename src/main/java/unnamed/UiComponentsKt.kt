/*
 * Collects top-level helpers of several kinds: WorkManager checks on a WorkDatabase, array
 * conversion for collections, Tink registry entries and variant mapping for ChaCha20-Poly1305
 * keys, a reflective Canvas barrier toggle, accessibility and key-event helpers, and composable UI
 * functions for movie cards, posters, ratings and a split-test screen. Every composable follows
 * one protocol. It opens a restart group, folds per-parameter change marks from changed into a
 * dirty mask, and runs or skips its body through shouldExecute. Objects are cached in the
 * composer's remembered slots in a fixed order, and on exit a restarter is stored in the scope's
 * updateBlock. Larger cards nest smaller ones such as MoviePoster, StarRating, ViewCountLabel,
 * ItemListContent and ContentBlock, and forward slices of their own dirty mask so the callee can
 * skip unchanged work. The three barrier fields are process-wide mutable state that
 * setCanvasZEnabled writes on first use.
 */
@file:JvmName("UiComponentsKt")

package unnamed

import android.content.Context
import android.database.Cursor
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.io.File
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.time.ZoneId
import java.util.Arrays
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.serialization.KSerializer

/**
 * Cached result of the reflective lookup done by setCanvasZEnabled below API 29; it stays null
 * when the lookup fails, and the invocation is then skipped.
 */
var reorderBarrierMethod: Method? = null
/**
 * Counterpart of reorderBarrierMethod, invoked when Z ordering is switched off.
 */
var inorderBarrierMethod: Method? = null
/**
 * Set after the first lookup attempt whether or not it found the methods, so a failed lookup is
 * not repeated on every call.
 */
var barrierLookupDone: Boolean = false

/**
 * Shared zero-length result of collectionToArray for empty input; every empty conversion returns
 * this same instance.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)
val composableLambda = ComposableLambdaHolder(2027352755, LambdaSource(24), false)
val componentsLock = Any()
val defaultElement = DefaultNodeElement()
val defaultHandler = DefaultHandler(19)
/**
 * Registry entries tie ChaChaParameters and ChaChaKey to the ChaCha20Poly1305Key type URL; the
 * parser entries are keyed by that URL string, so both parsers must carry exactly the same text.
 */
val parametersSerializer = ParametersSerializerEntry(ChaChaParameters::class.java, ParametersSerializeFn(19))
val parametersParser = ParametersParserEntry(
    "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
    ParametersParseFn(19)
)
val keySerializer = KeySerializerEntry(ChaChaKey::class.java, KeySerializeFn(19))
val keyParser = KeyParserEntry("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", KeyParseFn(20))

fun AdapterSource.toAdapter(): AdapterWrapper = AdapterWrapper(this)

/**
 * Fails the enqueue when adding this continuation's content-URI-triggered requests would push the
 * number of such workers past configuration.contentUriTriggerWorkersLimit. It first counts new
 * requests whose constraints carry at least one content URI trigger. Only if that count is
 * non-zero does it query the database for workers with a non-empty content_uri_triggers column and
 * a state outside the listed codes. Example: with limit 8, 7 already enqueued and 2 new, 9 > 8, so
 * SharedCallbacks.fail is called with all three numbers.
 */
fun WorkDatabase.checkContentUriWorkerLimit(configuration: WorkConfiguration, continuation: WorkContinuationNode) {
    // Work list seeded with the single continuation; the loop pops from the end until the list is
    // empty, and since nothing is pushed back, only this continuation's own requests are counted.
    val pending = arrayListOf(continuation)
    var enqueued = 0
    var newCount = 0
    while (pending.isNotEmpty()) {
        val requests = pending.removeAt(pending.size - 1).requests
        newCount += requests.count {
            !((it as WorkRequestEntry).workSpec.constraints.contentUriTriggers as Collection<*>).isEmpty()
        }
    }
    // With no new URI-triggered requests the limit cannot be exceeded, so the query is skipped
    // entirely.
    if (newCount != 0) {
        val workSpecDao = this.workSpecDao() as WorkSpecDaoImpl
        val query = RoomQuery.acquire(
            0,
            "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
        )
        val db: RoomDb = workSpecDao.database as WorkDatabase_Impl
        // Room rejects a blocking query inside a suspending transaction; the assert checks this
        // before the cursor is opened.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query, null)
        try {
            // An empty cursor leaves enqueued at 0, so only the new requests are measured against
            // the limit.
            if (cursor.moveToFirst()) {
                enqueued = cursor.getInt(0)
            }
        } finally {
            // Closing the cursor and releasing the acquired RoomQuery run even when reading
            // throws, so the query object is always handed back.
            cursor.close()
            query.release()
        }
        val limit = configuration.contentUriTriggerWorkersLimit
        if (enqueued + newCount > limit) {
            SharedCallbacks.fail(
                "Too many workers with contentUriTriggers are enqueued:\n" +
                    "contentUriTrigger workers limit: $limit;\n" +
                    "already enqueued count: $enqueued;\n" +
                    "current enqueue operation count: $newCount.\n" +
                    "To address this issue you can: \n" +
                    "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                    "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                    "Please beware that workers with content uri triggers immediately occupy slots in " +
                    "JobScheduler so no updates to content uris are missed."
            )
            return
        }
    }
}

/**
 * Modifier sized from one float, passing 3f/4 and f as the two size arguments, so 160 gives 120
 * and 160; MovieListItem uses it for its poster.
 */
fun threeQuarterSize(f: Float): UiModifier = SizeModifiers.size(EmptyModifier.INSTANCE, 3.0f * f / 4.0f, f)

/**
 * Counterpart passing f and 4f/3, so 150 gives 150 and 200; the titled card, the detail card and
 * the rating bar size their posters with it.
 */
fun fourThirdSize(f: Float): UiModifier = SizeModifiers.size(EmptyModifier.INSTANCE, f, 4.0f * f / 3.0f)

/**
 * Tells whether text equals expected either directly or after stripping one pair of parentheses
 * that wraps the whole text, then trimming. The depth counter rejects a text whose first group
 * closes before the end. Examples: "(a)" with "a" ends at depth 0 with inner "a", so it matches;
 * "(a)(b)" reaches depth 0 at index 2, which is not the last index, so it does not; "( a )" trims
 * to "a" and matches; "a" fails at index 0.
 */
fun isParenthesizedMatch(text: String, expected: String?): Boolean {
    if (text == expected) return true
    // A non-empty expected cannot match an empty text, and the loop below needs at least one
    // character to check the opening parenthesis.
    if (text.isEmpty()) return false
    var depth = 0
    for (i in text.indices) {
        val ch = text[i]
        // the whole text must be wrapped in one outer pair of parentheses
        if (i == 0 && ch != '(') return false
        if (ch == '(') {
            depth++
        } else if (ch == ')' && --depth == 0 && i != text.length - 1) {
            return false
        }
    }
    // An unbalanced text such as "((a)" leaves depth 1 and fails here; a null expected never
    // equals the trimmed substring.
    return depth == 0 && text.substring(1, text.length - 1).trim() == expected
}

/**
 * Turns Z-ordered drawing on or off for the canvas. From API 29 it calls the public enableZ and
 * disableZ. Below that level it looks up the non-public insertReorderBarrier and
 * insertInorderBarrier methods once, caches them in the top-level fields and invokes one of them
 * per call. Lookup and invocation failures of the caught reflection exception types are swallowed,
 * and the canvas is then left unchanged.
 */
fun setCanvasZEnabled(canvas: Canvas, z: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 29) {
        if (z) {
            canvas.enableZ()
            return
        }
        canvas.disableZ()
        return
    }
    if (!barrierLookupDone) {
        try {
            // On API 28 the two methods are obtained by invoking Class.getDeclaredMethod itself
            // through reflection with Canvas as the receiver, rather than by calling it directly
            // as on older levels.
            if (sdk == 28) {
                val getDeclaredMethod = Class::class.java
                    .getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOf<Class<*>>().javaClass)
                reorderBarrierMethod = getDeclaredMethod
                    .invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()) as Method
                inorderBarrierMethod = getDeclaredMethod
                    .invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()) as Method
            } else {
                reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
            }
            // A lookup that throws partway leaves later fields null; the ?. calls here and in the
            // invocation below tolerate that.
            reorderBarrierMethod?.isAccessible = true
            inorderBarrierMethod?.isAccessible = true
        } catch (_: IllegalAccessException) {
        } catch (_: InvocationTargetException) {
        } catch (_: NoSuchMethodException) {
        }
        barrierLookupDone = true
    }
    // true inserts a reorder barrier and false an in-order barrier; a null method means the lookup
    // failed, and the call then does nothing.
    try {
        if (z) {
            reorderBarrierMethod?.invoke(canvas)
        }
        if (!z) {
            inorderBarrierMethod?.invoke(canvas)
        }
    } catch (_: IllegalAccessException) {
    } catch (_: InvocationTargetException) {
    }
}

/**
 * Walks from view up through its parents and returns the first ViewTagOwner stored under
 * R.id.metadata_tag_id, or null. The climb ends when a parent is not a View, which for an attached
 * tree happens at the root's ViewParent.
 */
fun findTagInParents(view: View): ViewTagOwner? {
    var current: View? = view
    while (current != null) {
        // A tag of any other type counts as no tag, and the search continues upward.
        val owner = current.getTag(R.id.metadata_tag_id) as? ViewTagOwner
        if (owner != null) {
            return owner
        }
        val parent: ViewParent? = ComposeRuntimeHelpers.parentOf(current)
        current = parent as? View
    }
    return null
}

/**
 * Delegates to SpacingUtils.keyFromCode with the raw Android key code.
 */
fun keyCodeToLong(event: KeyEvent): Long = SpacingUtils.keyFromCode(event.keyCode)

/**
 * Maps KeyEvent.ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and every other action to 0.
 */
fun keyActionType(event: KeyEvent): Int {
    val action = event.action
    return when {
        action == 0 -> 2
        action == 1 -> 1
        else -> 0
    }
}

/**
 * True only when the collection is sorted and its ordering comparator equals the given one. A
 * SortedSet with a null comparator uses natural ordering, so it is compared as
 * NaturalOrderComparator.INSTANCE. Any other collection type returns false at once. Equality goes
 * through equals, so two distinct comparator instances match only if their class defines equality
 * that way.
 */
fun hasSameComparator(collection: Collection<*>, comparator: Comparator<*>): Boolean {
    val other: Comparator<*>? = when (collection) {
        is SortedSet<*> -> collection.comparator() ?: NaturalOrderComparator.INSTANCE
        is SortedCollection -> collection.comparator
        else -> return false
    }
    return comparator == other
}

/**
 * Wraps the equality function in a CompareAdapter and pairs it with transform in a CombinedHandler
 * whose first argument is 0.
 */
fun createStateFlow(
    equality: Function2<*, *, *>,
    transform: Function1<*, *>
): CombinedHandler {
    val adapter = CompareAdapter(equality)
    return CombinedHandler(0, adapter, transform)
}

/**
 * Builds a JsonTreeReader over an element that is already parsed, configured with json, the
 * discriminator key and the serializer's descriptor, and decodes one value from it; no text is
 * parsed here.
 */
fun <T> decodeFromJsonString(
    json: JsonConfig,
    discriminator: String,
    element: kotlinx.serialization.json.JsonObject,
    serializer: KSerializer<T>
): T? = JsonTreeReader(json, element, discriminator, serializer.descriptor).decodeSerializableValue(serializer)

/**
 * Reads from stream through an InputSource with a fresh IoTimeout attached.
 */
fun createJsonReader(stream: InputStream): InputSource = InputSource(stream, IoTimeout())

/**
 * Returns the empty modifier unless both enabled and HandwritingFlags.enabled are true. With wrap, the
 * action modifier is chained after a DelegatingModifier on defaultElement.
 */
fun conditionalModifier(
    enabled: Boolean,
    wrap: Boolean,
    action: Function0<Unit>
): UiModifier {
    val empty: UiModifier = EmptyModifier.INSTANCE
    if (enabled && HandwritingFlags.enabled) {
        val base: UiModifier = if (wrap) DelegatingModifier(defaultElement) else empty
        return base.then(ActionModifier(action))
    }
    return empty
}

/**
 * Copies the collection into a new Object array in iteration order, tolerating a size that
 * disagrees with what the iterator yields. It allocates size slots and fills them from the
 * iterator, trimming with copyOf when the iterator ends early and growing by about half when it
 * yields more. Example: if size reports 5 but three elements arrive, the result is copyOf(result,
 * 3). If size reports 2 but four arrive, the array grows from 2 to 3 to 5 and is trimmed to 4.
 */
fun Collection<*>.collectionToArray(): Array<Any?> {
    val size = size
    val empty = EMPTY_ARRAY
    // A reported size of 0 returns the shared EMPTY_ARRAY without touching the iterator.
    if (size == 0) {
        return empty
    }
    val iterator = iterator()
    // Covers a collection whose size is non-zero while its iterator is already exhausted.
    if (!iterator.hasNext()) {
        return empty
    }
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        val next = index + 1
        result[index] = iterator.next()
        if (next >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // grow by half again, capped just below Int.MAX_VALUE
            var newSize = (next * 3 + 1) ushr 1
            // newSize <= next only when next*3+1 no longer fits in 32 bits. The size is then
            // pinned at 2147483645, and an array already that large cannot grow, so
            // OutOfMemoryError is thrown.
            if (newSize <= next) {
                newSize = 2147483645
                if (next >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // The iterator ended before the array filled, so the copy drops the unused trailing
            // null slots.
            return Arrays.copyOf(result, next)
        }
        index = next
    }
}

/**
 * Follows the toArray(array) contract on os. When the elements fit, they are written into os and
 * the slot after the last element is set to null. Otherwise a new array of os's component type is
 * allocated, then grown or trimmed like collectionToArray. With an empty collection, os[0] is
 * nulled if os has any slots. Example: os of length 5 and three elements gives os with the
 * elements at 0..2, null at 3, and slot 4 untouched.
 */
@Suppress("UNCHECKED_CAST")
fun Collection<*>.collectionToTypedArray(os: Array<Any?>): Array<Any?> {
    val size = size
    var index = 0
    if (size == 0) {
        if (os.size > 0) {
            os[0] = null
            return os
        }
    } else {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = if (size <= os.size) {
                os
            } else {
                // The array is created by reflection from os's runtime component type, so the
                // returned array keeps the caller's element type.
                java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Writing into the caller's array leaves a null marker after the last element;
                    // a grown or reallocated array is trimmed to the element count instead.
                    if (result === os) {
                        os[next] = null
                        return os
                    }
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }
        // The iterator was empty despite a non-zero size, so os is treated as an empty result.
        if (os.size > 0) {
            os[0] = null
        }
    }
    return os
}

/**
 * LEGACY and CRUNCHY both become CRUNCHY, and every prefix not listed throws
 * GeneralSecurityException.
 */
@Throws(GeneralSecurityException::class)
fun parseOutputPrefix(prefix: OutputPrefix): KeyVariant = when (prefix) {
    OutputPrefix.TINK -> KeyVariant.TINK
    OutputPrefix.CRUNCHY -> KeyVariant.CRUNCHY
    OutputPrefix.LEGACY -> KeyVariant.CRUNCHY
    OutputPrefix.RAW -> KeyVariant.NO_PREFIX
    else -> throw GeneralSecurityException(
        "Unable to parse OutputPrefixType: " + prefix.toString()
    )
}

/**
 * Converts a file-scheme URI with no query and no authority into a File built from its path; each
 * failed check throws MalformedFileUriException with its own message. Example: a content-scheme
 * URI fails the first check, and a file URI naming a host fails the authority check.
 */
@Throws(MalformedFileUriException::class)
fun toFile(uri: Uri): File {
    if (uri.scheme != "file") {
        throw MalformedFileUriException("Scheme must be 'file'")
    }
    if (!TextUtils.isEmpty(uri.query)) {
        throw MalformedFileUriException("Did not expect uri to have query")
    }
    if (!TextUtils.isEmpty(uri.authority)) {
        throw MalformedFileUriException("Did not expect uri to have authority")
    }
    return File(uri.path)
}

/**
 * Inverse direction of parseOutputPrefix. It never produces LEGACY, so a LEGACY prefix read by
 * parseOutputPrefix is written back as CRUNCHY.
 */
@Throws(GeneralSecurityException::class)
fun serializeVariant(variant: KeyVariant): OutputPrefix = when (variant) {
    KeyVariant.TINK -> OutputPrefix.TINK
    KeyVariant.CRUNCHY -> OutputPrefix.CRUNCHY
    KeyVariant.NO_PREFIX -> OutputPrefix.RAW
    else -> throw GeneralSecurityException(
        "Unable to serialize variant: " + variant.toString()
    )
}

/**
 * Attempts the compare-and-set and returns true on the first success. After a failed attempt it
 * retries only while the field still holds expected by reference. Once the field holds any other
 * value, it returns false without writing.
 */
fun compareAndSetLoop(
    updater: AtomicReferenceFieldUpdater<AtomicHolder, Any?>,
    holder: AtomicHolder,
    expected: Any?,
    update: Any?
): Boolean {
    do {
        if (updater.compareAndSet(holder, expected, update)) return true
    } while (updater.get(holder) === expected || updater.get(holder) === expected)
    return false
}

/**
 * Shows list in a lazy column with contentPadding and 16 units of spacing between items. The
 * remembered ListContentLambda is replaced only when the list is marked changed; bit 8 of changed
 * makes the list's check use changedInstance instead of changed. On exit the scope gets a
 * ListRestarter with the same arguments, so the composer can re-run this function on its own.
 */
@Suppress("UNCHECKED_CAST")
fun ItemListContent(list: List<*>, contentPadding: ContentPadding, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-38738061)
    var dirty: Int
    // Each parameter owns a 3-bit slot in changed: bits 1–3 for list and 4–6 for contentPadding. A
    // slot of 0 means the caller gave no information, so the composer is asked, and the answer is
    // recorded as 4 (changed) or 2 (same) in the slot's low bits. Example: an unchanged list and
    // padding give dirty = changed or 2 or 16.
    if ((changed and 6) == 0) {
        val listChanged = if ((changed and 8) == 0) composer.changed(list) else composer.changedInstance(list)
        dirty = (if (listChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 32 else 16)
    }
    // Masked with 0x13, dirty equals 18 only when both slots hold the "same" mark and bit 0 is
    // clear; only then is the second argument false and the group skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val arrangement = SpacedArrangement(16.0f, true, SharedCallbacks(8))
        // (dirty and 0xe) == 4 means the list slot is marked changed; when the slot carries bit 8,
        // identity is also checked with changedInstance.
        val invalid = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(list))
        var content = composer.rememberedValue()
        // rememberedValue returns RememberSentinel.EMPTY on the first pass, so the lambda is
        // created then and again whenever the list changed.
        if (invalid || content === RememberSentinel.EMPTY) {
            content = ListContentLambda(list, 0)
            composer.updateRememberedValue(content)
        }
        // (dirty shl 3) and 0x380 moves the contentPadding slot from bits 4–6 to bits 7–9, the
        // slot of lazyColumn's third argument, where contentPadding is passed.
        LazyLists.lazyColumn(
            null, null, contentPadding, arrangement, null, null, false, null,
            content as Function1<Any?, Unit>, composer, (dirty shl 3) and 0x380, 491
        )
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup can return null; a restarter is stored only when a scope exists.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ListRestarter(list, contentPadding, changed, 15)
    }
}

/**
 * Hosts an Android view in the composition. The factory builds the view from controller, enabled,
 * fontSize and a layout-change listener, the release step is built from the same listener, and the
 * update action receives padding and two size holders. The listener is built around the first
 * holder and the onSized callback around the second. Four objects are remembered without keys, in
 * order (two SizeHolders, the listener, the size callback), before the keyed ones. rememberedValue
 * reads slots by position, so that order must stay the same on every pass.
 */
@Suppress("UNCHECKED_CAST")
fun ContentBlock(
    controller: SectionController,
    modifier: UiModifier,
    fontSize: Long,
    padding: PaddingSpec,
    enabled: Boolean,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(1434651217)
    // Slots: controller at bits 1–3, modifier at 4–6, fontSize at 7–9, padding at 10–12 and
    // enabled at 13–15; each is compared only when the caller left its slot empty.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changed(controller)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedLong(fontSize)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(padding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 16384 else 8192)
    }
    // 0x2493 keeps bit 0 and the low mark of all five slots; 9362 means every slot reads "same",
    // which is the only case that skips.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        var firstValue = composer.rememberedValue()
        val empty = RememberSentinel.EMPTY
        if (firstValue === empty) {
            firstValue = SizeHolder(0)
            composer.updateRememberedValue(firstValue)
        }
        val firstHolder = firstValue as SizeHolder
        var secondValue = composer.rememberedValue()
        if (secondValue === empty) {
            secondValue = SizeHolder(0)
            composer.updateRememberedValue(secondValue)
        }
        val secondHolder = secondValue as SizeHolder
        var listenerValue = composer.rememberedValue()
        if (listenerValue === empty) {
            listenerValue = LayoutChangeHandler(firstHolder, 0)
            composer.updateRememberedValue(listenerValue)
        }
        val listener = listenerValue as View.OnLayoutChangeListener
        var sizeCallback = composer.rememberedValue()
        if (sizeCallback === empty) {
            sizeCallback = SizeChangedCallback(secondHolder, 1)
            composer.updateRememberedValue(sizeCallback)
        }
        val sizedModifier = ModifierCallbacks.onSized(modifier, sizeCallback as Function1<Any?, Unit>)
        // The view factory is rebuilt when enabled (16384), controller (4) or fontSize (256) is
        // marked changed, or when the listener instance differs. Padding plays no part here
        // because the update action carries it.
        val factoryInvalid = ((0xe000 and dirty) == 16384) or ((dirty and 0xe) == 4) or
            ((dirty and 0x380) == 256) or composer.changedInstance(listener)
        var factory = composer.rememberedValue()
        if (factoryInvalid || factory === empty) {
            val created = HostViewFactory(controller, enabled, fontSize, listener, 1)
            composer.updateRememberedValue(created)
            factory = created
        }
        val factoryFunction = factory as Function1<Any?, Any?>
        val releaseInvalid = composer.changedInstance(listener)
        var release = composer.rememberedValue()
        if (releaseInvalid || release === empty) {
            release = HostViewReleaser(listener, 24)
            composer.updateRememberedValue(release)
        }
        val releaseFunction = release as Function1<Any?, Unit>
        // Only a changed padding slot (2048 within bits 10–12) rebuilds the update action.
        val updateInvalid = (dirty and 0x1c00) == 2048
        var update = composer.rememberedValue()
        if (updateInvalid || update === empty) {
            update = CapturedAction(padding, firstHolder, secondHolder, 18)
            composer.updateRememberedValue(update)
        }
        AndroidViews.hostView(factoryFunction, sizedModifier, releaseFunction, update as Function1<Any?, Unit>, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HostViewRestarter(controller, modifier, fontSize, padding, enabled, changed)
    }
}

/**
 * Lays out a column with the title, a 16-unit gap, the expandable description with a "read more"
 * label from a string resource in the accent color, and, when tags is non-empty, a 24-unit gap and
 * the tag list. The title and description carry test tags and padding whose first value is 16. The
 * tag branch delegates to ItemListContent, handing over only the tags slot.
 */
fun MovieDetailSection(
    title: String,
    description: String,
    tags: List<*>,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-2118064310)
    // Slots are filled without checking whether the caller already supplied them: title at bits
    // 1–3, description at 4–6, tags at 7–9, plus two fixed slots. The skip test 0x2493 == 9362
    // needs all of them to read "same".
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or
        (if (composer.changed(description)) 32 else 16) or
        (if (composer.changed(tags)) 256 else 128) or
        (if (composer.changedFloat(16.0f)) 2048 else 1024) or 0x6000
    val finalModifier: UiModifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val policy = ColumnPolicies.columnMeasurePolicy(UiElements.arrangedTop, Alignments.start, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val empty = EmptyModifier.INSTANCE
        val materialized = ComposeHelpers.materialize(composer, empty)
        val factory = NodeSetters.nodeFactory
        // Node protocol shared by every layout in this file: start a reusable node, create it when
        // inserting or reuse the existing one, set the measure policy, local map and key hash, run
        // the init hook, set the materialized modifier, and close with endGroup(true) after the
        // children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, hash, NodeSetters.setHashKey)
        NodeUpdater.update(composer, NodeSetters.onNodeInit)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val typography = TypographyLocals.LOCAL_TYPOGRAPHY
        val titleStyle = (composer.consume(typography) as TextStyles).headline
        TextViews.text(
            title, PaddingModifiers.paddingSymmetric(UiExtras.testTag(empty, "movie_title"), 16.0f, 0.0f, 2),
            0L, null, 0, 0, 0, titleStyle, composer, dirty and 0xe, 124
        )
        val column = VerticalScope.INSTANCE
        SpacingUtils.verticalSpace(column, 16.0f, composer, 6)
        val bodyStyle = (composer.consume(typography) as TextStyles).body
        // The label text comes from a string resource; linkStyle is built with only the accent
        // color given explicitly.
        val readMore = ResourceStrings.get(2131886521, composer)
        val linkStyle = SpanLook(
            (composer.consume(ColorLocals.LOCAL_COLORS) as ColorPalette).accent, 0L, null, null, null, null, null,
            0L, null, null, null, 0L, null, null, 65534
        )
        // (dirty shl 12) and 0x70000 carries the description slot, lifted from bits 4–6, into the
        // flags of expandableText.
        TextViews.expandableText(
            PaddingModifiers.paddingSymmetric(UiExtras.testTag(empty, "movie_description"), 16.0f, 0.0f, 2),
            null, readMore, bodyStyle, description, 0, linkStyle, 0L, composer, (dirty shl 12) and 0x70000
        )
        // Both branches open a replace group, each with its own key, so switching between empty
        // and non-empty tags replaces the subtree instead of reusing it.
        if (!tags.isEmpty()) {
            composer.startReplaceGroup(1466420124)
            SpacingUtils.verticalSpace(column, 24.0f, composer, 6)
            // (dirty shr 6) and 0xe moves the tags slot from bits 7–9 down to ItemListContent's
            // list slot at bits 1–3.
            ItemListContent(tags, PaddingModifiers.symmetricPaddingValues(16.0f, 2), composer, (dirty shr 6) and 0xe)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1466529678)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        finalModifier = empty
    } else {
        composer.skipToGroupEnd()
        finalModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DetailSectionRestarter(title, description, tags, finalModifier, changed, 4)
    }
}

/**
 * Collects viewModel.uiState into a SplitTestsState and passes it to SplitTestsContent with two
 * callbacks bound to the view model: onVariantSelected(String, Boolean) and resetAll(). Both
 * references are remembered and rebuilt only when the view-model slot reads "changed" (4). A
 * recomposition with the same view model therefore hands SplitTestsContent the same instances, and
 * its changedInstance checks see no change.
 */
@Suppress("UNCHECKED_CAST")
fun SplitTestsScreen(viewModel: SplitTestsViewModel, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1068881501)
    val dirty = (if (composer.changed(viewModel)) 4 else 2) or changed
    // (dirty and 3) != 2 is false only when bit 0 is clear and the view-model slot's low bit reads
    // "same".
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val state = ComposeRuntimeHelpers.collectAsState(viewModel.uiState.stateFlow as StateStream, composer)
            .value as SplitTestsState
        val viewModelFlag = dirty and 0xe
        val selectInvalid = viewModelFlag == 4
        var select = composer.rememberedValue()
        val empty = RememberSentinel.EMPTY
        if (selectInvalid || select === empty) {
            val reference = FunctionRef2(
                2, viewModel, SplitTestsViewModel::class.java, "onVariantSelected",
                "onVariantSelected(Ljava/lang/String;Z)V", 0, 3
            )
            composer.updateRememberedValue(reference)
            select = reference
        }
        val onSelect = select as Function2<String, Boolean, Unit>
        val resetInvalid = viewModelFlag == 4
        var reset = composer.rememberedValue()
        if (resetInvalid || reset === empty) {
            reset = FunctionRef0(0, viewModel, SplitTestsViewModel::class.java, "resetAll", "resetAll()V", 0, 6)
            composer.updateRememberedValue(reset)
        }
        SplitTestsContent(state, onSelect, reset as Function0<Unit>, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SplitTestsScreenRestarter(changed, 14, viewModel)
    }
}

/**
 * Screen body: a divider, a centered "Force Split Tests" header, a full-width box holding either
 * the test rows with a "Reset all" button or a placeholder text, then another divider. Each test
 * row gets its own remembered change handler built from onVariantSelected, the test and the
 * current Context. The reset action combines onResetAll with the Context.
 */
@Suppress("UNCHECKED_CAST")
fun SplitTestsContent(
    state: SplitTestsState,
    onVariantSelected: Function2<String, Boolean, Unit>,
    onResetAll: Function0<Unit>,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-1541846545)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or
        (if (composer.changedInstance(onVariantSelected)) 32 else 16) or
        (if (composer.changedInstance(onResetAll)) 256 else 128)
    // 0x93 keeps bit 0 and the low marks of state, onVariantSelected and onResetAll; 146 means all
    // three read "same".
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val arrangedTop = UiElements.arrangedTop
        val policy = ColumnPolicies.columnMeasurePolicy(arrangedTop, Alignments.start, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val empty = EmptyModifier.INSTANCE
        val materialized = ComposeHelpers.materialize(composer, empty)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, policy, setPolicy)
        val setLocals = NodeSetters.setLocalMap
        NodeUpdater.set(composer, localMap, setLocals)
        val setHash = NodeSetters.setHashKey
        NodeUpdater.set(composer, hash, setHash)
        val init = NodeSetters.onNodeInit
        NodeUpdater.update(composer, init)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composer, materialized, setModifier)
        Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
        val headerStyle = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TextStyles).headline
        val centerHorizontally = Alignments.centerHorizontally
        TextViews.text(
            "Force Split Tests", PaddingModifiers.paddingAll(HorizontalAlignModifier(centerHorizontally), 16.0f),
            0L, null, 0, 0, 0, headerStyle, composer, 6, 124
        )
        val fullWidth = SizeModifiers.fillMaxWidth(empty, 1.0f)
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocalMap = composer.currentLocalMap()
        val boxMaterialized = ComposeHelpers.materialize(composer, fullWidth)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, boxPolicy, setPolicy)
        NodeUpdater.set(composer, boxLocalMap, setLocals)
        ComposeOutlines.setHashAndUpdate(boxHash, composer, setHash, composer, init)
        NodeUpdater.set(composer, boxMaterialized, setModifier)
        // The two branches use different replace-group keys, so the list and the empty message
        // never share slots.
        if (!state.tests.isEmpty()) {
            composer.startReplaceGroup(236460946)
            val listPolicy = ColumnPolicies.columnMeasurePolicy(arrangedTop, centerHorizontally, composer, 48)
            val listHash = composer.compoundKeyHash.hashCode()
            val listLocalMap = composer.currentLocalMap()
            val listMaterialized = ComposeHelpers.materialize(composer, empty)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, listPolicy, setPolicy)
            NodeUpdater.set(composer, listLocalMap, setLocals)
            ComposeOutlines.setHashAndUpdate(listHash, composer, setHash, composer, init)
            NodeUpdater.set(composer, listMaterialized, setModifier)
            val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
            // The loop runs inside its own replace group, so the number of rows it emits does not
            // disturb the slots of the reset button that follows.
            composer.startReplaceGroup(2145826183)
            val tests = state.tests
            val count = tests.size
            var index = 0
            val emptyValue = RememberSentinel.EMPTY
            while (index < count) {
                val test = tests[index] as FlagEntry
                index++
                val invalid = ((dirty and 0x70) == 32) or composer.changed(test) or composer.changedInstance(context)
                // A handler is rebuilt when onVariantSelected is marked changed (32 in bits 4–6),
                // when the test differs from the value stored at this position, or when the
                // Context instance differs. Rows are matched to slots by their index in the list.
                var onChange = composer.rememberedValue()
                if (invalid || onChange === emptyValue) {
                    onChange = CapturedAction(onVariantSelected, test, context, 11)
                    composer.updateRememberedValue(onChange)
                }
                SplitTestItem(test, onChange as Function1<Boolean, Unit>, null, composer, 0)
            }
            composer.endGroup(false)
            // 256 within bits 7–9 is onResetAll marked changed.
            val resetChanged = (dirty and 0x380) == 256
            val resetInvalid = composer.changedInstance(context) or resetChanged
            var reset = composer.rememberedValue()
            if (resetInvalid || reset === emptyValue) {
                reset = ResetAllAction(onResetAll, false, context, 21)
                composer.updateRememberedValue(reset)
            }
            ComposeWidgets.button(
                "Reset all", reset as Function0<Unit>, PaddingModifiers.paddingSymmetric(empty, 0.0f, 8.0f, 1),
                null, composer, 6, 8
            )
            composer.endGroup(true)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(236356197)
            TextViews.text("There are no split tests available", null, 0L, null, 0, 0, 0, null, composer, 6, 254)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SplitTestsRestarter(changed, 16, state, onVariantSelected, onResetAll)
    }
}

/**
 * Stacks at most the first two labels in a column, each tagged movie_label_0 or movie_label_1,
 * with padding whose second value is 4; later labels are ignored.
 */
fun MovieLabels(labels: LabelList, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1564179393)
    val dirty = (if (composer.changed(labels)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val policy = ColumnPolicies.columnMeasurePolicy(UiElements.arrangedTop, Alignments.start, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposeHelpers.materialize(composer, modifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, hash, NodeSetters.setHashKey)
        NodeUpdater.update(composer, NodeSetters.onNodeInit)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        composer.startReplaceGroup(392318695)
        // take(2) bounds the count, so five labels give two rows and an empty list gives none.
        labels.take(2).forEachIndexed { index, item ->
            val label = item as LabelData
            val tag = "movie_label_$index"
            Labels.label(
                label,
                PaddingModifiers.paddingSides(UiExtras.testTag(EmptyModifier.INSTANCE, tag), 0.0f, 4.0f, 0.0f, 0.0f, 13),
                composer,
                0
            )
        }
        composer.endGroup(false)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LabelsRestarter(labels, modifier, changed, 17)
    }
}

/**
 * Joins four strings into one info row: the release year, the category title, the duration
 * formatted through a string resource, and the age rating with "+" appended, so a rating of 16
 * shows as "16+".
 */
fun YearLabel(movie: MovieInfo, modifier: UiModifier, composer: UiComposer, changed: Int) {
    val releaseDate = movie.releaseDate
    composer.startRestartGroup(1054058081)
    // The modifier slot is fixed at 0x30 and never compared, so only movie can make this group
    // run.
    val dirty = (if (composer.changed(movie)) 4 else 2) or changed or 0x30
    var finalModifier = modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The year string is remembered per release date. It is derived in the device's default
        // zone, so an instant near a year boundary can give either year depending on that zone.
        val dateChanged = composer.changed(releaseDate)
        var year = composer.rememberedValue()
        if (dateChanged || year === RememberSentinel.EMPTY) {
            year = releaseDate.atZone(ZoneId.systemDefault()).year.toString()
            composer.updateRememberedValue(year)
        }
        InfoRows.joinedInfo(
            listOf(
                year as String,
                movie.category.title,
                ResourceStrings.format(2131886699, arrayOf<Any?>(movie.duration), composer),
                ComposeOutlines.concat(movie.ageRating, "+")
            ),
            composer,
            48
        )
        finalModifier = EmptyModifier.INSTANCE
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = YearLabelRestarter(movie, finalModifier, changed, 0)
    }
}

/**
 * Draws the poster inside a Surface whose shape is the given one or, when defaulted, the theme's
 * medium shape; the content lambda PosterContent gets the modifier, click handler, image URL,
 * highlight flag, labels and badge count. defaults has one bit per optional parameter: 0x10 for
 * shape, 0x20 for onClick, 0x40 for badgeCount. A set bit fills the parameter's slot with a fixed
 * mark instead of a comparison, and between startDefaults and endDefaults the value is replaced by
 * the theme shape, null or null.
 */
fun MoviePoster(
    imageUrl: String,
    labels: LabelList,
    modifier: UiModifier,
    highlighted: Boolean,
    shape: CornerShape?,
    onClick: Function0<Unit>?,
    badgeCount: Int?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-856731577)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changed(imageUrl)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(labels)) 32 else 16)
    }
    // The highlighted slot always gets 0xc00 and is never compared.
    var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty) or 0xc00
    var currentShape: CornerShape?
    if ((changed and 0x6000) == 0) {
        val shapeFlag: Int
        if ((defaults and 0x10) == 0) {
            currentShape = shape
            shapeFlag = if (composer.changed(shape)) 16384 else 8192
        } else {
            currentShape = shape
            shapeFlag = 8192
        }
        dirty2 = dirty2 or shapeFlag
    } else {
        currentShape = shape
    }
    val clickDefault = defaults and 0x20
    var currentOnClick: Function0<Unit>?
    if (clickDefault != 0) {
        dirty2 = dirty2 or 0x30000
        currentOnClick = onClick
    } else if ((0x30000 and changed) == 0) {
        currentOnClick = onClick
        dirty2 = dirty2 or (if (composer.changedInstance(onClick)) 131072 else 65536)
    } else {
        currentOnClick = onClick
    }
    val badgeDefault = defaults and 0x40
    var currentBadge: Int?
    if (badgeDefault != 0) {
        dirty2 = dirty2 or 0x180000
        currentBadge = badgeCount
    } else if ((0x180000 and changed) == 0) {
        currentBadge = badgeCount
        dirty2 = dirty2 or (if (composer.changed(badgeCount)) 1048576 else 524288)
    } else {
        currentBadge = badgeCount
    }
    var isHighlighted = highlighted
    if (composer.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
        composer.startDefaults()
        // When bit 0 of changed is set and the composer reports valid defaults, defaults are not
        // recomputed; otherwise the defaulted parameters are replaced here. In both cases the
        // shape slot is cleared when shape is defaulted.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirty2 = if ((defaults and 0x10) != 0) dirty2 and 0xe000.inv() else dirty2
        } else {
            if ((defaults and 0x10) != 0) {
                currentShape = (composer.consume(ShapeLocals.LOCAL_SHAPES) as ShapeSet).medium
                dirty2 = dirty2 and 0xe000.inv()
            }
            if (clickDefault != 0) {
                currentOnClick = null
            }
            if (badgeDefault != 0) {
                currentBadge = null
            }
            isHighlighted = true
        }
        composer.endDefaults()
        // (dirty2 shr 9) and 0x70 moves the shape slot from bits 13–15 to bits 4–6, the slot of
        // Surface's second argument, where currentShape is passed.
        Surfaces.surface(
            null, currentShape, 0L, 0L, 0.0f, 0.0f, null,
            ComposableLambdas.remember(
                1981432204,
                PosterContent(modifier, currentOnClick, imageUrl, isHighlighted, labels, currentBadge),
                composer
            ),
            composer, ((dirty2 shr 9) and 0x70) or 0xc00000, 125
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restarter captures the resolved values together with the original changed and
        // defaults, so a restart sees what this pass used.
        scope.updateBlock = PosterRestarter(
            imageUrl, labels, modifier, isHighlighted, currentShape, currentOnClick, currentBadge, changed, defaults
        )
    }
}

/**
 * Column 150 units wide with a 150 by 200 poster, a 4-unit gap and the title in body style.
 * modifier and titleTag are optional through defaults bits 8 and 0x10. A defaulted modifier
 * becomes the empty modifier and a defaulted tag null, and with a null tag the title gets no test
 * tag.
 */
fun MovieCardWithTitle(
    imageUrl: String,
    labels: LabelList,
    title: String,
    modifier: UiModifier,
    titleTag: String?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(461368979)
    val base = changed or (if (composer.changed(imageUrl)) 4 else 2) or
        (if (composer.changed(labels)) 32 else 16) or (if (composer.changed(title)) 256 else 128)
    val modifierDefault = defaults and 8
    val dirty: Int
    var currentModifier: UiModifier
    if (modifierDefault != 0) {
        dirty = base or 0xc00
        currentModifier = modifier
    } else {
        currentModifier = modifier
        dirty = base or (if (composer.changed(modifier)) 2048 else 1024)
    }
    val tagDefault = defaults and 0x10
    val dirty2: Int
    var currentTag: String?
    if (tagDefault != 0) {
        dirty2 = dirty or 0x6000
        currentTag = titleTag
    } else {
        currentTag = titleTag
        dirty2 = dirty or (if (composer.changed(titleTag)) 16384 else 8192)
    }
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
        val empty = EmptyModifier.INSTANCE
        if (modifierDefault != 0) {
            currentModifier = empty
        }
        if (tagDefault != 0) {
            currentTag = null
        }
        val sized = SizeModifiers.width(currentModifier, 150.0f)
        val policy = ColumnPolicies.columnMeasurePolicy(UiElements.arrangedTop, Alignments.start, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposeHelpers.materialize(composer, sized)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, hash, NodeSetters.setHashKey)
        NodeUpdater.update(composer, NodeSetters.onNodeInit)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // dirty2 and 0x7e forwards the imageUrl and labels slots unchanged, because both sit in
        // the same positions in MoviePoster. defaults 120 (0x78) sets bits 3 to 6, so highlighted,
        // shape, onClick and badgeCount are all defaulted.
        MoviePoster(imageUrl, labels, fourThirdSize(150.0f), false, null, null, null, composer, dirty2 and 0x7e, 120)
        SpacingUtils.verticalSpace(VerticalScope.INSTANCE, 4.0f, composer, 6)
        val style = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TextStyles).body
        val titleModifier: UiModifier = if (currentTag != null) UiExtras.testTag(empty, currentTag) else empty
        // (dirty2 shr 6) and 0xe moves the title slot from bits 7–9 down to the text call's first
        // slot.
        TextViews.text(
            title, titleModifier, 0L, null, 2, 2, 2, style, composer,
            ((dirty2 shr 6) and 0xe) or 0x1b6000, 12
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TitledCardRestarter(imageUrl, labels, title, currentModifier, currentTag, changed, defaults)
    }
}

/**
 * Column holding a full-width cover with aspect ratio 0.75, an 8-unit gap, and the title limited
 * by titleLines. Optional parameters use defaults bits 0x10 (titleLines, default 1), 0x20 (shape,
 * theme medium shape), 0x40 (badgeCount, null) and 0x80 (onClick, null). The shape, badge and
 * click handler reach MoviePoster, which is called with highlighted false and only bit 3 of its
 * defaults set.
 */
fun MovieCoverCard(
    imageUrl: String,
    labels: LabelList,
    title: String,
    modifier: UiModifier,
    titleLines: Int,
    shape: CornerShape?,
    badgeCount: Int?,
    onClick: Function0<Unit>?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-372039843)
    var dirty = (if (composer.changed(imageUrl)) 4 else 2) or changed or
        (if (composer.changed(labels)) 32 else 16) or (if (composer.changed(title)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    val linesDefault = defaults and 0x10
    if (linesDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInt(titleLines)) 16384 else 8192)
    }
    val shapeFlag: Int
    var currentShape: CornerShape?
    if ((defaults and 0x20) == 0) {
        currentShape = shape
        shapeFlag = if (composer.changed(shape)) 131072 else 65536
    } else {
        currentShape = shape
        shapeFlag = 65536
    }
    val withShape = dirty or shapeFlag
    val badgeDefault = defaults and 0x40
    val withBadge: Int
    var currentBadge: Int?
    if (badgeDefault != 0) {
        withBadge = withShape or 0x180000
        currentBadge = badgeCount
    } else {
        currentBadge = badgeCount
        withBadge = withShape or (if (composer.changed(badgeCount)) 1048576 else 524288)
    }
    val clickDefault = defaults and 0x80
    var dirtyAll: Int
    var currentOnClick: Function0<Unit>?
    if (clickDefault != 0) {
        dirtyAll = withBadge or 0xc00000
        currentOnClick = onClick
    } else {
        currentOnClick = onClick
        dirtyAll = withBadge or (if (composer.changedInstance(onClick)) 8388608 else 4194304)
    }
    var lines = titleLines
    if (composer.shouldExecute(dirtyAll and 1, (0x492493 and dirtyAll) != 4793490)) {
        composer.startDefaults()
        // As in MoviePoster, defaults are recomputed unless bit 0 of changed is set and the
        // composer reports valid defaults; the shape slot at bits 16–18 is cleared whenever shape
        // is defaulted.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 0x20) != 0) {
                dirtyAll = dirtyAll and 0x70000.inv()
            }
        } else {
            if (linesDefault != 0) {
                lines = 1
            }
            if ((defaults and 0x20) != 0) {
                currentShape = (composer.consume(ShapeLocals.LOCAL_SHAPES) as ShapeSet).medium
                dirtyAll = dirtyAll and 0x70000.inv()
            }
            if (badgeDefault != 0) {
                currentBadge = null
            }
            if (clickDefault != 0) {
                currentOnClick = null
            }
        }
        composer.endDefaults()
        val policy = ColumnPolicies.columnMeasurePolicy(UiElements.arrangedTop, Alignments.start, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposeHelpers.materialize(composer, modifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, hash, NodeSetters.setHashKey)
        NodeUpdater.update(composer, NodeSetters.onNodeInit)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val empty = EmptyModifier.INSTANCE
        val coverModifier = AspectModifiers.aspectRatio(
            SizeModifiers.fillMaxWidth(UiExtras.testTag(empty, "movie_cover"), 1.0f), 0.75f
        )
        val shifted = dirtyAll shr 6
        // The mask realigns slots between the two signatures. imageUrl and labels stay at bits
        // 1–6, and the modifier slot gets the fixed value 0x180. shape moves from the card's bits
        // 16–18 to the poster's 13–15 through shr 3, onClick moves from bits 22–24 to 16–18
        // through shr 6, and badgeCount stays at bits 19–21.
        MoviePoster(
            imageUrl, labels, coverModifier, false, currentShape, currentOnClick, currentBadge, composer,
            (dirtyAll and 0xe) or 0x180 or (dirtyAll and 0x70) or ((dirtyAll shr 3) and 0xe000) or
                (shifted and 0x70000) or (dirtyAll and 0x380000),
            8
        )
        SpacingUtils.verticalSpace(VerticalScope.INSTANCE, 8.0f, composer, 6)
        val style = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TextStyles).body
        // shifted and 0xe carries the title slot down from bits 7–9, and (dirtyAll shl 6) and
        // 0x380000 lifts the titleLines slot from bits 13–15 to 19–21.
        TextViews.text(
            title, UiExtras.testTag(empty, "movie_title"), 0L, null, 2, 2, lines, style, composer,
            0x36030 or (shifted and 0xe) or ((dirtyAll shl 6) and 0x380000), 12
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CoverCardRestarter(
            imageUrl, labels, title, modifier, lines, currentShape, currentBadge, currentOnClick, changed, defaults
        )
    }
}

/**
 * Loads url into an async image with crossfade on, using one drawable resource for the
 * placeholder, error and fallback painters, and makes it clickable through a remembered
 * ClickAction wrapping onClick. onClick is optional through defaults bit 4 and then becomes null.
 * Slots follow url, modifier, onClick, not the order of the Kotlin parameters.
 */
@Suppress("UNCHECKED_CAST")
fun AsyncImageCover(
    changed: Int,
    defaults: Int,
    composer: UiComposer,
    modifier: UiModifier,
    url: String,
    onClick: Function0<Unit>?
) {
    composer.startRestartGroup(-1859897717)
    var dirty = (if (composer.changed(url)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val clickDefault = defaults and 4
    val dirty2: Int
    var currentOnClick: Function0<Unit>?
    if (clickDefault != 0) {
        dirty2 = dirty or 0x180
        currentOnClick = onClick
    } else {
        currentOnClick = onClick
        dirty2 = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
        if (clickDefault != 0) {
            currentOnClick = null
        }
        // A new request builder is created on every pass that runs; only the click action is
        // remembered.
        val builder = ImageLoadBuilder(composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context)
        builder.source = url
        ImageLoadOptions.setCrossfade(builder, true)
        val request = builder.build()
        // The same resource is loaded three times because asyncImage takes separate placeholder,
        // error and fallback painters.
        val placeholder = ResourceHelpers.painter(2131231061, 0, composer)
        val error = ResourceHelpers.painter(2131231061, 0, composer)
        val fallback = ResourceHelpers.painter(2131231061, 0, composer)
        val clickInvalid = (dirty2 and 0x380) == 256
        var clickAction = composer.rememberedValue()
        if (clickInvalid || clickAction === RememberSentinel.EMPTY) {
            clickAction = ClickAction(currentOnClick, 4)
            composer.updateRememberedValue(clickAction)
        }
        // The click action is rebuilt only when the onClick slot reads "changed" (256 in bits
        // 7–9); (dirty2 shr 3) and 0xe hands the modifier slot to clickableImage.
        UiElements.asyncImage(
            request,
            ImageClicks.clickableImage((dirty2 shr 3) and 0xe, composer, modifier, clickAction as Function0<Unit>),
            placeholder, error, fallback, ContentScales.DEFAULT, composer, 299056, 6, 31680
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AsyncImageRestarter(url, modifier, currentOnClick, changed, defaults, 2)
    }
}

/**
 * Row with a 100 by 133.3 poster tagged movie_cover, a 16-unit gap, and a column with the title, a
 * stats row holding StarRating and ViewCountLabel, and the description. All seven parameters are
 * compared on every call, and the group is skipped only when all seven read "same".
 */
fun MovieDetailCard(
    imageUrl: String,
    labels: LabelList,
    title: String,
    description: String,
    rating: Float,
    viewsCount: Int,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-59718180)
    val dirty = changed or (if (composer.changed(imageUrl)) 4 else 2) or
        (if (composer.changed(labels)) 32 else 16) or (if (composer.changed(title)) 256 else 128) or
        (if (composer.changed(description)) 2048 else 1024) or (if (composer.changedFloat(rating)) 16384 else 8192) or
        (if (composer.changedInt(viewsCount)) 131072 else 65536) or (if (composer.changed(modifier)) 1048576 else 524288)
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val arrangedStart = UiElements.arrangedStart
        val top = Alignments.top
        val rowPolicy = RowPolicies.rowMeasurePolicy(arrangedStart, top, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposeHelpers.materialize(composer, modifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setPolicy)
        val setLocals = NodeSetters.setLocalMap
        NodeUpdater.set(composer, localMap, setLocals)
        val setHash = NodeSetters.setHashKey
        NodeUpdater.set(composer, hash, setHash)
        val init = NodeSetters.onNodeInit
        NodeUpdater.update(composer, init)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composer, materialized, setModifier)
        MoviePoster(
            imageUrl, labels, UiExtras.testTag(fourThirdSize(100.0f), "movie_cover"), false, null, null, null,
            composer, dirty and 0x7e, 120
        )
        val row = HorizontalScope.INSTANCE
        SpacingUtils.horizontalSpace(row, 16.0f, composer, 6)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(UiElements.arrangedTop, Alignments.start, composer, 0)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocalMap = composer.currentLocalMap()
        val empty = EmptyModifier.INSTANCE
        val columnMaterialized = ComposeHelpers.materialize(composer, empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, setPolicy)
        NodeUpdater.set(composer, columnLocalMap, setLocals)
        ComposeOutlines.setHashAndUpdate(columnHash, composer, setHash, composer, init)
        NodeUpdater.set(composer, columnMaterialized, setModifier)
        val typography = TypographyLocals.LOCAL_TYPOGRAPHY
        val titleStyle = (composer.consume(typography) as TextStyles).title
        TextViews.text(
            title, UiExtras.testTag(empty, "movie_title"), 0L, null, 2, 2, 0, titleStyle, composer,
            ((dirty shr 6) and 0xe) or 0x36030, 76
        )
        val column = VerticalScope.INSTANCE
        SpacingUtils.verticalSpace(column, 8.0f, composer, 6)
        val statsPolicy = RowPolicies.rowMeasurePolicy(arrangedStart, top, composer, 0)
        val statsHash = composer.compoundKeyHash.hashCode()
        val statsLocalMap = composer.currentLocalMap()
        val statsMaterialized = ComposeHelpers.materialize(composer, empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, statsPolicy, setPolicy)
        NodeUpdater.set(composer, statsLocalMap, setLocals)
        ComposeOutlines.setHashAndUpdate(statsHash, composer, setHash, composer, init)
        NodeUpdater.set(composer, statsMaterialized, setModifier)
        // (dirty shr 12) and 0xe carries the rating slot from bits 13–15 into StarRating's first
        // slot; 0x30 fixes its modifier slot.
        StarRating(rating, UiExtras.testTag(empty, "movie_rating"), composer, ((dirty shr 12) and 0xe) or 0x30)
        SpacingUtils.horizontalSpace(row, 8.0f, composer, 6)
        // viewsCount is widened to Long because ViewCountLabel takes a Long count.
        ViewCountLabel(viewsCount.toLong(), UiExtras.testTag(empty, "movie_views_count"), composer, 48)
        composer.endGroup(true)
        SpacingUtils.verticalSpace(column, 8.0f, composer, 6)
        val descriptionStyle = (composer.consume(typography) as TextStyles).bodySmall
        // (dirty shr 9) and 0xe moves the description slot from bits 10–12 down to the text call's
        // first slot.
        TextViews.text(
            description, UiExtras.testTag(empty, "movie_description"), 0L, null, 2, 3, 0, descriptionStyle, composer,
            ((dirty shr 9) and 0xe) or 0x36030, 76
        )
        composer.endGroup(true)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DetailCardRestarter(imageUrl, labels, title, description, rating, viewsCount, modifier, changed)
    }
}

/**
 * A row 160 units high: a 120 by 160 poster, a 16-unit gap, then a column with the title, the
 * description filling the remaining height, and a tag row when tags is non-empty. Six parameters
 * are compared on every call. The empty and non-empty tag cases open different replace groups.
 */
fun MovieListItem(
    imageUrl: String,
    labels: LabelList,
    title: String,
    description: String,
    tags: List<*>,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(2022420569)
    val dirty = changed or (if (composer.changed(imageUrl)) 4 else 2) or
        (if (composer.changed(labels)) 32 else 16) or (if (composer.changed(title)) 256 else 128) or
        (if (composer.changed(description)) 2048 else 1024) or (if (composer.changed(tags)) 16384 else 8192) or
        (if (composer.changed(modifier)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val sized = SizeModifiers.height(modifier, 160.0f)
        val rowPolicy = RowPolicies.rowMeasurePolicy(UiElements.arrangedStart, Alignments.top, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposeHelpers.materialize(composer, sized)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setPolicy)
        val setLocals = NodeSetters.setLocalMap
        NodeUpdater.set(composer, localMap, setLocals)
        val setHash = NodeSetters.setHashKey
        NodeUpdater.set(composer, hash, setHash)
        val init = NodeSetters.onNodeInit
        NodeUpdater.update(composer, init)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composer, materialized, setModifier)
        MoviePoster(imageUrl, labels, threeQuarterSize(160.0f), false, null, null, null, composer, dirty and 0x7e, 120)
        SpacingUtils.horizontalSpace(HorizontalScope.INSTANCE, 16.0f, composer, 6)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(UiElements.arrangedTop, Alignments.start, composer, 0)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocalMap = composer.currentLocalMap()
        val empty = EmptyModifier.INSTANCE
        val columnMaterialized = ComposeHelpers.materialize(composer, empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, setPolicy)
        NodeUpdater.set(composer, columnLocalMap, setLocals)
        ComposeOutlines.setHashAndUpdate(columnHash, composer, setHash, composer, init)
        NodeUpdater.set(composer, columnMaterialized, setModifier)
        val typography = TypographyLocals.LOCAL_TYPOGRAPHY
        TextViews.text(
            title, null, 0L, null, 2, 2, 0, (composer.consume(typography) as TextStyles).title, composer,
            ((dirty shr 6) and 0xe) or 0x36000, 78
        )
        val column = VerticalScope.INSTANCE
        SpacingUtils.verticalSpace(column, 8.0f, composer, 6)
        val descriptionStyle = (composer.consume(typography) as TextStyles).bodySmall
        val descriptionModifier = VerticalScope.fillRemaining(empty)
        val shifted = dirty shr 9
        TextViews.text(
            description, descriptionModifier, 0L, null, 2, 0, 0, descriptionStyle, composer,
            (shifted and 0xe) or 0x6000, 108
        )
        SpacingUtils.verticalSpace(column, 8.0f, composer, 6)
        if (!tags.isEmpty()) {
            composer.startReplaceGroup(-1986686380)
            // (shifted and 0x70) moves the tags slot from bits 13–15 to bits 4–6, the slot of
            // tagRow's second argument, where tags is passed.
            TagRows.tagRow(null, tags, 2, null, composer, (shifted and 0x70) or 0x186, 8)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1986610461)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ListItemRestarter(imageUrl, labels, title, description, tags, modifier, changed, 2)
    }
}

/**
 * Async image for url with crossfade on or off as requested and one drawable resource for the
 * placeholder, error and fallback painters; all three parameters are compared on every call.
 */
fun ImageCover(url: String, modifier: UiModifier, crossfade: Boolean, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(606662016)
    val dirty = (if (composer.changed(url)) 4 else 2) or changed or
        (if (composer.changed(modifier)) 32 else 16) or (if (composer.changedBoolean(crossfade)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val builder = ImageLoadBuilder(composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context)
        builder.source = url
        ImageLoadOptions.setCrossfade(builder, crossfade)
        // (dirty shl 3) and 0x380 moves the modifier slot from bits 4–6 to bits 7–9 in
        // asyncImage's flags.
        UiElements.asyncImage(
            builder.build(), modifier,
            ResourceHelpers.painter(2131231060, 0, composer),
            ResourceHelpers.painter(2131231060, 0, composer),
            ResourceHelpers.painter(2131231060, 0, composer),
            ContentScales.DEFAULT, composer, ((dirty shl 3) and 0x380) or 0x49030, 6, 31680
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ImageCoverRestarter(url, modifier, crossfade, changed)
    }
}

/**
 * Column of the given width, or 150 when defaults bit 0x20 is set. It holds a poster whose height
 * is 4/3 of that width, a full-width progress indicator with padding whose second value is 6, and
 * the title in body style. The progress value reaches the indicator through a remembered provider
 * lambda.
 */
@Suppress("UNCHECKED_CAST")
fun RatingBar(
    imageUrl: String,
    labels: LabelList,
    title: String,
    progress: Float,
    modifier: UiModifier,
    width: Float,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(440505419)
    var dirty = changed or (if (composer.changed(imageUrl)) 4 else 2) or
        (if (composer.changed(labels)) 32 else 16) or (if (composer.changed(title)) 256 else 128) or
        (if (composer.changedFloat(progress)) 2048 else 1024) or (if (composer.changed(modifier)) 16384 else 8192)
    val widthDefault = defaults and 0x20
    if (widthDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedFloat(width)) 131072 else 65536)
    }
    var currentWidth = width
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (widthDefault != 0) {
            currentWidth = 150.0f
        }
        val sized = SizeModifiers.width(modifier, currentWidth)
        val policy = ColumnPolicies.columnMeasurePolicy(UiElements.arrangedTop, Alignments.start, composer, 0)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposeHelpers.materialize(composer, sized)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, hash, NodeSetters.setHashKey)
        NodeUpdater.update(composer, NodeSetters.onNodeInit)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        MoviePoster(imageUrl, labels, fourThirdSize(currentWidth), false, null, null, null, composer, dirty and 0x7e, 120)
        // The provider is rebuilt only when the progress slot at bits 10–12 reads "changed", so an
        // unchanged progress keeps the same provider instance.
        val progressInvalid = (dirty and 0x1c00) == 2048
        var provider = composer.rememberedValue()
        if (progressInvalid || provider === RememberSentinel.EMPTY) {
            // The lambda captures progress by value and keeps returning it until it is rebuilt.
            val created: () -> Float = { progress }
            provider = created
            composer.updateRememberedValue(provider)
        }
        val progressProvider = provider as Function0<Float>
        ComposeHelpers.progressIndicator(
            48, composer,
            PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 6.0f, 1),
            progressProvider
        )
        TextViews.text(
            title, null, 0L, null, 2, 2, 2, (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TextStyles).body,
            composer, ((dirty shr 6) and 0xe) or 0x1b6000, 14
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RatingBarRestarter(imageUrl, labels, title, progress, modifier, currentWidth, changed, defaults)
    }
}

/**
 * Shows a star icon tinted with the palette's iconTint next to the rating text. The rating is
 * formatted to one decimal and a trailing ".0" is dropped, so 4.0 shows "4" and 3.5 shows "3.5".
 */
fun StarRating(rating: Float, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(741957371)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changedFloat(rating)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The star vector is built on first use and kept in IconCache.star, so later calls and
        // other instances reuse it; the path traces a filled star on a 24 by 24 viewport.
        var icon = IconCache.star
        if (icon == null) {
            val builder = VectorBuilder("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(Colors.BLACK)
            val path = PathBuilder(0)
            path.moveTo(12.0f, 17.27f)
            path.lineTo(18.18f, 21.0f)
            path.lineToRelative(-1.64f, -7.03f)
            path.lineTo(22.0f, 9.24f)
            path.lineToRelative(-7.19f, -0.61f)
            path.lineTo(12.0f, 2.0f)
            path.lineTo(9.19f, 8.63f)
            path.lineTo(2.0f, 9.24f)
            path.lineToRelative(5.46f, 4.73f)
            path.lineTo(5.82f, 21.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            icon = builder.build()
            IconCache.star = icon
        }
        val painter = VectorPainters.rememberPainter(icon, composer)
        val tint = (composer.consume(ColorLocals.LOCAL_COLORS) as ColorPalette).iconTint
        InfoRows.iconWithText(
            painter, tint, String.format("%.01f", rating).removeSuffix(".0"),
            modifier, composer, ((dirty shl 6) and 0x1c00) or 8
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StarRatingRestarter(rating, modifier, changed)
    }
}

/**
 * A row 46 units high for one flag: its name in title style, a weighted spacer, then a box with
 * the value text and a dropdown menu. The text shows the override when there is one and otherwise
 * the default value, in Colors.highlight or Colors.muted respectively. The menu's state is a
 * remembered MutableFlag that starts false. Two MenuToggle actions are built on that flag, and the
 * menu content gets onChange together with the same flag.
 */
@Suppress("UNCHECKED_CAST")
fun SplitTestItem(
    test: FlagEntry,
    onChange: Function1<Boolean, Unit>,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-1854930439)
    // The modifier slot is fixed at 0x180 and never compared.
    val dirty = changed or (if (composer.changed(test)) 4 else 2) or
        (if (composer.changedInstance(onChange)) 32 else 16) or 0x180
    val finalModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var menuState = composer.rememberedValue()
        val empty = RememberSentinel.EMPTY
        if (menuState === empty) {
            menuState = ComposeRuntimeHelpers.mutableStateOf(false)
            composer.updateRememberedValue(menuState)
        }
        val expanded = menuState as MutableFlag
        val centerVertically = Alignments.centerVertically
        val base = EmptyModifier.INSTANCE
        val rowModifier = SizeModifiers.height(base, 46.0f)
        val rowPolicy = RowPolicies.rowMeasurePolicy(UiElements.arrangedStart, centerVertically, composer, 48)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposeHelpers.materialize(composer, rowModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setPolicy)
        val setLocals = NodeSetters.setLocalMap
        NodeUpdater.set(composer, localMap, setLocals)
        val setHash = NodeSetters.setHashKey
        NodeUpdater.set(composer, hash, setHash)
        val init = NodeSetters.onNodeInit
        NodeUpdater.update(composer, init)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(composer, materialized, setModifier)
        val name = test.name
        val override = test.override
        val typography = TypographyLocals.LOCAL_TYPOGRAPHY
        TextViews.text(name, null, 0L, null, 0, 0, 0, (composer.consume(typography) as TextStyles).title, composer, 0, 126)
        UiExtras.spacer(composer, WeightModifier(1.0f, true))
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocalMap = composer.currentLocalMap()
        val boxMaterialized = ComposeHelpers.materialize(composer, base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, boxPolicy, setPolicy)
        NodeUpdater.set(composer, boxLocalMap, setLocals)
        ComposeOutlines.setHashAndUpdate(boxHash, composer, setHash, composer, init)
        NodeUpdater.set(composer, boxMaterialized, setModifier)
        // an override wins over the default value
        val valueText = (if (override != null) override else test.defaultValue).toString()
        val color = if (override != null) Colors.highlight else Colors.muted
        val valueStyle = (composer.consume(typography) as TextStyles).body
        val notOverridden = override == null
        var openMenu = composer.rememberedValue()
        val state: MutableFlag
        if (openMenu === empty) {
            state = expanded
            openMenu = MenuToggle(state, 8)
            composer.updateRememberedValue(openMenu)
        } else {
            state = expanded
        }
        TextViews.text(
            valueText, Clickables.clickable(base, notOverridden, null, openMenu as Function0<Unit>, 14),
            color, null, 0, 0, 0, valueStyle, composer, 0, 120
        )
        val isExpanded = state.value as Boolean
        var dismiss = composer.rememberedValue()
        if (dismiss === empty) {
            dismiss = MenuToggle(state, 9)
            composer.updateRememberedValue(dismiss)
        }
        Menus.dropdown(
            isExpanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f,
            ComposableLambdas.remember(-295149944, MenuContent(onChange, state, 12), composer),
            composer, 48
        )
        composer.endGroup(true)
        composer.endGroup(true)
        finalModifier = base
    } else {
        composer.skipToGroupEnd()
        finalModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SplitTestsRestarter(test, onChange, finalModifier, changed, 17)
    }
}

/**
 * Renders ContentBlock only while controller.currentSection, collected as state, equals section;
 * otherwise it emits an empty replace group. In the matching case a SectionEffect built from the
 * local service, controller, section and triggerEffect runs as a side effect. Defaults are
 * fontSize 24 sp (bit 8), padding with 80 as its fourth value (bit 0x10) and enabled false (bit
 * 0x20).
 */
@Suppress("UNCHECKED_CAST")
fun ExpandableSection(
    controller: SectionController,
    section: Section,
    modifier: UiModifier,
    fontSize: Long,
    padding: PaddingSpec,
    enabled: Boolean,
    triggerEffect: Boolean,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-432017711)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changed(controller)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 in changed selects an identity comparison for section, and the same bit decides
        // the extra changedInstance check when the effect is validated.
        val sectionChanged = if ((changed and 0x40) == 0) composer.changed(section) else composer.changedInstance(section)
        dirty = dirty or (if (sectionChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    val sizeDefault = defaults and 8
    if (sizeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedLong(fontSize)) 2048 else 1024)
    }
    val paddingDefault = defaults and 0x10
    var currentPadding: PaddingSpec
    if (paddingDefault != 0) {
        dirty = dirty or 0x6000
        currentPadding = padding
    } else if ((changed and 0x6000) == 0) {
        currentPadding = padding
        dirty = dirty or (if (composer.changed(padding)) 16384 else 8192)
    } else {
        currentPadding = padding
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 131072 else 65536)
    }
    val dirty2 = if ((0x180000 and changed) == 0) {
        dirty or (if (composer.changedBoolean(triggerEffect)) 1048576 else 524288)
    } else {
        dirty
    }
    var currentFontSize = fontSize
    var isEnabled = enabled
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x92493) != 599186)) {
        if (sizeDefault != 0) {
            // The defaulted font size is obtained from ResourceHelpers.sp as the Long that
            // fontSize takes.
            currentFontSize = ResourceHelpers.sp(24)
        }
        if (paddingDefault != 0) {
            currentPadding = PaddingModifiers.sidePaddingValues(0.0f, 0.0f, 0.0f, 80.0f, 7)
        }
        if (enabledDefault != 0) {
            isEnabled = false
        }
        if ((ComposeWidgets.collectFlowState(controller.currentSection, null, composer).value as Section) == section) {
            composer.startReplaceGroup(1777827797)
            val service = composer.consume(ServiceLocals.LOCAL_SERVICE) as LocalService
            val controllerFlag = dirty2 and 0xe
            // The effect is rebuilt when triggerEffect (bits 19–21) or the controller slot reads
            // "changed", when the service instance differs, or when section is marked changed or,
            // under bit 0x40, differs by identity.
            val effectInvalid = ((dirty2 and 0x380000) == 1048576) or (controllerFlag == 4) or
                composer.changedInstance(service) or
                ((dirty2 and 0x70) == 32 || ((dirty2 and 0x40) != 0 && composer.changedInstance(section)))
            var effect = composer.rememberedValue()
            if (effectInvalid || effect === RememberSentinel.EMPTY) {
                val created = SectionEffect(1, service, controller, section, triggerEffect)
                composer.updateRememberedValue(created)
                effect = created
            }
            Effects.sideEffect(Unit, effect as Function1<Any?, Any?>, composer)
            val filled = SizeModifiers.fillMaxSize(modifier, 1.0f)
            val shifted = dirty2 shr 3
            // shifted = dirty2 shr 3 moves each slot one position down, since ContentBlock has no
            // section parameter: fontSize goes from bits 10–12 to 7–9, padding from 13–15 to
            // 10–12, enabled from 16–18 to 13–15. The controller slot is passed unshifted. The
            // modifier slot is not forwarded because fillMaxSize builds a new modifier, which
            // ContentBlock compares itself.
            ContentBlock(
                controller, filled, currentFontSize, currentPadding, isEnabled, composer,
                (shifted and 0x380) or controllerFlag or (shifted and 0x1c00) or (shifted and 0xe000)
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1778808017)
            composer.endGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SectionRestarter(
            controller, section, modifier, currentFontSize, currentPadding, isEnabled, triggerEffect, changed, defaults
        )
    }
}

/**
 * A views icon tinted with iconTint beside count as formatted by CountFormatter; count is the only
 * value compared here, and the modifier slot comes from the caller's changed as is.
 */
fun ViewCountLabel(count: Long, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(2100914193)
    val dirty = (if (composer.changedLong(count)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val painter = VectorPainters.rememberPainter(UiExtras.viewsIcon(), composer)
        val tint = (composer.consume(ColorLocals.LOCAL_COLORS) as ColorPalette).iconTint
        InfoRows.iconWithText(painter, tint, CountFormatter.format(count), modifier, composer, 3080)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ViewCountRestarter(count, modifier, changed, 1)
    }
}

/**
 * Compact badge: a background in badgeBackground with rounded corners, padding whose first value
 * is 2, and a height of 16. It holds an 8-unit badge icon and the count from CountFormatter in the
 * label style at 8 sp.
 */
fun CountBadge(count: Int, changed: Int, composer: UiComposer, modifier: UiModifier) {
    composer.startRestartGroup(-1389706962)
    val dirty = (if (composer.changedInt(count)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val centerVertically = Alignments.centerVertically
        val colors = ColorLocals.LOCAL_COLORS
        val badgeModifier = SizeModifiers.height(
            PaddingModifiers.paddingSymmetric(
                Backgrounds.background(modifier, (composer.consume(colors) as ColorPalette).badgeBackground, RoundedShapes.rounded(6)),
                2.0f, 0.0f, 2
            ),
            16.0f
        )
        val rowPolicy = RowPolicies.rowMeasurePolicy(UiElements.arrangedStart, centerVertically, composer, 48)
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposeHelpers.materialize(composer, badgeModifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, hash, NodeSetters.setHashKey)
        NodeUpdater.update(composer, NodeSetters.onNodeInit)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val painter = VectorPainters.rememberPainter(IconVectors.badge(), composer)
        val iconTint = (composer.consume(colors) as ColorPalette).badgeIcon
        IconViews.icon(painter, null, SizeModifiers.squareSize(EmptyModifier.INSTANCE, 8.0f), iconTint, composer, 440, 0)
        TextViews.text(
            CountFormatter.format(count.toLong()), null, 0L, null, 0, 0, 0,
            TextLook.copyWith(
                (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TextStyles).label,
                0L, ResourceHelpers.sp(8), null, null, 0L, 0L, null, 16777213
            ),
            composer, 0, 126
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CountBadgeRestarter(count, modifier, changed, 2)
    }
}

/**
 * Builds an at1 from five values that assetBinder produces for layout, scaleType and assets,
 * inside a span that use closes on both success and failure. Which span is opened depends on
 * whether ed3.b().a is null. When it is null the span comes from wt2.a with tracker and adConfig;
 * otherwise it comes from ed3.a without them. The body and the error handling are the same in both
 * branches.
 */
fun buildNativeAd(
    tracker: ads_mobile_sdk.wt2,
    adConfig: ads_mobile_sdk.gd3,
    assetBinder: ads_mobile_sdk.et1,
    layout: FrameLayout,
    assets: Map<*, *>,
    scaleType: ImageView.ScaleType
): ads_mobile_sdk.at1 {
    val signal = ads_mobile_sdk.pu0.CUI_NAME_NATIVE_AD_SIGNAL
    val context = EmptyContext.INSTANCE
    if (ads_mobile_sdk.ed3.b().a == null) {
        val span = ads_mobile_sdk.wt2.a(tracker, signal, context, adConfig)
        return span.use {
            try {
                ads_mobile_sdk.at1(
                    assetBinder.a(layout, scaleType, assets), assetBinder.c(layout), assetBinder.b(layout),
                    assetBinder.a(layout), assetBinder.a()
                )
            } catch (error: Throwable) {
                // Errors are sorted in a fixed order: RethrownError is rethrown as is after only
                // the first span call, WrappedAdError becomes ev0, CancellationException becomes
                // dt0, au0 is rethrown unchanged, and anything else is wrapped in it0. A type
                // matching several checks takes the first.
                span.b(error)
                if (error is RethrownError) {
                    throw error
                }
                span.a(error)
                if (error is WrappedAdError) {
                    throw ads_mobile_sdk.ev0(error)
                }
                if (error is CancellationException) {
                    throw ads_mobile_sdk.dt0(error)
                }
                if (error is ads_mobile_sdk.au0) {
                    throw error
                }
                throw ads_mobile_sdk.it0(error)
            }
        }
    }
    // Same body and error mapping as above; only the span's construction differs.
    val span = ads_mobile_sdk.ed3.a(signal, context, true)
    return span.use {
        try {
            ads_mobile_sdk.at1(
                assetBinder.a(layout, scaleType, assets), assetBinder.c(layout), assetBinder.b(layout),
                assetBinder.a(layout), assetBinder.a()
            )
        } catch (error: Throwable) {
            span.b(error)
            if (error is RethrownError) {
                throw error
            }
            span.a(error)
            if (error is WrappedAdError) {
                throw ads_mobile_sdk.ev0(error)
            }
            if (error is CancellationException) {
                throw ads_mobile_sdk.dt0(error)
            }
            if (error is ads_mobile_sdk.au0) {
                throw error
            }
            throw ads_mobile_sdk.it0(error)
        }
    }
}

/**
 * Reads only the first element of a JSON array and, if it is an object, builds an es2 from its
 * rb_type and rb_amount fields, with "" and 1 as the fallbacks passed to the lookup. A non-array
 * node, an empty array, or a first element that is not an object gives null; further elements are
 * ignored.
 */
fun JsonNode.toRewardInfo(): ads_mobile_sdk.es2? {
    if (this is JsonArrayNode) {
        val elements = this.asArray().elements
        if (!elements.isEmpty()) {
            val first = elements[0] as JsonNode
            if (first is JsonObjectNode) {
                val node = first.asObject()
                val type = ads_mobile_sdk.ii1.a(node, "rb_type", "")
                val amount = ads_mobile_sdk.ii1.a(node, "rb_amount", 1)
                return ads_mobile_sdk.es2(type, amount)
            }
        }
    }
    return null
}

/**
 * Returns the smaller of the two target-to-source ratios, the factor that scales source to fit
 * inside target. Example: source 200 by 100 and target 100 by 100 give min(0.5, 1.0) = 0.5. A zero
 * source dimension divides in float arithmetic and gives Infinity or NaN instead of throwing.
 */
fun minScaleFactor(source: Long, target: Long): Float {
    // each Long packs two floats: width in the high 32 bits, height in the low 32 bits
    return Math.min(
        Float.fromBits((target shr 32).toInt()) / Float.fromBits((source shr 32).toInt()),
        Float.fromBits((target and 0xffffffffL).toInt()) / Float.fromBits((source and 0xffffffffL).toInt())
    )
}

/**
 * Returns the counter stored for key and writes back the next value; a missing preference counts
 * as 0, and Int.MAX_VALUE wraps to 0. Example: a stored 5 returns 5 and stores 6, and an absent
 * key returns 0 and stores 1.
 */
fun WorkDatabase.getAndIncrementCounter(key: String): Int {
    val stored = (this.preferenceDao() as PreferenceStoreImpl).getLongPreference(key)
    // toInt keeps only the low 32 bits of the stored Long.
    val current = if (stored != null) stored.toInt() else 0
    val next = if (current != Int.MAX_VALUE) current + 1 else 0
    val dao: PreferenceDao = this.preferenceDao()
    (dao as PreferenceStoreImpl).insertInTransaction(PreferenceRow(key, next.toLong()))
    return current
}

/**
 * Adds the page up, down, left and right accessibility actions, each with its semantic label, to a
 * pageable node whose role is absent or has a value other than 8. Each action is added only when
 * the node's semantics config holds an entry for it, and each uses the matching platform
 * accessibilityActionPage id.
 */
fun addAccessibilityActions(info: AccessibilityInfo, node: SemanticsNodeRef) {
    val config = node.config
    val values = config.values
    val roleKey = SemanticsProps.ROLE
    val role = config.values.find(roleKey) as RoleValue?
    if (SemanticsChecks.isPageable(node) && (role == null || role.value != 8)) {
        val pageUp = values.find(SemanticsActions.PAGE_UP) as ActionEntry?
        if (pageUp != null) {
            info.addAction(ActionItem(null, android.R.id.accessibilityActionPageUp, pageUp.label, null))
        }
        val pageDown = values.find(SemanticsActions.PAGE_DOWN) as ActionEntry?
        if (pageDown != null) {
            info.addAction(ActionItem(null, android.R.id.accessibilityActionPageDown, pageDown.label, null))
        }
        val pageLeft = values.find(SemanticsActions.PAGE_LEFT) as ActionEntry?
        if (pageLeft != null) {
            info.addAction(ActionItem(null, android.R.id.accessibilityActionPageLeft, pageLeft.label, null))
        }
        val pageRight = values.find(SemanticsActions.PAGE_RIGHT) as ActionEntry?
        if (pageRight != null) {
            info.addAction(ActionItem(null, android.R.id.accessibilityActionPageRight, pageRight.label, null))
        }
    }
}

fun LayoutSource.createLayoutAdapter(): LayoutAdapter = LayoutAdapter(this)

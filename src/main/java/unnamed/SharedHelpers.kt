/*
 * Collects unrelated static helpers on one singleton object: platform utilities
 * (signing-certificate digest, wake-lock-tracked service starts, system properties, EXIF-aware
 * bitmap decoding, resource names), codec helpers for Opus headers, Base64 and hex, a byte-grid
 * run scorer, Play review flows bridged to coroutines through awaitTask, and a set of composable
 * screens and widgets. Every composable follows one protocol: it opens a restart group, folds each
 * parameter's change state into a dirty bitmask, skips its body when nothing relevant changed,
 * caches lambdas and policies in remembered slots keyed on those bits, and finally registers a
 * restart block that re-invokes it with its resolved arguments. startWakefulService,
 * completeWakefulIntent and initWakeLock share wakeLockHelper under lock, and refreshSharedSession
 * fills sharedSessionRepository on first use.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.ExtractedText
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.briroto.video.ui.feature.store.StoreViewModel
import facebookcontract.FacebookLoginState
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object SharedHelpers {
    /** The string itself; an empty or null one is an IllegalArgumentException. */
    @JvmStatic
    fun requireNotEmpty(value: String?): String {
        // isNullOrEmpty also smart-casts value to a non-null String, so the return below needs no
        // further check; for example null and the zero-length string both throw, while a string
        // holding only a space is returned as is.
        if (value.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return value
    }

    /**
     * Created lazily by initWakeLock and then reused for the life of the process;
     * startWakefulService and completeWakefulIntent read it only while holding lock.
     */
    @JvmField
    var wakeLockHelper: WakeLockHandle? = null

    var sharedEntry: SharedEntry? = null

    /**
     * Filled on the first refreshSharedSession call; that method checks isInitialized because
     * reading a lateinit property before it is set throws.
     */
    lateinit var sharedSessionRepository: SharedSessionRepository

    const val zero: Int = 0

    val defaultCache: ComposableBlock = ComposableBlock(745267356, SingletonLambda(21), false)
    val sharedInstance: SharedStore = SharedStore(0)
    val codecCache: CodecCache = CodecCache(0)
    @JvmField
    val lock = Any()
    val pool: ObjectPool = ObjectPool(4)

    @Throws(PackageManager.NameNotFoundException::class)
    @JvmStatic
    fun getSigningCertificateSha1(context: Context, packageName: String): ByteArray? {
        // Signatures come from the package info returned for packageName; a package with zero
        // signatures, several signatures or a null array falls through to the final return null.
        val packageInfo = PackageManagerWrapper.of(context).getPackageInfo(64, packageName)
        val signatures = packageInfo.signatures
        if (signatures != null && signatures.size == 1) {
            // Tries to obtain the SHA1 digest at most twice; a NoSuchAlgorithmException is
            // swallowed, and if both attempts fail messageDigest stays null and the method returns
            // null instead of throwing.
            var messageDigest: MessageDigest?
            var i = 0
            while (true) {
                if (i >= 2) {
                    messageDigest = null
                    break
                }
                try {
                    messageDigest = MessageDigest.getInstance("SHA1")
                    if (messageDigest != null) {
                        break
                    }
                } catch (e: NoSuchAlgorithmException) {
                }
                i++
            }
            if (messageDigest == null) {
                return null
            }
            // Digests the raw bytes of the single signature, so a non-null result is the 20-byte
            // SHA-1 fingerprint of the signing certificate.
            return messageDigest.digest(packageInfo.signatures!![0].toByteArray())
        }
        return null
    }

    /**
     * Returns the duration in microseconds of one Opus packet from its first byte (the TOC byte)
     * and, for packets whose frame count is stored separately, the second byte. The low two TOC
     * bits select how many frames the packet carries, and the top five bits (toc shr 3, range
     * 0..31) select the per-frame duration.
     */
    @JvmStatic
    fun getOpusPacketDuration(b: Byte, b1: Byte): Long {
        val toc = b.toInt() and 0xFF
        val code = toc and 0x3

        val frameCount: Int
        // Code 0 carries one frame and codes 1 and 2 carry two; code 3 stores its frame count in
        // the low six bits of the next byte, so it ranges 0..63 and b1 is ignored for the other
        // codes.
        if (code == 0) {
            frameCount = 1
        } else if (code != 1 && code != 2) {
            frameCount = b1.toInt() and 0x3F
        } else {
            frameCount = 2
        }

        // shift is the low two bits of the configuration number and picks the frame size within
        // its configuration group.
        val shift = (toc shr 3) and 3
        var durationUs = frameCount.toLong()
        // Configurations 16..31 use 2500 shl shift (2.5 to 20 ms), 12..15 use 10 or 20 ms from the
        // lowest configuration bit, and 0..11 use 10, 20 or 40 ms, or 60 ms when shift is 3.
        // Example: toc 0xFC gives configuration 31, code 0 and shift 3, so 1 × 20000 = 20000 µs;
        // toc 0x03 with next byte 0x05 gives configuration 0 and five frames of 10000 µs, 50000
        // µs.
        durationUs *= when {
            toc shr 3 >= 16 -> (2500 shl shift).toLong()
            toc shr 3 >= 12 -> (10000 shl (toc shr 3 and 1)).toLong()
            shift == 3 -> 60000L
            else -> (10000 shl shift).toLong()
        }
        return durationUs
    }

    /**
     * Shows the in-app review flow for a ticket and suspends until it ends. A no-op ticket
     * finishes at once with a null result; otherwise the ticket's pending intent is handed to the
     * Play Core wrapper activity together with a result receiver, and awaitTask suspends on the
     * task of the TaskCompletionSource given to that receiver.
     */
    @JvmStatic
    suspend fun showPlayCoreDialog(holder: ReviewManagerImpl, activity: Activity, ticket: ReviewTicket) {
        val task: Task<*>
        // The ticket must be a ReviewTicketImpl; any other implementation throws
        // ClassCastException here before anything is launched.
        if ((ticket as ReviewTicketImpl).isNoOp) {
            task = Tasks.forResult<Any?>(null)
        } else {
            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            intent.putExtra("confirmation_intent", (ticket as ReviewTicketImpl).pendingIntent)
            // The caller's current system UI visibility flags are passed to the launched activity
            // under window_flags.
            intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
            val taskCompletionSource = TaskCompletionSource<Any?>()
            val handler = holder.handler as Handler
            // The receiver is built with the holder's handler and taskCompletionSource, which is
            // the only link through which the task awaited below can complete.
            intent.putExtra("result_receiver", DialogResultReceiver(handler, taskCompletionSource))
            activity.startActivity(intent)
            task = taskCompletionSource.task
        }
        awaitTask(task)
    }

    /**
     * Refreshes the shared session repository when it is active, resolving the repository from the
     * app component registry on the first call. Every exception, including a failed lookup or a
     * failed cast, is swallowed, so callers get no signal when nothing was refreshed.
     */
    @JvmStatic
    fun refreshSharedSession() {
        try {
            // The registry lookup happens only once; later calls reuse the stored repository.
            if (!::sharedSessionRepository.isInitialized) {
                val repository = (AppComponentRegistry.instance().entryPoint(SessionEntryPoint::class.java) as AppComponent)
                    .sessionRepositoryProvider.get() as SharedSessionRepository
                sharedSessionRepository = repository
            }
            val repository = sharedSessionRepository
            // An inactive repository is left untouched.
            if (repository.isActive) {
                repository.refresh()
                return
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Unpacks one of two 32-bit halves stored in packedSize: the low half for Vertical and the
     * high half for any other orientation. Example: packedSize = (3L shl 32) or 5 gives 5 for
     * Vertical and 3 otherwise; toInt keeps bit 31, so a half at or above 0x80000000 comes back
     * negative.
     */
    @JvmStatic
    fun getSpanForOrientation(c: MeasuredItem, mn: LayoutOrientation): Int {
        val lane = if (mn == LayoutOrientation.Vertical) {
            (c.packedSize and 0xFFFFFFFFL)
        } else {
            (c.packedSize shr 32)
        }
        return lane.toInt()
    }

    /**
     * Fills an autofill ViewStructure for one UI node in three passes: it scans the node's own
     * semantics properties for autofill-relevant entries, builds a merged configuration from
     * descendants when the node merges its subtree, and reads disabled state and text from that
     * merged view. It then writes ids, autofill type, value, hints, checked state, sensitivity,
     * visibility, text and class name, where later setClassName calls override earlier ones.
     */
    @JvmStatic
    fun populateAutofillStructure(
        structure: ViewStructure,
        node: UiNode,
        id: AutofillId,
        packageName: String,
        autofillState: AutofillManagerState,
    ) {
        val config = node.semanticsConfig()
        var sensitive = true
        var dataType: ContentDataType? = null
        var editable = 0
        var toggle: ToggleState? = null
        var editableText: StyledString? = null
        var fillable: FillableValue? = null
        var contentType: ContentTypeHints? = null
        var selected: Boolean? = null
        var role: UiRole? = null
        var password = 0
        var maxLength: Number? = null
        // props is an open-addressed table: metadata holds one Long per group of eight slots with
        // one control byte per slot, and keys and values are parallel arrays indexed by group * 8
        // + slot.
        val table = config?.props
        if (table != null) {
            val keys = table.keys
            val values = table.values
            val metadata = table.metadata
            // lastGroup is the index of the final group to visit; a metadata array with fewer than
            // two Longs leaves nothing to scan.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Skip groups whose eight slots are all empty or deleted
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Evaluates to 8 for every group before lastGroup and to 7 for lastGroup
                        // itself, because (group - lastGroup).inv() is negative only when the two
                        // are equal. Example: three metadata Longs give lastGroup 1, so group 0
                        // checks eight slots and group 1 checks seven.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A control byte below 128, with its high bit clear, marks an occupied
                            // slot; bytes with the high bit set are skipped.
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as SemanticsKey<*>
                                val value = values[index]
                                // Most properties are only recorded here and applied after the
                                // merged pass; content description, focus and the click,
                                // long-click and request-focus actions are written straight to the
                                // structure as they are found.
                                if (key == SemanticsProps.contentDataType) {
                                    dataType = value as ContentDataType
                                } else if (key == SemanticsProps.contentDescription) {
                                    // Only the first content description in the list is used; an
                                    // empty list sets nothing.
                                    val description = (value as List<*>).firstOrNull() as String?
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                } else if (key == SemanticsProps.contentType) {
                                    contentType = value as ContentTypeHints
                                } else if (key == SemanticsProps.fillableData) {
                                    fillable = value as FillableValue
                                } else if (key == SemanticsProps.editableText) {
                                    editableText = value as StyledString
                                } else if (key == SemanticsProps.focused) {
                                    structure.setFocused(value as Boolean)
                                } else if (key == SemanticsProps.maxTextLength) {
                                    maxLength = value as Int
                                } else if (key == SemanticsProps.password) {
                                    // The presence of the password key alone marks the field,
                                    // whatever value it holds.
                                    password = 1
                                } else if (key == SemanticsProps.isSensitiveData) {
                                    sensitive = value as Boolean
                                } else if (key == SemanticsProps.role) {
                                    role = value as UiRole
                                } else if (key == SemanticsProps.selected) {
                                    selected = value as Boolean
                                } else if (key == SemanticsProps.toggleableState) {
                                    toggle = value as ToggleState
                                } else if (key == SemanticsActionKeys.onClick) {
                                    structure.setClickable(true)
                                } else if (key == SemanticsActionKeys.onLongClick) {
                                    structure.setLongClickable(true)
                                } else if (key == SemanticsActionKeys.requestFocus) {
                                    structure.setFocusable(true)
                                } else if (key == SemanticsActionKeys.setText) {
                                    editable = 1
                                }
                            }
                            // Moves the next slot's control byte into the low eight bits for the
                            // test above.
                            slots = slots shr 8
                        }
                        // Only the shortened last group reaches this with fewer than eight slots,
                        // so the scan ends right after it.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // Starts from the node's own configuration; it is replaced by a merged copy only when the
        // node merges its descendants and does not clear them, so a non-merging node is read as is
        // in the next pass.
        var merged = node.semanticsConfig()
        if (merged != null && merged.isMergingSemantics && !merged.isClearingSemantics) {
            // Children are merged into the result of copy() rather than into the node's own
            // configuration object.
            merged = merged.copy()
            val stack = NodeStack(node.childNodes().vector.size)
            stack.addAll(node.childNodes())
            // Depth-first walk over descendants with an explicit stack: a child that merges on its
            // own is neither merged nor descended into, a child with no configuration is skipped
            // together with its subtree, and a child that clears semantics is merged but its
            // children are not visited.
            while (stack.isNotEmpty()) {
                val child = stack.removeAt(stack.size - 1) as UiNode
                val childConfig = child.semanticsConfig()
                if (childConfig != null && !childConfig.isMergingSemantics) {
                    merged.mergeChild(childConfig)
                    if (!childConfig.isClearingSemantics) {
                        stack.addAll(child.childNodes())
                    }
                }
            }
        }
        var textList: List<*>? = null
        if (merged != null) {
            val mergedTable = merged.props
            if (mergedTable != null) {
                val keys = mergedTable.keys
                val values = mergedTable.values
                val metadata = mergedTable.metadata
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index] as SemanticsKey<*>
                                    val value = values[index]
                                    // Only disabled and text are read from the merged view, so a
                                    // descendant's text or disabled flag can surface on a merging
                                    // parent.
                                    if (key == SemanticsProps.disabled) {
                                        structure.setEnabled(false)
                                    } else if (key == SemanticsProps.text) {
                                        textList = value as List<*>
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
        }
        var semanticsId: Int? = node.semanticsId
        // A node without an attached owner reports no id, so the structure gets -1 both as the
        // autofill virtual id and as the view id.
        if (node.attachedOwner() == null) {
            semanticsId = null
        }
        val intValue = semanticsId ?: -1
        structure.setAutofillId(id, intValue)
        structure.setId(intValue, packageName, null, null)
        // An explicit content data type wins; otherwise 1 is used for a node with a setText action
        // and 2 for a toggleable one, and with none of these no autofill type is set at all.
        val autofillType: Number? = if (dataType != null) {
            dataType.dataType
        } else if (editable != 0) {
            1
        } else if (toggle != null) {
            2
        } else {
            null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.toInt())
        }
        if (editableText != null) {
            var text = editableText.text
            // Text of 5000 chars or more is cut to 5000, or to 4999 when chars 4999 and 5000 form
            // a surrogate pair, so the pair is never split. Example: a 6000-char string whose
            // surrogate pair starts at index 4999 yields 4999 chars.
            if (text.length >= 5000) {
                text = if (Character.isHighSurrogate(text[4999]) && Character.isLowSurrogate(text[5000])) {
                    text.take(4999)
                } else {
                    text.take(5000)
                }
            }
            structure.setAutofillValue(AutofillValue.forText(text))
        }
        // Set after the editable text, so an explicit fillable value replaces the text value when
        // both exist.
        if (fillable != null) {
            structure.setAutofillValue(fillable.value)
        }
        if (contentType != null) {
            val hints = UiSingletons.hintsOf(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        autofillState.idMap.ifPresent(node.semanticsId, StructureSetter(structure, 1))
        if (selected != null) {
            structure.setSelected(selected)
        }
        val hiddenVisibility = 4
        // A toggle state makes the node checkable, with checked meaning On; without one, a
        // selected flag is used instead unless the role's value is 4.
        if (toggle != null) {
            structure.setCheckable(true)
            structure.setChecked(toggle == ToggleState.On)
        } else if (selected != null && (role == null || role.value != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
        // The first hint produced for the sensitive content type is the marker searched for in
        // this node's own hints; a node whose hints include it counts as a password field even
        // without the password property.
        val sensitiveHint = UiSingletons.hintsOf(ContentTypeHints.sensitive)!!.first()
        val hints = if (contentType != null) UiSingletons.hintsOf(contentType) else null
        val passwordHint = if (hints != null && hints.contains(sensitiveHint)) 1 else 0
        val isPassword = if (password == 0 && passwordHint == 0) 0 else 1
        // sensitive starts as true and only an explicit isSensitiveData of false lowers it, so a
        // node without that property is always reported as sensitive.
        structure.setDataIsSensitive(isPassword != 0 || sensitive)
        // A transparent outer coordinator reports the node as hidden (4), otherwise as visible
        // (0).
        structure.setVisibility(
            if (!(node.nodeChain.outerCoordinator as LayoutCoordinator).isTransparent()) 0 else hiddenVisibility,
        )
        // Each text part is followed by a newline, so parts a and b become a, newline, b, newline,
        // with a trailing newline kept.
        if (textList != null) {
            val size = textList.size
            var joined = ""
            for (index in 0 until size) {
                val part = textList[index] as StyledString
                joined = joined + part.text + '\n'
            }
            structure.setText(joined)
            structure.setClassName("android.widget.TextView")
        }
        // A role class name applies only to leaf nodes and overrides the TextView name set just
        // above.
        if (node.childNodes().isEmpty() && role != null) {
            val className = RoleNames.classNameFor(role.value)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        // Editable nodes end as EditText whatever class was set before; max length needs API 28 or
        // later, and the password input type is applied only when the password property or the
        // sensitive hint was found.
        if (editable != 0) {
            structure.setClassName("android.widget.EditText")
            if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                structure.setMaxTextLength(maxLength.toInt())
            }
            if (isPassword != 0) {
                structure.setInputType(129)
            }
        }
    }

    /**
     * Requests review info from the Play review service and suspends for the result. Without a
     * service binding it fails at once: an error is logged when the PlayCore tag allows it, and
     * the returned task fails with an ApiFailure whose Status code is -1.
     */
    @JvmStatic
    suspend fun requestInAppReview(holder: ReviewManagerImpl): Any? {
        val service = holder.reviewService as ReviewService
        val logger = ReviewService.logger
        logger.info("requestInAppReview (%s)", service.packageName)
        val binding = service.binding
        val task: Task<*>
        if (binding == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version"),
                )
            }
            val locale = Locale.getDefault()
            val messages: HashMap<Int, String> = ReviewErrors.messages
            // The message reads Review Error(-1): followed by the text stored for -1 in
            // ReviewErrors.messages plus its reference anchor, or by nothing when no entry for -1
            // exists.
            val s = String.format(
                locale,
                "Review Error(%d): %s",
                -1,
                if (!messages.containsKey(-1)) {
                    ""
                } else {
                    messages[-1] +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        ReviewErrors.anchors[-1] + ")"
                },
            )
            val status = Status(-1, s, null, null)
            task = Tasks.forException<Any?>(ApiFailure(status))
        } else {
            // With a binding, the request runs on the binding's handler and completes source,
            // whose task is what the caller awaits.
            val source = TaskCompletionSource<Any?>()
            val callback = ReviewRequestCallback(service, source, source)
            val request = ReviewRequestTask(binding, source, source, callback)
            binding.handler().post(request)
            task = source.task
        }
        return awaitTask(task)
    }

    /**
     * Bridges a Play services Task into a suspending call: a task that is already complete resumes
     * immediately with its result or exception, and a pending one registers success and failure
     * listeners that resume the continuation later. Listeners added without an executor are called
     * on the main thread.
     */
    @JvmStatic
    suspend fun awaitTask(task: Task<*>): Any? {
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation(TaskCancelHandler(1, 10))
            if (task.isComplete) {
                if (task.isSuccessful) {
                    cont.resume(task.result)
                } else {
                    cont.resumeWithException(task.exception!!)
                }
            } else {
                val onSuccess = ResumeCallback(cont, 27)
                task.addOnSuccessListener(SuccessListenerAdapter(onSuccess))
                task.addOnFailureListener(FailureCallback(cont, 4))
            }
        }
    }

    @JvmStatic
    fun startWakefulService(context: Context, intent: Intent): ComponentName? {
        synchronized(lock) {
            // Creates wakeLockHelper on first use; because this runs inside lock, two callers of
            // this method cannot both create a handle.
            initWakeLock(context)
            // Records whether the caller's intent already carried the marker before the marker is
            // forced to true below.
            val booleanExtra = intent.getBooleanExtra(
                "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                false,
            )
            intent.putExtra(
                "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                true,
            )
            // A null component means no service was started, so no wake lock is taken and null is
            // returned.
            val componentName = context.startService(intent)
            if (componentName != null) {
                // An intent that was already marked is not counted again, so each acquire pairs
                // with exactly one release in completeWakefulIntent.
                if (!booleanExtra) {
                    wakeLockHelper!!.acquire()
                }
                return componentName
            }
        }
        return null
    }

    /**
     * Reports the whole editor text as replaced: startOffset 0, partialStartOffset -1 and
     * partialEndOffset at the full length, with the selection copied from the editor value. The
     * flag value 1 is set only when the text contains no newline.
     */
    @JvmStatic
    fun toExtractedText(value: EditorValue): ExtractedText {
        val extracted = ExtractedText()
        val text = value.annotated.text
        extracted.text = text
        extracted.startOffset = 0
        extracted.partialEndOffset = text.length
        extracted.partialStartOffset = -1
        val selection = value.selection
        extracted.selectionStart = TextRanges.start(selection)
        extracted.selectionEnd = TextRanges.end(selection)
        extracted.flags = if (!value.annotated.text.contains('\n')) 1 else 0
        return extracted
    }

    /**
     * Reads a system property through reflection on the hidden
     * android.os.SystemProperties.get(String); a missing class or method, a failed call or a
     * non-String result all give null.
     */
    @JvmStatic
    fun getSystemProperty(key: String): String? {
        try {
            val result = Class.forName("android.os.SystemProperties")
                .getDeclaredMethod("get", String::class.java)
                .invoke(null, key)
            if (result is String) {
                return result
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Sums the lengths, allocates once and copies each array in argument order. Example: [1, 2]
     * and [3] give [1, 2, 3]; no arguments give an empty array.
     */
    @JvmStatic
    fun concatByteArrays(vararg arrays: ByteArray): ByteArray {
        var len = 0
        for (ba in arrays) len += ba.size
        val res = ByteArray(len)
        var p = 0
        for (ba in arrays) {
            System.arraycopy(ba, 0, res, p, ba.size)
            p += ba.size
        }
        return res
    }

    /**
     * Login screen entry that observes the view model's UI state, installs a back handler, runs an
     * effect keyed on isLoading and renders the current state. changed uses the bitmask convention
     * shared by every composable here: three bits per parameter, the first parameter at 0xe with 4
     * for changed and 2 for unchanged, each later parameter shifted left by 3 (32 or 16, then 256
     * or 128, and so on), and bit 0 forcing execution.
     */
    @JvmStatic
    fun ObserveStateContent(viewModel: FacebookLoginViewModel, navigator: Function0<Unit>, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1363292694)
        val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed or
            (if (composer.changedInstance(navigator)) 32 else 16)
        // The body runs unless bit 0 is clear and both parameters are marked unchanged (2 and 16
        // add up to 18 under mask 0x13); otherwise recomposition skips straight to the group end.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val state = StateCollectors.collect(viewModel.uiState.stateFlow as StateStream, composer)
            // Remembered once: the callback slot is filled only while it still holds the empty
            // marker.
            var backCallback = composer.rememberedValue()
            val empty = ComposerEmpty.marker
            if (backCallback === empty) {
                backCallback = IdleCallback(25)
                composer.updateRememberedValue(backCallback)
            }
            Widgets.backHandler(false, backCallback as Function0<Unit>, composer, 48, 1)
            val loading = (state.value as FacebookLoginState).isLoading
            val stateChanged = composer.changed(state)
            val navigatorBits = dirty and 0x70
            // The effect lambda is rebuilt when the collected state object changed or navigator's
            // slot holds 32, so it captures the current navigator and state.
            val invalid = stateChanged or (navigatorBits == 32)
            var effect = composer.rememberedValue()
            if (invalid || effect === empty) {
                effect = StateEffect(navigator, state, null, 2)
                composer.updateRememberedValue(effect)
            }
            // loading is passed as the effect's key, so a change of the loading flag reaches the
            // effect.
            LaunchEffects.launched(composer, loading, effect as Function2<Any?, Any?, Any?>)
            // Only navigator's bits are forwarded; the state slot is left clear, so
            // renderContentState compares the state value itself.
            renderContentState(state.value as FacebookLoginState, navigator, composer, navigatorBits)
        } else {
            composer.skipToGroupEnd()
        }
        // When a restart scope exists, its block re-invokes this function with the same arguments
        // so it can recompose on its own.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ObserveRestart(viewModel, navigator, changed, 6)
        }
    }

    /**
     * Renders the login result over an app scaffold with blank content: nothing extra for a null
     * result, a done view for ContentResults.done and an error view for a ContentError, while any
     * other result throws through Outlined.noWhenBranch. Each branch opens its own replace group
     * with a distinct key, so switching branches replaces the previous branch's slots instead of
     * reusing them.
     */
    @JvmStatic
    fun renderContentState(state: FacebookLoginState, navigator: Function0<Unit>, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1985386570)
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or
            (if (composer.changedInstance(navigator)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            AdUtils.appScaffold(null, null, null, null, null, 0, 0L, 0L, null, NodeUpdates.blankContent, composer, 805306368, 511)
            val result = state.result
            if (result != null) {
                composer.startReplaceGroup(-656322484)
                if (result == ContentResults.done) {
                    composer.startReplaceGroup(-656265599)
                    // (dirty shr 3) and 0xe moves navigator's bits from the second slot into the
                    // first slot, matching navigator's position in showDone.
                    StateViews.showDone(navigator, composer, (dirty shr 3) and 0xe)
                    composer.endGroup(false)
                } else {
                    if (result !is ContentError) {
                        throw Outlined.noWhenBranch(composer, -991003018, false)
                    }
                    composer.startReplaceGroup(-656132516)
                    // The error view gets two string resources around the result's message;
                    // shifting dirty left by 6 moves navigator's bits from the second slot to the
                    // fourth, matching its position in this call.
                    StateViews.showError(
                        Strings.resource(2131886684, composer),
                        result.message,
                        Strings.resource(2131886568, composer),
                        navigator,
                        composer,
                        (dirty shl 6) and 0x1c00,
                    )
                    composer.endGroup(false)
                }
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-655824500)
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RenderRestart(state, navigator, changed, 0)
        }
    }

    // Horizontal divider: full width, `thickness` high
    @JvmStatic
    fun BackgroundBox(modifier: UiModifier, thickness: Float, color: Long, composer: UiComposer, changed: Int, defaults: Int) {
        // defaults bit 1 replaces modifier with the empty modifier, bit 2 replaces thickness with
        // DividerDefaults.thickness and bit 4 replaces color with the palette's divider color; the
        // draw lambda is cached and rebuilt only when thickness or color changed.
        composer.startRestartGroup(75144485)
        var thicknessValue = thickness
        var colorValue = color
        val modifierDefault = defaults and 1
        var dirty: Int
        var modifierValue: UiModifier
        // A defaulted modifier is marked 6 without any comparison; the skip test below reads that
        // like an unchanged parameter.
        if (modifierDefault != 0) {
            dirty = changed or 6
            modifierValue = modifier
        } else if ((changed and 6) == 0) {
            modifierValue = modifier
            dirty = changed or (if (composer.changed(modifier)) 4 else 2)
        } else {
            modifierValue = modifier
            dirty = changed
        }
        val thicknessDefault = defaults and 2
        if (thicknessDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedFloat(thickness)) 32 else 16)
        }
        // A defaulted color is marked 128, unchanged, without a comparison; otherwise changedLong
        // decides between 256 and 128.
        var dirtyAll = dirty or (if ((defaults and 4) == 0 && composer.changedLong(color)) 256 else 128)
        if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
            composer.startDefaults()
            // With bit 0 of changed set and defaults still valid, the caller already resolved its
            // defaults, so the incoming values are kept and only color's dirty bits are cleared.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirtyAll = dirtyAll and 0x380.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyModifier.instance
                }
                if (thicknessDefault != 0) {
                    thicknessValue = DividerDefaults.thickness
                }
                if ((defaults and 4) != 0) {
                    colorValue = PaletteLocal.colorFor(DividerTokens.color, composer)
                    // Color's dirty bits are cleared once it comes from the palette, so the
                    // invalidation check below falls back to changedLong for it.
                    dirtyAll = dirtyAll and 0x380.inv()
                }
            }
            composer.endDefaults()
            val sized = SizeModifiers.height(SizeModifiers.fillWidth(modifierValue, 1.0f), thicknessValue)
            // Rebuilt when thickness's slot holds 32, when color is marked changed, or when
            // color's bits are clear and changedLong reports a new value. Example: color bits 128
            // xor 0x180 give 256, which stops the comparison and keeps the old lambda; color bits
            // 256 give 128 but the second test then forces a rebuild.
            val invalid = (if ((dirtyAll and 0x70) == 32) 1 else 0) or
                (if ((((dirtyAll and 0x380) xor 0x180) <= 256 || !composer.changedLong(colorValue)) && (dirtyAll and 0x180) != 256) 0 else 1)
            var draw = composer.rememberedValue()
            if (invalid != 0 || draw === ComposerEmpty.marker) {
                draw = DividerDraw(thicknessValue, 0, colorValue)
                composer.updateRememberedValue(draw)
            }
            CanvasBox.draw(0, composer, sized, draw as Function1<Any?, Unit>)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives the resolved modifier, thickness and color, not the raw
            // arguments.
            scope.block = DividerRestart(modifierValue, thicknessValue, colorValue, changed, defaults)
        }
    }

    @JvmStatic
    fun MovieCard(
        movie: MovieMeta,
        onClick: Function0<Unit>,
        modifier: UiModifier,
        content: ComposableBlock,
        composer: UiComposer,
        changed: Int,
    ) {
        // Draws a fixed 130-wide clickable card in the palette's card background and the medium
        // shape; the content lambda pairs movie with content under a fixed key, and onClick's bits
        // are moved into the button's first slot.
        composer.startRestartGroup(-1675813965)
        val dirty = changed or (if (composer.changedInstance(movie)) 4 else 2) or
            (if (composer.changedInstance(onClick)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val background = (composer.consume(PaletteLocal.local) as Palette).cardBackground
            val shape = (composer.consume(ShapeLocal.local) as ShapeSet).medium
            Buttons.button(
                onClick, SizeModifiers.width(modifier, 130.0f), false, shape, background, 0L, 0.0f, null, null,
                LambdaMemo.remember(-1935743490, PairLambda(15, movie, content), composer), composer, (dirty shr 3) and 0xe, 996,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MultiRestart(movie, onClick, modifier, content, changed)
        }
    }

    @JvmStatic
    fun MovieSectionList(
        movies: List<*>,
        title: String,
        onMovieClick: Function1<Any?, Unit>,
        itemContent: SlotContent,
        composer: UiComposer,
        changed: Int,
    ) {
        // Lays out a titled section: a column sized to fit all cards, a header row with the
        // caption-styled title, an 8 gap and a one-unit divider, then an 8 gap and a row of
        // MovieCards spaced 8 apart.
        composer.startRestartGroup(-688813888)
        val dirty = changed or (if (composer.changed(movies)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
            (if (composer.changedInstance(onMovieClick)) 256 else 128) or
            (if (composer.changedInstance(itemContent)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val tagPrefix = composer.consume(TagLocals.tagPrefix) as String
            // The column width equals n cards of 130 plus n - 1 gaps of 8. Example: three movies
            // give 390 + 16 = 406.
            val cardsWidth = 130.0f * movies.size
            val totalWidth = (movies.size - 1) * 8.0f + cardsWidth
            val root = EmptyModifier.instance
            val columnModifier = SizeModifiers.width(root, totalWidth)
            val columnPolicy = ColumnPolicies.measure(Layouts.top, Alignments.horizontalStart, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnMaterialized = ModifierTools.materialize(composer, columnModifier)
            val factory = NodeSetters.factory
            // Each startReusableNode creates a layout node on first composition and reuses the
            // existing one afterwards; the following set calls push the measure policy, locals,
            // key hash and materialized modifier onto that node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            NodeUpdates.set(composer, columnPolicy, setPolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdates.set(composer, columnLocals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            NodeUpdates.set(composer, columnHash, setKeyHash)
            val onAttach = NodeSetters.onAttach
            NodeUpdates.applyHook(composer, onAttach)
            val setModifier = NodeSetters.setModifier
            NodeUpdates.set(composer, columnMaterialized, setModifier)
            val headerPolicy = RowPolicies.measure(Layouts.start, Alignments.verticalCenter, composer, 48)
            val headerHash = composer.compoundKeyHash.hashCode()
            val headerLocals = composer.currentLocals()
            val headerMaterialized = ModifierTools.materialize(composer, root)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, headerPolicy, setPolicy)
            NodeUpdates.set(composer, headerLocals, setLocals)
            ComposeOutlines.applyHash(headerHash, composer, setKeyHash, composer, onAttach)
            NodeUpdates.set(composer, headerMaterialized, setModifier)
            val captionStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).caption
            val paletteLocal = PaletteLocal.local
            TextViews.text(
                title, null, (composer.consume(paletteLocal) as Palette).secondaryText, 0L, 0L, null, null, 0L, 0, false, 1, 0,
                captionStyle, composer, (dirty shr 3) and 0xe, 24576, 114682,
            )
            LayoutHelpers.rowGap(RowScopeInstance.instance, 8.0f, composer, 6)
            // The divider fills the header width at thickness 1 in the secondary text color, with
            // its modifier and thickness marked as fixed through changed 54.
            BackgroundBox(SizeModifiers.fillWidth(root, 1.0f), 1.0f, (composer.consume(paletteLocal) as Palette).secondaryText, composer, 54, 0)
            // Closes the header row node; the card row that follows is its sibling inside the
            // column.
            composer.endGroup(true)
            LayoutHelpers.columnGap(ColumnScopeInstance.instance, 8.0f, composer, 6)
            val rowPolicy = RowPolicies.measure(SpacedArrangement(8.0f, true, SharedOps(8)), Alignments.verticalTop, composer, 6)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowMaterialized = ModifierTools.materialize(composer, root)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, rowPolicy, setPolicy)
            NodeUpdates.set(composer, rowLocals, setLocals)
            ComposeOutlines.applyHash(rowHash, composer, setKeyHash, composer, onAttach)
            NodeUpdates.set(composer, rowMaterialized, setModifier)
            composer.startReplaceGroup(-1781876150)
            // Each card's click lambda is remembered in its own slot and rebuilt when onMovieClick
            // is marked changed (256) or changedInstance reports a different movie; test tags are
            // composed from the index, the tag prefix read from TagLocals and the word movie.
            movies.forEachIndexed { index, item ->
                val movie = item as MovieMeta
                val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(movie)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === ComposerEmpty.marker) {
                    onClick = ItemClick(onMovieClick, movie, 1)
                    composer.updateRememberedValue(onClick)
                }
                MovieCard(
                    movie,
                    onClick as Function0<Unit>,
                    Widgets.testTag(root, TagFormat.compose(index, tagPrefix, "movie")),
                    LambdaMemo.remember(-408868241, PairLambda(14, itemContent, movie), composer),
                    composer,
                    3072,
                )
            }
            // Closes, in order, the item replace group, the card row node and the column node.
            composer.endGroup(false)
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MultiRestart(movies, title, onMovieClick, itemContent, changed, 24)
        }
    }

    @JvmStatic
    fun PercentageBadge(
        onClick: Function0<Unit>,
        info: PackageInfo2,
        modifier: UiModifier,
        composer: UiComposer,
        changed: Int,
    ) {
        // Stacks a card, padded 12 at the top and 132 high, with a caption badge aligned to
        // badgeCorner inside the same box when the item's progress qualifies.
        composer.startRestartGroup(-2060481856)
        val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2) or
            (if (composer.changedInstance(info)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val boxPolicy = BoxPolicies.measure(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierTools.materialize(composer, modifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdates.set(composer, locals, NodeSetters.setLocals)
            NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash)
            NodeUpdates.applyHook(composer, NodeSetters.onAttach)
            NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
            val root = EmptyModifier.instance
            LayoutHelpers.card(
                onClick, SizeModifiers.height(Paddings.padding(root, 0.0f, 12.0f, 0.0f, 0.0f, 13), 132.0f), false, null, null, null, null,
                LambdaMemo.remember(205257725, BadgeContent(info, 0), composer), composer, (dirty and 0xe) or 0x6000030,
            )
            val progress = info.details.progress
            // Both count and percent must be above zero; otherwise no badge is drawn and an empty
            // replace group keeps the slot layout stable.
            if (progress.count > 0 && progress.percent > 0) {
                composer.startReplaceGroup(13775595)
                // The label places + before the progress percent and % after it.
                val label = TextFormat.surround(info.details.progress.percent, "+", "%")
                val captionStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).caption
                val corner = Alignments.badgeCorner
                TextViews.text(
                    label,
                    SizeModifiers.wrapContentSize(
                        SizeModifiers.height(
                            Paddings.paddingSymmetric(
                                Visuals.background(
                                    BoxScopeInstance.instance.align(root, corner),
                                    (composer.consume(PaletteLocal.local) as Palette).badgeBackground,
                                    Shapes.rounded(8.0f),
                                ),
                                8.0f, 0.0f, 2,
                            ),
                            24.0f,
                        ),
                        null, 3,
                    ),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131068,
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(14232380)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = BadgeRestart(onClick, info, modifier, changed, 0)
        }
    }

    @JvmStatic
    fun TopBar(titleRes: Int?, onBack: Function0<Unit>, composer: UiComposer, changed: Int) {
        // Draws a top bar whose navigation icon calls onBack and whose title comes from titleRes;
        // both slot lambdas are remembered under fixed keys and onBack's slot feeds their
        // invalidation through dirty.
        composer.startRestartGroup(1549139165)
        val dirty = (if (composer.changed(titleRes)) 4 else 2) or changed or (if (composer.changedInstance(onBack)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            Bars.topBar(
                Visuals.defaultInsets, null,
                LambdaMemo.remember(-2135252061, NavIconContent(onBack, 10), composer),
                LambdaMemo.remember(-1083638324, TitleContent(0, titleRes), composer),
                0.0f, null, null, null, composer, 3462, 242,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PairLambda(titleRes, onBack, changed, 3)
        }
    }

    @JvmStatic
    fun LoadingScreen(state: StoreState, onEvent: Function1<Any?, Unit>, composer: UiComposer, changed: Int) {
        // Store screen shell: registers a back action that forwards to onEvent, draws the scaffold
        // with a top bar and body built from state and onEvent, and overlays a blocking loader
        // only while state.loading is BLOCKING.
        composer.startRestartGroup(-789381457)
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(onEvent)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The back action is rebuilt only when onEvent's slot holds 32; otherwise the first
            // remembered instance is reused.
            val eventChanged = if ((dirty and 0x70) != 32) 0 else 1
            var backAction = composer.rememberedValue()
            if (eventChanged != 0 || backAction === ComposerEmpty.marker) {
                backAction = BackAction(onEvent, 11)
                composer.updateRememberedValue(backAction)
            }
            ScreenEffects.onBack(0, 2, composer, backAction as Function0<Unit>, null)
            AdUtils.appScaffold(
                null, LambdaMemo.remember(-8699277, StoreLambda(state, onEvent), composer), null, null, null, 0, 0L, 0L, null,
                LambdaMemo.remember(-90929538, StoreBodyLambda(onEvent, state), composer), composer, 805306416, 509,
            )
            if (state.loading == LoadingState.BLOCKING) {
                composer.startReplaceGroup(-1516050613)
                StateViews.showBlockingLoader(null, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1516012173)
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = StoreLambda(state, onEvent, changed)
        }
    }

    @JvmStatic
    fun StoreContent(viewModel: StoreViewModel, navigator: Function0<Unit>, onClose: NavigationAction, composer: UiComposer, changed: Int) {
        // Connects the store view model to LoadingScreen: collects its UI state with lifecycle
        // awareness, runs an effect keyed on the loading state, collects one-off events through an
        // adapter around onClose and builds the event handler from navigator and viewModel.
        composer.startRestartGroup(1149960497)
        val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
            (if (composer.changedInstance(navigator)) 32 else 16) or (if (composer.changedInstance(onClose)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val state = LifecycleCollectors.collect(viewModel.uiState.stateFlow as StateStream, composer)
            val loading = (state.value as StoreState).loading
            val stateChanged = composer.changed(state)
            val navigatorBits = dirty and 0x70
            val invalid = stateChanged or (navigatorBits == 32)
            var effect = composer.rememberedValue()
            val empty = ComposerEmpty.marker
            if (invalid || effect === empty) {
                effect = StoreEffect(navigator, state, null, 21)
                composer.updateRememberedValue(effect)
            }
            LaunchEffects.launched(composer, loading, effect as Function2<Any?, Any?, Any?>)
            val events = viewModel.events
            val closeChanged = if ((dirty and 0x380) == 256) 1 else 0
            var onEventCollected = composer.rememberedValue()
            if (closeChanged != 0 || onEventCollected === empty) {
                // The adapter wraps onClose for the event collector and is rebuilt only when
                // onClose's slot holds 256.
                val adapter = FunctionAdapter(
                    1, onClose, StoreScreenKt::class.java, "suspendConversion0",
                    "StoreScreen\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0, 14,
                )
                composer.updateRememberedValue(adapter)
                onEventCollected = adapter
            }
            ScreenEffects.collectEvents(events, onEventCollected as Function1<Any?, Any?>, composer, 0)
            val value = state.value as StoreState
            val navigatorChanged = if (navigatorBits == 32) 1 else 0
            // The handler is rebuilt when viewModel is marked changed, when its bits are clear and
            // changedInstance reports a new view model, or when navigator is marked changed.
            val handlerInvalid = (if ((dirty and 0xe) != 4 && !composer.changedInstance(viewModel)) 0 else 1) or navigatorChanged
            var handler = composer.rememberedValue()
            if (handlerInvalid != 0 || handler === empty) {
                handler = StoreEventHandler(1, navigator, viewModel)
                composer.updateRememberedValue(handler)
            }
            // changed 0 leaves every slot clear, so LoadingScreen compares its arguments itself.
            LoadingScreen(value, handler as Function1<Any?, Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = StoreRestart(viewModel, navigator, onClose, changed, 4)
        }
    }

    @JvmStatic
    fun ItemsSection(
        items: ItemList,
        subscription: FullAccessSubsViewModel?,
        onItemClick: Function1<Any?, Unit>,
        modifier: UiModifier,
        composer: UiComposer,
        changed: Int,
    ) {
        // Scrollable column padded 16 horizontally and capped at the window's maxHeight: an
        // optional subscription block with a title, info row and details row, then a heading, a
        // two-column grid of items, a secondary-colored footnote and a 32 bottom gap.
        composer.startRestartGroup(-1163624505)
        val dirty = changed or (if (composer.changedInstance(items)) 4 else 2) or (if (composer.changed(subscription)) 32 else 16) or
            (if (composer.changedInstance(onItemClick)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val columnModifier = SizeModifiers.fillWidth(
                SizeModifiers.heightIn(
                    Paddings.paddingSymmetric(Layouts.scrollable(modifier, Layouts.rememberScroll(composer), true, true), 16.0f, 0.0f, 2),
                    0.0f,
                    (composer.consume(WindowLocal.local) as WindowMetrics).maxHeight,
                    1,
                ),
                1.0f,
            )
            val columnPolicy = ColumnPolicies.measure(Layouts.top, Alignments.horizontalStart, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierTools.materialize(composer, columnModifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdates.set(composer, locals, NodeSetters.setLocals)
            NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash)
            NodeUpdates.applyHook(composer, NodeSetters.onAttach)
            NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
            val column = ColumnScopeInstance.instance
            // A null subscription leaves only an empty replace group, so the composition slots
            // that follow keep their positions.
            if (subscription != null) {
                composer.startReplaceGroup(-2058502956)
                LayoutHelpers.columnGap(column, 16.0f, composer, 6)
                TextViews.text(
                    Strings.resource(2131886688, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(TypeScaleLocal.local) as TypeScale).title, composer, 0, 0, 131070,
                )
                LayoutHelpers.columnGap(column, 8.0f, composer, 6)
                // subscription's bits move from the second slot into the first slot for both rows
                // that take it as first argument.
                val subscriptionBits = (dirty shr 3) and 0xe
                Widgets.infoRow(subscription, null, composer, subscriptionBits, 2)
                LayoutHelpers.columnGap(column, 8.0f, composer, 6)
                Widgets.detailsRow(subscription, null, composer, subscriptionBits, 2)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-2058117595)
                composer.endGroup(false)
            }
            LayoutHelpers.columnGap(column, 16.0f, composer, 6)
            val heading = Strings.resource(2131886691, composer)
            val typeScaleLocal = TypeScaleLocal.local
            TextViews.text(
                heading, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(typeScaleLocal) as TypeScale).title, composer, 0, 0, 131070,
            )
            LayoutHelpers.columnGap(column, 4.0f, composer, 6)
            ScreenEffects.grid(
                2, items.size(), SizeModifiers.fillWidth(EmptyModifier.instance, 1.0f),
                LambdaMemo.remember(-256889617, GridItems(29, items, onItemClick), composer), composer, 3462,
            )
            LayoutHelpers.columnGap(column, 16.0f, composer, 6)
            val footnote = Strings.resource(2131886689, composer)
            val bodyStyle = (composer.consume(typeScaleLocal) as TypeScale).body
            TextViews.text(
                footnote, null, (composer.consume(PaletteLocal.local) as Palette).secondaryText, 0L, 0L, null, TextAlignValue(3), 0L,
                0, false, 0, 0, bodyStyle, composer, 0, 0, 130042,
            )
            LayoutHelpers.columnGap(column, 32.0f, composer, 6)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MultiRestart(items, subscription, onItemClick, modifier, changed, 20)
        }
    }

    @JvmStatic
    fun TextFieldWithDefaults(
        value: String,
        onValueChange: Function1<String, Unit>,
        modifier: UiModifier,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyling,
        label: Function2<UiComposer, Int, Unit>?,
        placeholder: Function2<UiComposer, Int, Unit>?,
        supportingText: Function2<UiComposer, Int, Unit>?,
        isError: Boolean,
        textAlign: TextAlignSpec,
        keyboard: KeyboardSpec,
        keyActions: KeyActionsSpec,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        shape: FieldShape,
        colors: FieldColorSet,
        composer: UiComposer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        defaults: Int,
    ) {
        // Resolves defaulted text-field parameters, chooses the text color and provides selection
        // colors before composing TextFieldContent with the resolved values. defaults has one bit
        // per parameter left at its default: 0x10 readOnly, 0x40 label, 0x80 placeholder, 0x200
        // supportingText, 0x2000 isError, 0x4000 textAlign, 0x8000 keyboard, 0x10000 keyActions,
        // 0x200000 shape and 0x400000 colors.
        composer.startRestartGroup(-154966360)
        var enabledValue = enabled
        var readOnlyValue = readOnly
        var isErrorValue = isError
        var maxLinesValue = maxLines
        var minLinesValue = minLines
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changed(value)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        var dirtyA = dirty or 0xc00
        val readOnlyDefault = defaults and 0x10
        if (readOnlyDefault != 0) {
            dirtyA = dirty or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            dirtyA = dirtyA or (if (composer.changedBoolean(readOnly)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirtyA = dirtyA or 0x10000
        }
        val labelDefault = defaults and 0x40
        val unchangedBit = 524288
        var labelValue = label
        if (labelDefault != 0) {
            dirtyA = dirtyA or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirtyA = dirtyA or (if (composer.changedInstance(label)) 1048576 else 524288)
        }
        val placeholderDefault = defaults and 0x80
        var placeholderValue = placeholder
        if (placeholderDefault != 0) {
            dirtyA = dirtyA or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirtyA = dirtyA or (if (composer.changedInstance(placeholder)) 8388608 else 4194304)
        }
        var dirtyB = dirtyA or 0x6000000
        val supportingDefault = defaults and 0x200
        var supportingValue = supportingText
        if (supportingDefault != 0) {
            dirtyB = dirtyA or 0x36000000
        } else if ((0x30000000 and changed) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(supportingText)) 536870912 else 268435456)
        }
        val base1 = changed1 or 0x1b6
        val isErrorDefault = defaults and 0x2000
        val dirty1 = if (isErrorDefault != 0) {
            changed1 or 0xdb6
        } else {
            base1 or (if (composer.changedBoolean(isError)) 2048 else 1024)
        }
        val alignDefault = defaults and 0x4000
        var dirty1A = if (alignDefault != 0) {
            dirty1 or 0x6000
        } else {
            dirty1 or (if (composer.changed(textAlign)) 16384 else 8192)
        }
        val keyboardDefault = defaults and 0x8000
        if (keyboardDefault != 0) {
            dirty1A = dirty1A or 0x30000
        } else if ((changed1 and 0x30000) == 0) {
            dirty1A = dirty1A or (if (composer.changed(keyboard)) 131072 else 65536)
        }
        val actionsDefault = defaults and 0x10000
        val dirty1B = (
            if (actionsDefault != 0) {
                dirty1A or 0x180000
            } else {
                dirty1A or (if (composer.changed(keyActions)) 1048576 else unchangedBit)
            }
            ) or 0x32000000
        val base2 = changed2 or 6
        val dirty2 = (
            if ((changed2 and 0x30) == 0) {
                base2 or (if ((defaults and 0x200000) == 0 && composer.changed(shape)) 32 else 16)
            } else {
                base2
            }
            ) or (if ((defaults and 0x400000) == 0 && composer.changed(colors)) 256 else 128)
        val textStyleValue: TextStyling
        val keyboardValue: KeyboardSpec
        val actionsValue: KeyActionsSpec
        val alignValue: TextAlignSpec
        val shapeValue: FieldShape
        val colorsValue: FieldColorSet
        // Recomposes unless bit 0 is clear and every parameter across the three dirty words reads
        // as unchanged under the masks.
        if (composer.shouldExecute(
                dirtyB and 1,
                (dirtyB and 0x12492493) != 306783378 || (dirty1B and 0x12492493) != 306783378 || (dirty2 and 0x93) != 146,
            )
        ) {
            composer.startDefaults()
            // With bit 0 of changed set and defaults still valid, the caller's already resolved
            // values are kept as they are.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                textStyleValue = textStyle
                alignValue = textAlign
                keyboardValue = keyboard
                actionsValue = keyActions
                shapeValue = shape
                colorsValue = colors
            } else {
                readOnlyValue = if (readOnlyDefault != 0) false else readOnlyValue
                textStyleValue = composer.consume(TextViews.localStyle) as TextStyling
                if (labelDefault != 0) {
                    labelValue = null
                }
                if (placeholderDefault != 0) {
                    placeholderValue = null
                }
                if (supportingDefault != 0) {
                    supportingValue = null
                }
                isErrorValue = if (isErrorDefault != 0) false else isErrorValue
                alignValue = if (alignDefault != 0) Alignments.textDefault else textAlign
                keyboardValue = if (keyboardDefault != 0) KeyboardSpec.standard else keyboard
                actionsValue = if (actionsDefault != 0) KeyActionsSpec.standard else keyActions
                maxLinesValue = if (singleLine) 1 else Int.MAX_VALUE
                shapeValue = if ((defaults and 0x200000) != 0) {
                    ShapeLocal.shapeFor(ShapeTokens.field, composer)
                } else {
                    shape
                }
                if ((defaults and 0x400000) != 0) {
                    colorsValue = FieldColors.defaults(composer)
                    minLinesValue = 1
                } else {
                    minLinesValue = 1
                    colorsValue = colors
                }
                enabledValue = true
            }
            composer.endDefaults()
            composer.startReplaceGroup(488210003)
            // One InteractionState is remembered for the field's lifetime and shared by the focus
            // lookup below and TextFieldContent.
            var cachedInteractions = composer.rememberedValue()
            if (cachedInteractions === ComposerEmpty.marker) {
                cachedInteractions = InteractionState()
                composer.updateRememberedValue(cachedInteractions)
            }
            val interactions = cachedInteractions as InteractionState
            composer.endGroup(false)
            composer.startReplaceGroup(1401227490)
            val styleColor = textStyleValue.color()
            // 16 marks an unspecified color: fall back to the field colors
            val resolvedColor = if (styleColor == 16L) {
                colorsValue.textColor(
                    enabledValue,
                    isErrorValue,
                    (Visuals.focusState(interactions, composer, 0).value as Boolean),
                )
            } else {
                styleColor
            }
            composer.endGroup(false)
            val mergedStyle = textStyleValue.merge(TextStyling(resolvedColor, 0L, null, null, 0L, 0, 0L, 16777214))
            // Selection colors from colorsValue are provided to everything composed inside
            // TextFieldContent.
            ProvideTools.provide(
                SelectionLocal.local.provides(colorsValue.selectionColors),
                LambdaMemo.remember(
                    1459735400,
                    TextFieldContent(
                        modifier, isErrorValue, colorsValue, value, onValueChange, enabledValue, readOnlyValue, mergedStyle,
                        keyboardValue, actionsValue, singleLine, maxLinesValue, minLinesValue, alignValue, interactions, labelValue,
                        placeholderValue, supportingValue, shapeValue,
                    ),
                    composer,
                ),
                composer,
                56,
            )
        } else {
            composer.skipToGroupEnd()
            alignValue = textAlign
            actionsValue = keyActions
            shapeValue = shape
            colorsValue = colors
            textStyleValue = textStyle
            keyboardValue = keyboard
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives the resolved values rather than the raw arguments.
            scope.block = TextFieldRestart(
                value, onValueChange, modifier, enabledValue, readOnlyValue, textStyleValue, labelValue, placeholderValue,
                supportingValue, isErrorValue, alignValue, keyboardValue, actionsValue, singleLine, maxLinesValue, minLinesValue,
                shapeValue, colorsValue, changed, changed1, changed2, defaults,
            )
        }
    }

    @JvmStatic
    fun TextFieldDecorationLayout(
        textField: Function2<UiComposer, Int, Unit>,
        label: Function2<UiComposer, Int, Unit>?,
        placeholder: SlotContent?,
        leading: Function2<UiComposer, Int, Unit>?,
        trailing: Function2<UiComposer, Int, Unit>?,
        prefix: Function2<UiComposer, Int, Unit>?,
        suffix: Function2<UiComposer, Int, Unit>?,
        singleLine: Boolean,
        labelPosition: LabelPosition,
        labelProgress: LabelProgressState,
        container: ComposableBlock,
        supporting: Function2<UiComposer, Int, Unit>?,
        padding: ContentPadding,
        composer: UiComposer,
        changed: Int,
        changed1: Int,
    ) {
        val centerStart = Alignments.centerStart
        val topStart = Alignments.topStart
        // Composes the decorated field as one layout node whose children carry layout ids Leading,
        // Trailing, Prefix, Suffix, Label, Hint, TextField and Supporting for FieldMeasurePolicy
        // to place. container is invoked first, and each optional slot gets its own box, or an
        // empty replace group when it is null.
        composer.startRestartGroup(-1086465551)
        val root = EmptyModifier.instance
        var dirty: Int = if ((changed and 6) == 0) {
            changed or (if (composer.changed(root)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(textField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(label)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(leading)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(trailing)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(prefix)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(suffix)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.changedBoolean(singleLine)) 67108864 else 33554432)
        }
        val dirtyA = if ((changed and 0x30000000) == 0) {
            dirty or (if (composer.changed(labelPosition)) 536870912 else 268435456)
        } else {
            dirty
        }
        var dirty1: Int = if ((changed1 and 6) == 0) {
            // Value 8 in changed1 selects whether labelProgress is compared by instance or by
            // equality.
            changed1 or (
                if (if ((changed1 and 8) == 0) composer.changed(labelProgress) else composer.changedInstance(labelProgress)) 4 else 2
                )
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(container)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(supporting)) 256 else 128)
        }
        val dirty1A = if ((changed1 and 0xc00) == 0) {
            dirty1 or (if (composer.changed(padding)) 2048 else 1024)
        } else {
            dirty1
        }
        if (composer.shouldExecute(dirtyA and 1, (dirtyA and 0x12492493) != 306783378 || (dirty1A and 0x493) != 1170)) {
            val labelOffset = FieldMetrics.labelOffset(composer)
            val progressBits = dirty1A and 0xe
            // The measure policy is rebuilt when padding, singleLine, labelPosition or
            // labelProgress is marked changed, or when labelOffset differs from the remembered
            // value.
            val invalid = ((dirty1A and 0x1c00) == 2048) or (
                ((dirtyA and 0xe000000) == 67108864) or ((dirtyA and 0x70000000) == 536870912) or
                    (progressBits == 4 || (dirty1A and 8) != 0 && composer.changed(labelProgress))
                ) or composer.changedFloat(labelOffset)
            var cachedPolicy = composer.rememberedValue()
            val empty = ComposerEmpty.marker
            if (invalid || cachedPolicy === empty) {
                val newPolicy = FieldMeasurePolicy(singleLine, labelPosition, labelProgress, padding, labelOffset)
                composer.updateRememberedValue(newPolicy)
                cachedPolicy = newPolicy
            }
            val policy = cachedPolicy as FieldMeasurePolicy
            val direction = composer.consume(UiLocals.layoutDirection) as LayoutDir
            val keyHash = KeyHash.current(composer)
            val locals = composer.currentLocals()
            val materialized = ModifierTools.materialize(composer, root)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            NodeUpdates.set(composer, policy, setPolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdates.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdates.set(composer, materialized, setModifier)
            // Invoked before every other child, so the container is the first child of the layout
            // node.
            container.invoke(composer, (dirty1A shr 3) and 0xe)
            if (leading != null) {
                composer.startReplaceGroup(-1445181094)
                val leadingModifier = ModifierTools.layoutId(root, "Leading").then(TouchTargets.minimum)
                val boxPolicy = BoxPolicies.measure(centerStart, false)
                val boxHash = KeyHash.current(composer)
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierTools.materialize(composer, leadingModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, setPolicy)
                NodeUpdates.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    ComposeOutlines.updateHash(boxHash, composer, boxHash, setKeyHash)
                }
                NodeUpdates.set(composer, boxMaterialized, setModifier)
                leading.invoke(composer, (dirtyA shr 12) and 0xe)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1444935078)
                composer.endGroup(false)
            }
            if (trailing != null) {
                composer.startReplaceGroup(-1444892360)
                val trailingModifier = ModifierTools.layoutId(root, "Trailing").then(TouchTargets.minimum)
                val boxPolicy = BoxPolicies.measure(centerStart, false)
                val boxHash = KeyHash.current(composer)
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierTools.materialize(composer, trailingModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, setPolicy)
                NodeUpdates.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    ComposeOutlines.updateHash(boxHash, composer, boxHash, setKeyHash)
                }
                NodeUpdates.set(composer, boxMaterialized, setModifier)
                trailing.invoke(composer, (dirtyA shr 15) and 0xe)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1444644422)
                composer.endGroup(false)
            }
            // Start and end padding follow the layout direction; an icon on a side removes
            // iconInset from that side, clamped at zero. Example: 16 start padding with a 12 inset
            // leaves 4, with a 20 inset leaves 0.
            var startPadding = Paddings.startPadding(padding, direction)
            var endPadding = Paddings.endPadding(padding, direction)
            val iconInset = FieldMetrics.iconInset(composer)
            if (leading != null) {
                startPadding -= iconInset
                if (startPadding < 0.0f) {
                    startPadding = 0.0f
                }
            }
            if (trailing != null) {
                endPadding -= iconInset
                if (endPadding < 0.0f) {
                    endPadding = 0.0f
                }
            }
            if (prefix != null) {
                composer.startReplaceGroup(-1443868027)
                // The prefix carries the start padding plus a 2 gap toward the text, so the text
                // field below gets no start padding of its own.
                val prefixModifier = Paddings.padding(
                    SizeModifiers.wrapContent(SizeModifiers.minSize(ModifierTools.layoutId(root, "Prefix"), 24.0f, 0.0f, 2)),
                    startPadding, 0.0f, 2.0f, 0.0f, 10,
                )
                val boxPolicy = BoxPolicies.measure(topStart, false)
                val boxHash = KeyHash.current(composer)
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierTools.materialize(composer, prefixModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, setPolicy)
                NodeUpdates.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    ComposeOutlines.updateHash(boxHash, composer, boxHash, setKeyHash)
                }
                NodeUpdates.set(composer, boxMaterialized, setModifier)
                prefix.invoke(composer, (dirtyA shr 18) and 0xe)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1443540326)
                composer.endGroup(false)
            }
            if (suffix != null) {
                composer.startReplaceGroup(-1443497081)
                val suffixModifier = Paddings.padding(
                    SizeModifiers.wrapContent(SizeModifiers.minSize(ModifierTools.layoutId(root, "Suffix"), 24.0f, 0.0f, 2)),
                    2.0f, 0.0f, endPadding, 0.0f, 10,
                )
                val boxPolicy = BoxPolicies.measure(topStart, false)
                val boxHash = KeyHash.current(composer)
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierTools.materialize(composer, suffixModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, setPolicy)
                NodeUpdates.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    ComposeOutlines.updateHash(boxHash, composer, boxHash, setKeyHash)
                }
                NodeUpdates.set(composer, boxMaterialized, setModifier)
                suffix.invoke(composer, (dirtyA shr 21) and 0xe)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1443171302)
                composer.endGroup(false)
            }
            val labelPadding = Paddings.padding(root, startPadding, 0.0f, endPadding, 0.0f, 10)
            if (label != null) {
                composer.startReplaceGroup(-1442671489)
                val labelId = ModifierTools.layoutId(root, "Label")
                // The progress reader is rebuilt when labelProgress is marked changed, or when
                // instance comparison is selected and changedInstance reports a new object.
                val progressChanged = if (progressBits != 4 && ((dirty1A and 8) == 0 || !composer.changedInstance(labelProgress))) 0 else 1
                var cachedProgress = composer.rememberedValue()
                if (progressChanged != 0 || cachedProgress === empty) {
                    cachedProgress = LabelProgress(labelProgress, 1)
                    composer.updateRememberedValue(cachedProgress)
                }
                val progress = cachedProgress as Function0<Any?>
                val labelModifier = SizeModifiers.wrapContent(ProvideTools.layoutWith(labelId, ProgressLayout(progress, 2))).then(labelPadding)
                val boxPolicy = BoxPolicies.measure(topStart, false)
                val boxHash = KeyHash.current(composer)
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierTools.materialize(composer, labelModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, setPolicy)
                NodeUpdates.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    ComposeOutlines.updateHash(boxHash, composer, boxHash, setKeyHash)
                }
                NodeUpdates.set(composer, boxMaterialized, setModifier)
                label.invoke(composer, (dirtyA shr 6) and 0xe)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1442276518)
                composer.endGroup(false)
            }
            // Horizontal padding moves onto the prefix or suffix when present, so it is never
            // applied twice on one side.
            val fieldPadding = Paddings.padding(
                SizeModifiers.wrapContent(SizeModifiers.minSize(root, 24.0f, 0.0f, 2)),
                if (prefix == null) startPadding else 0.0f,
                0.0f,
                if (suffix == null) endPadding else 0.0f,
                0.0f,
                10,
            )
            if (placeholder != null) {
                composer.startReplaceGroup(-1441906533)
                // placeholder takes the Hint modifier as its first argument instead of being
                // wrapped in a box, so its bits are moved into the second slot.
                placeholder.invoke(ModifierTools.layoutId(root, "Hint").then(fieldPadding), composer, (dirtyA shr 6) and 0x70)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1441815238)
                composer.endGroup(false)
            }
            val fieldModifier = ModifierTools.layoutId(root, "TextField").then(fieldPadding)
            val fieldPolicy = BoxPolicies.measure(topStart, true)
            val fieldHash = KeyHash.current(composer)
            val fieldLocals = composer.currentLocals()
            val fieldMaterialized = ModifierTools.materialize(composer, fieldModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, fieldPolicy, setPolicy)
            NodeUpdates.set(composer, fieldLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != fieldHash) {
                ComposeOutlines.updateHash(fieldHash, composer, fieldHash, setKeyHash)
            }
            NodeUpdates.set(composer, fieldMaterialized, setModifier)
            textField.invoke(composer, (dirtyA shr 3) and 0xe)
            composer.endGroup(true)
            if (supporting != null) {
                composer.startReplaceGroup(-1441566587)
                // Supporting content sits below the field with 16 side padding and a 4 top gap.
                val supportingModifier = Paddings.paddingValues(
                    SizeModifiers.wrapContent(SizeModifiers.minSize(ModifierTools.layoutId(root, "Supporting"), 16.0f, 0.0f, 2)),
                    PaddingSpec(16.0f, 4.0f, 16.0f, 0.0f),
                )
                val boxPolicy = BoxPolicies.measure(topStart, false)
                val boxHash = KeyHash.current(composer)
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierTools.materialize(composer, supportingModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, setPolicy)
                NodeUpdates.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    ComposeOutlines.updateHash(boxHash, composer, boxHash, setKeyHash)
                }
                NodeUpdates.set(composer, boxMaterialized, setModifier)
                supporting.invoke(composer, (dirty1A shr 6) and 0xe)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1441177382)
                composer.endGroup(false)
            }
            // Closes the outer layout node opened for the whole decoration.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DecorationRestart(
                textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, labelPosition, labelProgress, container,
                supporting, padding, changed, changed1,
            )
        }
    }

    @JvmStatic
    fun ReminderButton(
        primaryId: String,
        secondaryId: String,
        isLive: Boolean,
        isReminded: Boolean,
        isUpdating: Boolean,
        modifier: UiModifier,
        onRemind: Function0<Unit>,
        onWatch: Function2<String, String, Unit>,
        composer: UiComposer,
        changed: Int,
    ) {
        // Chooses one of three 28-high controls: a Watch Now button when live, a progress row
        // while a reminder is set and still updating, and an outlined Remind Me button in every
        // other case, including a set reminder that is not updating.
        composer.startRestartGroup(1427765003)
        var dirty = (if (composer.changed(primaryId)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(secondaryId)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedBoolean(isLive)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(isReminded)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(isUpdating)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onRemind)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onWatch)) 8388608 else 4194304)
        }
        if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            if (isLive) {
                composer.startReplaceGroup(1486445637)
                val primaryColor = (composer.consume(PaletteLocal.local) as Palette).primary
                val shape = Shapes.fullyRounded()
                val buttonModifier = SizeModifiers.height(Widgets.testTag(modifier, "Watch Now"), 28.0f)
                // The watch action is rebuilt when primaryId, secondaryId or onWatch is marked
                // changed.
                val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((0x1c00000 and dirty) == 8388608) 1 else 0) or
                    (if ((dirty and 0x70) == 32) 1 else 0)
                var watchAction = composer.rememberedValue()
                if (invalid != 0 || watchAction === ComposerEmpty.marker) {
                    watchAction = WatchAction(onWatch, primaryId, secondaryId, 14)
                    composer.updateRememberedValue(watchAction)
                }
                Buttons.button(
                    watchAction as Function0<Unit>, buttonModifier, false, shape, primaryColor, 0L, 0.0f, null, null,
                    UiSingletons.watchNowContent, composer, 0, 996,
                )
                composer.endGroup(false)
            } else if (isReminded && isUpdating) {
                composer.startReplaceGroup(1487549361)
                val vertical = Alignments.verticalCenter
                val arrangement = Layouts.spaceBetween
                val rowModifier = SizeModifiers.height(modifier, 28.0f)
                val rowPolicy = RowPolicies.measure(arrangement, vertical, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierTools.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, locals, NodeSetters.setLocals)
                NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash)
                NodeUpdates.applyHook(composer, NodeSetters.onAttach)
                NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                val contentColor = ContentColorLocal.local
                // The progress content is composed with the palette's primary color provided as
                // the content color.
                ProvideTools.provide(
                    ComposeOutlines.provideValue((composer.consume(PaletteLocal.local) as Palette).primary, contentColor),
                    LambdaMemo.remember(-32055834, ProgressContent(21), composer),
                    composer,
                    56,
                )
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1488432086)
                val transparent = BaseColors.transparent
                val paletteLocal = PaletteLocal.local
                val primaryColor = (composer.consume(paletteLocal) as Palette).primary
                val shape = Shapes.fullyRounded()
                val border = BorderStrokes.of((composer.consume(paletteLocal) as Palette).secondaryText, 1.0f)
                // onRemind's bits move from the seventh slot into the button's first slot.
                Buttons.button(
                    onRemind, SizeModifiers.height(Widgets.testTag(modifier, "Remind Me"), 28.0f), false, shape, transparent, primaryColor,
                    0.0f, border, null, UiSingletons.remindMeContent, composer, ((dirty shr 18) and 0xe) or 0x6000, 708,
                )
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ComposableCallWrapper(primaryId, secondaryId, isLive, isReminded, isUpdating, modifier, onRemind, onWatch, changed)
        }
    }

    @JvmStatic
    fun GroupedByDateList(
        title: String,
        movies: List<*>,
        modifier: UiModifier,
        onMovieClick: Function1<Any?, Unit>,
        itemContent: SlotContent,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        // Titled column with a horizontal list of movie groups keyed by air day. defaults bit 4
        // replaces modifier with the empty modifier and bit 0x10 replaces itemContent with
        // UiSingletons.defaultSectionItem.
        composer.startRestartGroup(-975784887)
        var dirty = (if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed) or
            (if (composer.changed(movies)) 32 else 16)
        val modifierDefault = defaults and 4
        var modifierValue = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        var dirtyA = dirty or 0xc00
        val contentDefault = defaults and 0x10
        var contentValue = itemContent
        if (contentDefault != 0) {
            dirtyA = dirty or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            dirtyA = dirtyA or (if (composer.changedInstance(itemContent)) 16384 else 8192)
        }
        val clickResult: Function1<Any?, Unit>
        val contentResult: SlotContent
        if (composer.shouldExecute(dirtyA and 1, (dirtyA and 0x2493) != 9362)) {
            val root = EmptyModifier.instance
            if (modifierDefault != 0) {
                modifierValue = root
            }
            var cachedClick = composer.rememberedValue()
            val empty = ComposerEmpty.marker
            if (cachedClick === empty) {
                cachedClick = DefaultItemAction(22)
                composer.updateRememberedValue(cachedClick)
            }
            val defaultClick = cachedClick as Function1<Any?, Unit>
            if (contentDefault != 0) {
                contentValue = UiSingletons.defaultSectionItem
            }
            val columnPolicy = ColumnPolicies.measure(Layouts.top, Alignments.horizontalStart, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierTools.materialize(composer, modifierValue)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdates.set(composer, locals, NodeSetters.setLocals)
            NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash)
            NodeUpdates.applyHook(composer, NodeSetters.onAttach)
            NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
            val titleStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).title
            TextViews.text(
                title, Paddings.paddingSymmetric(root, 16.0f, 0.0f, 2), 0L, 0L, 0L, null, null, 0L, 2, false, 1, 0, titleStyle,
                composer, dirtyA and 0xe, 24960, 110588,
            )
            LayoutHelpers.columnGap(ColumnScopeInstance.instance, 16.0f, composer, 6)
            // The date format is remembered once and, with no locale or zone given, formats in the
            // default locale and time zone.
            var cachedFormat = composer.rememberedValue()
            if (cachedFormat === empty) {
                cachedFormat = SimpleDateFormat("dd MMM")
                composer.updateRememberedValue(cachedFormat)
            }
            val format: DateFormat = cachedFormat as SimpleDateFormat
            val moviesChanged = if ((dirtyA and 0x70) != 32) 0 else 1
            var cachedGroups = composer.rememberedValue()
            // Grouping reruns only when movies is marked changed (32). The LinkedHashMap keeps
            // days in first-seen order and movies in list order within a day; example: days A, B,
            // A give group A with the first and third movies, then group B. Equal day and month in
            // different years share a group because the pattern has no year.
            if (moviesChanged != 0 || cachedGroups === empty) {
                val map = LinkedHashMap<Any?, Any?>()
                val iterator = movies.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val movie = item as MovieMeta
                    val day = format.format(Date(movie.airTime.toEpochMilli()))
                    var group = map[day]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        map[day] = group
                    }
                    (group as MutableList<Any?>).add(item)
                }
                cachedGroups = map.entries.toList()
                composer.updateRememberedValue(cachedGroups)
            }
            val groups = cachedGroups as List<*>
            val listPadding = Paddings.paddingOf(16.0f, 2)
            val arrangement = SpacedArrangement(8.0f, true, SharedOps(8))
            // The list content lambda is rebuilt when changedInstance reports a different groups
            // list or itemContent is marked changed (16384).
            val invalid = composer.changedInstance(groups) or ((dirtyA and 0xe000) == 16384)
            var listContent = composer.rememberedValue()
            if (!invalid && listContent !== empty) {
                clickResult = defaultClick
                contentResult = contentValue
            } else {
                clickResult = defaultClick
                contentResult = contentValue
                listContent = GroupedListContent(groups, clickResult, contentResult, 29)
                composer.updateRememberedValue(listContent)
            }
            ScrollLists.row(null, null, listPadding, arrangement, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 0, 491)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
            clickResult = onMovieClick
            contentResult = contentValue
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = GroupedRestart(title, movies, modifierValue, clickResult, contentResult, changed, defaults)
        }
    }

    // Vertical divider: full height, `thickness` wide
    @JvmStatic
    fun SpacerBox(modifier: UiModifier, thickness: Float, color: Long, composer: UiComposer, changed: Int, defaults: Int) {
        // Vertical counterpart of BackgroundBox: fills the height at thickness wide, and the draw
        // lambda is rebuilt when color is marked changed.
        composer.startRestartGroup(-1534852205)
        val modifierDefault = defaults and 1
        val dirty = (if (modifierDefault != 0) changed or 6 else changed or (if (composer.changed(modifier)) 4 else 2)) or
            (if (composer.changedLong(color)) 256 else 128)
        val modifierValue: UiModifier
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                modifierValue = modifier
            } else if (modifierDefault != 0) {
                modifierValue = EmptyModifier.instance
            } else {
                modifierValue = modifier
            }
            composer.endDefaults()
            val sized = SizeModifiers.width(SizeModifiers.fillHeight(modifierValue, 1.0f), thickness)
            val invalid = if ((((dirty and 0x380) xor 0x180) > 256 && composer.changedLong(color)) || (dirty and 0x180) == 256) 1 else 0
            var draw = composer.rememberedValue()
            if (invalid != 0 || draw === ComposerEmpty.marker) {
                draw = DividerDraw(thickness, 1, color)
                composer.updateRememberedValue(draw)
            }
            CanvasBox.draw(0, composer, sized, draw as Function1<Any?, Unit>)
        } else {
            composer.skipToGroupEnd()
            modifierValue = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = VerticalDividerRestart(modifierValue, thickness, color, changed, defaults)
        }
    }

    /**
     * true selects the URL-safe alphabet without padding, building a paddingless codec from its
     * alphabet when the shared URL-safe codec has a padding char; false selects the standard
     * codec.
     */
    @JvmStatic
    fun getBase64Codec(unpadded: Boolean): Base64Codec {
        if (unpadded) {
            val codec = Base64Codecs.urlSafe
            if (codec.paddingChar == null) {
                return codec
            }
            val alphabet = codec.alphabet
            return Base64Codec(alphabet, null)
        }
        return Base64Codecs.standard
    }

    @JvmStatic
    fun decodeBase64(s: String, z: Boolean): ByteArray? {
        val decoded = getBase64Codec(z).decode(s)
        // An empty result from non-empty input is treated as a decode failure; empty input returns
        // the empty array.
        if (decoded.isEmpty() && s.isNotEmpty()) {
            SharedOps.argumentFailed("Unable to decode " + s)
            return null
        }
        return decoded
    }

    /**
     * ':' follows '9', and 'g' and 'G' follow 'f' and 'F', so the accepted ranges are 0-9, a-f and
     * A-F. Example: '7' gives 55 - 48 = 7, 'c' gives 99 - 87 = 12, 'C' gives 67 - 55 = 12. Other
     * chars go to CharErrors.unexpected, and 0 is returned if that call returns.
     */
    @JvmStatic
    fun hexDigitValue(c: Char): Int {
        if ('0' <= c && c < ':') {
            return c.code - 48
        }
        if ('a' <= c && c < 'g') {
            return c.code - 87
        }
        if ('A' <= c && c < 'G') {
            return c.code - 55
        }
        CharErrors.unexpected(c, "Unexpected hex digit: ")
        return 0
    }

    @JvmStatic
    fun computeRunPenalty(yi: ByteGrid, isColumnMajor: Boolean): Int {
        val b = yi.width
        val c = yi.height
        val rows = if (isColumnMajor) c else b
        val cols = if (isColumnMajor) b else c
        val bArr = yi.cells as Array<ByteArray>
        var i = 0
        var i2 = 0
        while (i < rows) {
            // -1 as the previous value starts each line afresh, so a run never continues from one
            // line into the next; a first cell equal to -1 still counts as a run of 1.
            var b2: Byte = -1
            var i3 = 0
            for (j in 0 until cols) {
                val b3: Byte = if (isColumnMajor) bArr[i][j] else bArr[j][i]
                if (b3 == b2) {
                    i3++
                } else {
                    if (i3 >= 5) {
                        i2 += i3 - 5 + 3
                    }
                    b2 = b3
                    i3 = 1
                }
            }
            // Scores a run that reaches the end of the line, which the inner loop never closes.
            if (i3 >= 5) {
                i2 = i2 + i3 - 5 + 3
            }
            i++
        }
        return i2
    }

    /**
     * kind 2 caps content at 840, kind 1 at 600, and any other value returns 0.
     */
    @JvmStatic
    fun getMaxContentWidth(kind: Int): Float {
        if (kind == 2) {
            return 840.0f
        }
        if (kind == 1) {
            return 600.0f
        }
        return 0.0f
    }

    /**
     * Builds three codec-specific buffers from an Opus identification header: the header itself,
     * the 16-bit little-endian value at bytes 10 and 11 converted from 48 kHz samples to
     * nanoseconds, and a fixed 80,000,000, each long written in native byte order.
     */
    @JvmStatic
    fun createOpusCodecSpecificData(bs: ByteArray): ArrayList<ByteArray> {
        val l = (bs[11].toInt() and 255).toLong() shl 8 or (bs[10].toInt() and 255).toLong()
        // Example: bytes 10 and 11 of 0x38 and 0x01 give 312 samples, and 312 × 1,000,000,000 /
        // 48000 = 6,500,000.
        val jJ = (l * 1000000000L) / 48000L
        val arrayList = ArrayList<ByteArray>(3)
        arrayList.add(bs)
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(jJ).array())
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
        return arrayList
    }

    /**
     * Creates wakeLockHelper once and sets its referenceCounted flag under the handle's own lock;
     * later calls keep the existing handle. It takes no lock of its own, and startWakefulService
     * calls it while holding lock.
     */
    @JvmStatic
    fun initWakeLock(context: Context) {
        if (wakeLockHelper == null) {
            val handle = WakeLockHandle(context)
            wakeLockHelper = handle
            synchronized(handle.lock) {
                handle.referenceCounted = true
            }
        }
    }

    /**
     * Releases the wake lock only for an intent still carrying the wakeful marker and clears the
     * marker first, so a second call for the same intent releases nothing.
     */
    @JvmStatic
    fun completeWakefulIntent(intent: Intent) {
        synchronized(lock) {
            if (wakeLockHelper != null &&
                intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
            ) {
                intent.putExtra(
                    "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                    false,
                )
                wakeLockHelper!!.release()
            }
        }
    }

    /**
     * Decodes the first length bytes of bs into a bitmap, optionally downsampled, and rotates it
     * upright from its EXIF orientation. maxSize -1 decodes at full size; any other value triggers
     * a bounds-only pass first.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun decodeRotatedBitmap(bs: ByteArray, length: Int, maxSize: Int): Bitmap {
        var rotation = 0
        val options: BitmapFactory.Options?
        if (maxSize != -1) {
            options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(bs, 0, length, options)
            var max = Math.max(options.outWidth, options.outHeight)
            options.inJustDecodeBounds = false
            options.inSampleSize = 1
            // Doubles the sample size until the halved larger side fits maxSize. Example: 4000
            // wide with maxSize 1000 goes to 2, then 4, so the decode is about 1000 wide.
            while (max > maxSize) {
                options.inSampleSize *= 2
                max /= 2
            }
        } else {
            options = null
        }
        val bitmap = BitmapFactory.decodeByteArray(bs, 0, length, options)
        if (options != null) {
            options.inSampleSize = 1
        }
        if (bitmap == null) {
            // Unreadable data throws instead of returning a null bitmap.
            throw ImageErrors.create(IllegalStateException(), "Could not decode image data")
        }
        // EXIF is read from the whole bs array rather than only the first length bytes, and use
        // closes the stream afterwards.
        val exif = ByteArrayInputStream(bs).use { stream -> ExifReader(stream) }
        // Orientations 3 and 4 rotate 180, 5 and 8 rotate 270, and 6 and 7 rotate 90; mirrored
        // orientations get only the rotation, no flip, and any other value leaves the bitmap
        // unrotated.
        when (exif.readOrientation(1)) {
            3, 4 -> rotation = 180
            5, 8 -> rotation = 270
            6, 7 -> rotation = 90
            else -> {}
        }
        if (rotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // Returns a rotated copy; 90 and 270 swap its width and height relative to the decoded
            // bitmap.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        }
        return bitmap
    }

    @JvmStatic
    fun getResourceEntryName(kh: ResourceContext, i: Int): String {
        // Values up to 0xFFFFFF cannot be resource ids, so they are shown as numbers
        if (i <= 16_777_215) {
            return i.toString()
        }

        // Ids that the context's resources do not know also fall back to the decimal number.
        return try {
            val ctx: Context = kh.context
            ctx.resources.getResourceName(i)
        } catch (e: Resources.NotFoundException) {
            i.toString()
        }
    }

    /** The Firebase messaging proxy's settings (its "proxy_notification_initialized" flag). */
    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    /** The owner of an attached node: its host's view, which observes the reads the node makes. A detached node has none. */
    @JvmStatic
    fun requireOwner(node: Modifier3.Node): Any {
        val host = node.host ?: throw IllegalStateException("This node does not have an owner.")
        return HostOwners.of(host)
    }

    @JvmStatic
    fun toSequence(ya: NavDestinationEntry): Sequence<Any?> {
        // The sequence starts at ya and produces each next entry through ParentStep(11), ending
        // where SequenceChains.generate stops.
        return SequenceChains.generate(ParentStep(11), ya)
    }
}

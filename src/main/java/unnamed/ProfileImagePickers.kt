package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import com.briroto.video.editprofile.EditProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import profileedit.AvatarUri
import profileedit.LocalAvatar

/** The edit-profile screen's photo sources: picking from the photos ([pickContract]) or choosing any image file ([selectContract]). */
class ImagePickers {
    @JvmField val pickContract = PickImageContract()
    @JvmField val selectContract = SelectImageContract()
}

/** Picks an image from the device's photos; the result is its uri, or null when nothing was picked. */
class PickImageContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/** Chooses an image file through the system's document chooser; the result is its uri, or null. */
class SelectImageContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/** The photo picker's result (kind 26 of the result callbacks: the pickers it came from, and where it goes). */
class PickCallback(
    @JvmField val kind: Int,
    @JvmField val pickers: ImagePickers,
    private val handler: Function1<Uri?, Unit>,
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        handler.invoke(result)
    }
}

/** The image chooser's result (kind 3 of the result callbacks), handed on to [handler]. */
class SelectCallback(private val handler: Function1<Uri?, Unit>, @JvmField val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        handler.invoke(result)
    }
}

/** Where a picked (kind 0) or chosen (kind 1) image goes: it becomes the selected avatar; nothing picked changes nothing. */
class ImageResultHandler(private val viewModel: EditProfileViewModel, @JvmField val kind: Int) : Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        viewModel.setState {
            EditProfileState.copy(this, false, false, null, null, null, null, null, null, AvatarUri(uri), false, false, 0xEFF)
        }
    }
}

/**
 * View model tasks: kind 1 sets a debug switch of the debug screen; kind 3 saves the edit-profile form through
 * SuspendAction kind 3. Saved, the screen closes; a failure shows the error.
 */
class ViewModelTask(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditProfileViewModel, completion: Continuation<*>?, kind: Int) : this(viewModel, null, completion, kind)

    private val viewModel: EditProfileViewModel
        get() = target as EditProfileViewModel

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // A debug switch turned on or off.
            1 -> {
                val event = argument as DebugOptionEvent
                (target as DebugViewModel).setOption(event.key, event.enabled)
            }
            // The save (SuspendAction kind 3): the picked avatar, the analytics, the profile update.
            3 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                SuspendAction(viewModel, continuation as ContinuationHandle, 3).invoke(scope, continuation)
            }
            else -> throw IllegalArgumentException("No view model task of kind $kind")
        }
    }
}

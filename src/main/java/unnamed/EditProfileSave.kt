package unnamed

import android.net.Uri
import java.io.IOException
import java.time.Instant
import kotlin.coroutines.Continuation
import photo.PhotoRepository
import usecase.JoinUseCase

/** The edit-profile view model as SuspendAction's save (kind 3) names it, with its parts under those names. */
typealias EditProfileViewModel = com.briroto.video.editprofile.EditProfileViewModel

typealias AvatarChoice = profileedit.AvatarSource
typealias CustomAvatar = profileedit.AvatarUri
typealias PresetAvatar = profileedit.LocalAvatar

val EditProfileViewModel.stateContainer: mvi.StateStore<EditProfileState>
    get() = stateStore

val EditProfileViewModel.avatarUploader: PhotoRepository
    get() = photoRepository

val EditProfileViewModel.profileRepository: JoinUseCase
    get() = myProfileRepository

val EditProfileViewModel.analytics: AnalyticsLogger
    get() = analyticsRepository

val EditProfileState.initialAvatar: Avatar?
    get() = initialSelectedAvatar

val EditProfileState.displayName: String?
    get() = name

val EditProfileState.birthDate: Instant?
    get() = birthday

/** A preset avatar's id. */
val PresetAvatar.id: String
    get() = avatar.id

/**
 * Sends the edited name and preset avatar: the stored profile, or an [OperationFailure]. The backend's
 * profile update takes no birth date, so [birthday] is not sent.
 */
fun JoinUseCase.updateProfile(name: String?, birthday: Instant?, avatarId: String?, continuation: Continuation<*>): Any? =
    ResultCalls.call(continuation) { updateProfile(UpdateProfileRequest(name = name, avatarId = avatarId)) }

/** Uploads a picked picture as the avatar: the backend has no upload endpoint, so it fails. */
fun PhotoRepository.upload(uri: Uri, continuation: Continuation<*>): Any? =
    OperationFailure(IOException("No avatar upload endpoint for $uri"))

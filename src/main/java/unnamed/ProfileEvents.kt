package unnamed

import java.time.Instant

/** What the user does on the edit-profile screen. */
interface ProfileEvent

/** The edit-profile screen's events that carry no value. */
enum class ProfileEvents : ProfileEvent {
    BACK,
    SAVE,
    SHOW_PHOTO_OPTIONS,
    HIDE_PHOTO_OPTIONS,
    PICK_IMAGE,
    SELECT_IMAGE,
    SHOW_DELETE_DIALOG,
    HIDE_DELETE_DIALOG,
    CONFIRM,
}

/** The name field was edited. */
data class NameChanged(val name: String) : ProfileEvent

/** A birthday was picked (the picker closes with it). */
data class BirthdayChanged(val date: Instant) : ProfileEvent

/** One of the offered avatars was chosen on the photo sheet; it becomes the selected avatar. */
data class ErrorReceived(val message: ProfileAvatar) : ProfileEvent

/** The selected avatar made from an offered one. */
typealias ProfileError = profileedit.LocalAvatar

/** The edit-profile screen's state, as its event handler names it. */
typealias ProfileState = EditProfileState

/** [EditProfileState.copy] under the handler's name: a set bit of [mask] keeps the field of [state]. */
fun EditProfileState.Companion.copyOf(
    state: EditProfileState,
    isLoading: Boolean,
    isError: Boolean,
    avatars: AvatarList?,
    initialName: String?,
    initialBirthday: Instant?,
    initialSelectedAvatar: Avatar?,
    name: String?,
    birthday: Instant?,
    selectedAvatar: Avatar?,
    showPhotoSheet: Boolean,
    showDatePicker: Boolean,
    mask: Int,
): EditProfileState = copy(
    state, isLoading, isError, avatars, initialName, initialBirthday, initialSelectedAvatar, name, birthday,
    selectedAvatar, showPhotoSheet, showDatePicker, mask,
)

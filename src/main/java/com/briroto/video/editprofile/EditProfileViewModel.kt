/*
 * Drives the profile-editing screen: at creation the state goes to loading and the load effect is
 * launched, and save() later submits the form through a task launched in the view model's scope.
 * The avatar to show is derived from the loaded profile, and the activity provider and image
 * pickers are exposed so the screen can pick a new photo.
 */
package com.briroto.video.editprofile

import activity.CurrentActivityProvider
import analytics.AnalyticsRepository
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import photo.PhotoRepository
import profile.JoinUseCase
import profiledata.ProfileData
import profileedit.AvatarSource
import profileedit.AvatarUri
import profileedit.EditProfileLoadEffect
import profileedit.EditProfileLoading
import profileedit.EditProfileState
import profileedit.LocalAvatar
import unnamed.ImagePickers
import unnamed.ViewModelTask

class EditProfileViewModel(
    val myProfileRepository: JoinUseCase,
    val photoRepository: PhotoRepository,
    private val currentActivityProvider: CurrentActivityProvider,
    val analyticsRepository: AnalyticsRepository,
) :
    BaseViewModel<EditProfileState, Unit>(
        EditProfileState(false, false, null, null, null, null, null, null, null, false, false, false)
    ) {

    init {
        setState(EditProfileLoading)

        viewModelScope.launch(block = EditProfileLoadEffect(this, null))
    }

    /**
     * A local avatar wins; avatarUri is parsed into a Uri only when there is no local one, and the
     * result is null when the profile has neither.
     */
    fun toAvatarSource(profile: ProfileData): AvatarSource? =
        profile.avatar?.let { LocalAvatar(it) }
            ?: profile.avatarUri?.let { Uri.parse(it) }?.let { AvatarUri(it) }

    /** The current activity, which launches the image pickers. */
    val activityHolder: CurrentActivityProvider
        get() = currentActivityProvider

    /** The two ways to get a photo for the avatar. */
    val imagePickers = ImagePickers()

    /** Saves the form when it can be submitted: loading while the profile is sent. */
    fun save() {
        // Submitting is refused while canSubmit() is false. Otherwise the state changes before the
        // task is launched, so the screen shows it before the task starts.
        if (!currentState.canSubmit()) return
        setState { EditProfileState.copy(this, true, false, null, null, null, null, null, null, null, false, false, 0xFFE) }
        viewModelScope.launch(block = ViewModelTask(this, null, 3))
    }

}

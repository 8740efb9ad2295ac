/*
 * Sets up the registration-info screen: the starting state is built from the navigation arguments,
 * then the state switches to loading and the load effect runs in the view model's scope. The auth
 * type argument is required, so a missing one throws at construction; the name and avatar URL are
 * optional and arrive Base64-encoded.
 */
package com.briroto.video.auth.ui.registrationinfo

import activity.CurrentActivityProvider
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthType
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import photo.PhotoRepository
import profile.JoinUseCase
import registration.AvatarUrl
import registration.LoadRegistrationInfoEffect
import registration.RegistrationInfoLoading
import registration.RegistrationInfoState
import tracking.AuthTracker

class RegistrationInfoViewModel(
    savedStateHandle: SavedStateHandle,
    val currentActivityProvider: CurrentActivityProvider,
    val myProfileRepository: JoinUseCase,
    val photoRepository: PhotoRepository,
    private val tracking: AuthTracker,
) : BaseViewModel<RegistrationInfoState, Unit>(
    RegistrationInfoState(
        authType = savedStateHandle.get<AuthType>("auth_type")!!,
        name = savedStateHandle.get<String>("name")?.let {
            /**
             * The name is decoded as URL-safe, unpadded, unwrapped Base64 and read back as UTF-8
             * text; without a name argument the name is empty.
             */
            String(
                Base64.decode(it.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                Charsets.UTF_8,
            )
        } ?: "",
        currentAvatarUrl = savedStateHandle.get<String>("avatar_url")?.let {
            // The avatar URL is decoded the same way; without the argument, currentAvatarUrl stays
            // null instead of wrapping a value.
            String(
                Base64.decode(it.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                Charsets.UTF_8,
            )
        }?.let { AvatarUrl(value = it) },
    )
) {

    init {
        setState(RegistrationInfoLoading)
        viewModelScope.launch(block = LoadRegistrationInfoEffect(this, null))
    }
}

package com.briroto.video.editprofile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import unnamed.Composer
import unnamed.SpacerBox

/**
 * The "edit_profile" route's screen: the profile as the view model loads it (name, birthday,
 * avatar); it goes up when the view model closes it, or on back.
 */
fun EditProfileScreen(
    viewModel: EditProfileViewModel,
    onBack: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateStore.state.collectAsState().value
    LaunchedEffect(state.closeScreen) {
        if (state.closeScreen) onBack.invoke()
    }
    BackHandler { onBack.invoke() }
    Column {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        Text("Edit Profile")
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) Text("Something went wrong")
        Text("Name: ${state.name ?: state.initialName ?: ""}")
        (state.birthday ?: state.initialBirthday)?.let { Text("Birthday: $it") }
        if ((state.selectedAvatar ?: state.initialSelectedAvatar) != null) Text("Avatar selected")
    }
}

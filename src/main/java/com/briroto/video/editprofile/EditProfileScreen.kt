package com.briroto.video.editprofile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import unnamed.BackAction
import unnamed.Composer
import unnamed.LambdaDispatcher
import unnamed.NameChanged
import unnamed.ProfileEvents
import unnamed.SpacerBox

/**
 * The "edit_profile" route's screen: the profile as the view model loads it (name, birthday,
 * avatar), the name to edit and Save. Its events go to the app's edit-profile handler
 * (LambdaDispatcher kind 20); it goes up when the view model closes it, or on back.
 */
fun EditProfileScreen(
    viewModel: EditProfileViewModel,
    onBack: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateStore.state.collectAsState().value
    val onEvent = remember(viewModel, onBack) { LambdaDispatcher(20, BackAction(onBack), viewModel) }
    LaunchedEffect(state.closeScreen) {
        if (state.closeScreen) onBack.invoke()
    }
    BackHandler { onEvent.invoke(ProfileEvents.BACK) }
    Column {
        TextButton(onClick = { onEvent.invoke(ProfileEvents.BACK) }) { Text("Back") }
        Text("Edit Profile")
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) Text("Something went wrong")
        Text("Name: ${state.name ?: state.initialName ?: ""}")
        OutlinedTextField(state.name ?: state.initialName ?: "", { name -> onEvent.invoke(NameChanged(name)) },
            label = "Name", singleLine = true)
        (state.birthday ?: state.initialBirthday)?.let { Text("Birthday: $it") }
        if ((state.selectedAvatar ?: state.initialSelectedAvatar) != null) Text("Avatar selected")
        Button(onClick = { onEvent.invoke(ProfileEvents.SAVE) }, enabled = !state.isLoading && state.canSubmit()) { Text("Save") }
    }
}

package com.briroto.video.ui.feature.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import unnamed.Composer
import unnamed.SpacerBox

/**
 * The "settings" route's screen: the account (a guest's, or one linked to a sign-in) as the view
 * model loads it, and the debug screen ([onDebug]); back goes up.
 */
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onBack: Function0<*>,
    onDebug: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    BackHandler { onBack.invoke() }
    Column {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        Text("Settings")
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) Text("Something went wrong")
        Text(
            when {
                state.isAnonymous -> "Guest account"
                state.isLinked -> "Account linked"
                else -> "Signed in"
            }
        )
        TextButton(onClick = { onDebug.invoke() }) { Text("Debug") }
    }
}

package com.briroto.video.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import unnamed.Composer
import unnamed.SpacerBox

/**
 * The "full_access" route's screen: the user's full access as the view model loads it (the
 * subscription and until when it runs, or none); back goes up.
 */
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel,
    onBack: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    BackHandler { onBack.invoke() }
    Column {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        Text("Full Access")
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.error != null) Text("Something went wrong")
        val access = state.fullAccess
        if (access != null) {
            Text("Subscribed: ${access.sku}")
            Text("Renews ${access.expiresAt}")
        } else if (!state.isLoading) {
            Text("No active subscription")
        }
    }
}

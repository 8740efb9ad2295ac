package com.briroto.video.ui.feature.pushrequest

import android.app.Activity
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import unnamed.AndroidLocals
import unnamed.Composer

/**
 * The "push_request" route's screen: asks the user to allow notifications. Allowing asks the
 * system for the notification permission (Android 13 and later); either choice goes on ([onBack]).
 */
fun PushRequestScreen(
    viewModel: PushRequestViewModel,
    onBack: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    val context = AndroidLocals.context.current
    BackHandler { onBack.invoke() }
    Column {
        Text("Don't miss new episodes")
        Text("Allow notifications to hear about new episodes and rewards.")
        Button(onClick = {
            if (!state.isRequested && Build.VERSION.SDK_INT >= 33 && context is Activity) {
                context.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 0)
            }
            onBack.invoke()
        }) { Text("Allow") }
        TextButton(onClick = { onBack.invoke() }) { Text("Not now") }
    }
}

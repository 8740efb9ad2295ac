package com.briroto.video.auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.activity.compose.BackHandler
import authcontract.AuthAction
import authcontract.AuthEffect
import kotlinx.coroutines.flow.first
import unnamed.AuthStatus
import unnamed.AuthType
import unnamed.Composer
import unnamed.SpacerBox

/**
 * The "initial/{auth_type}" screen, where a user joins or signs in: join now (a guest account
 * first), or sign in by email, Facebook or Google; the privacy policy and terms of use. What the
 * view model asks for once it goes on: email login opens [onEmail], back [onBack]; once the join
 * or sign-in is done the app starts again from [onRestart] (the start route picks the next
 * screen), or the screen closes.
 */
fun AuthScreen(
    viewModel: AuthViewModel,
    onBack: Function0<*>,
    onRestart: Function0<*>,
    onEmail: Function0<*>,
    onFacebook: Function0<*>,
    onGoogle: Function0<*>,
    onPrivacyPolicy: Function0<*>,
    onTermsOfUse: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    LaunchedEffect(viewModel) {
        viewModel.effects.events.collect { effect ->
            when (effect) {
                AuthEffect.OpenEmailLogin -> onEmail.invoke()
                AuthEffect.NavigateBack -> onBack.invoke()
                // The join and the social login go on in the view model; the signed-in user ends them.
                else -> Unit
            }
        }
    }
    // The screen is left once somebody is signed in (the guest join, or the social login's route
    // going back here): the start route picks the next screen for the user.
    LaunchedEffect(viewModel.authRepository) {
        viewModel.authRepository.authState.first { it == AuthStatus.AUTHORIZED }
        onRestart.invoke()
    }
    LaunchedEffect(state.restartApp, state.closeScreen) {
        when {
            state.restartApp -> onRestart.invoke()
            state.closeScreen -> onBack.invoke()
        }
    }
    BackHandler { viewModel.onAction(AuthAction.Back) }
    Column {
        Text(
            when (state.authType) {
                AuthType.LOGIN -> "Sign In"
                AuthType.JOIN -> "Join Now"
                AuthType.START -> "Welcome"
            }
        )
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError || state.showErrorDialog) Text("Something went wrong. Please try again.")
        Button(onClick = {
            viewModel.onAction(AuthAction.JoinNow)
            viewModel.onAction(AuthAction.Continue)
        }, enabled = !state.isLoading) {
            Text(if (state.authType == AuthType.LOGIN) "Continue" else "Join Now")
        }
        if (state.pendingUser != null) {
            Button(onClick = { viewModel.onAction(AuthAction.Confirm) }, enabled = !state.isLoading) { Text("Confirm") }
        }
        Button(onClick = {
            viewModel.onAction(AuthAction.EmailClick)
            onEmail.invoke()
        }) { Text("Continue with Email") }
        Button(onClick = {
            viewModel.onAction(AuthAction.FacebookClick)
            onFacebook.invoke()
        }) { Text("Continue with Facebook") }
        Button(onClick = {
            viewModel.onAction(AuthAction.GoogleClick)
            onGoogle.invoke()
        }) { Text("Continue with Google") }
        TextButton(onClick = { onPrivacyPolicy.invoke() }) { Text("Privacy Policy") }
        TextButton(onClick = { onTermsOfUse.invoke() }) { Text("Terms of Use") }
    }
}

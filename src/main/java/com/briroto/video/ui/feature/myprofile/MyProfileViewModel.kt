/*
 * Handles the profile screen's actions. Opening and retrying put the state into
 * MyProfileLoadingState and launch MyProfileLoadTask, while sign-in and store taps are only
 * reported to analytics. Scroll actions are forwarded as events on a GiftsScrollListener, the bus
 * type MainViewModel collects from. A support tap builds an email draft from the loaded app info
 * and opens a chooser to send it. Any other action is ignored.
 */
package com.briroto.video.ui.feature.myprofile

import profile.JoinUseCase
import main.GiftsScrollListener
import main.MainScrollEvent
import myprofile.MyProfileAction
import myprofile.OnOpen
import myprofile.ScrollAction
import myprofile.RetryAction
import myprofile.SupportClick
import myprofile.SignInClick
import myprofile.StoreClick
import myprofile.MyProfileState
import myprofile.MyProfileLoadingState
import myprofile.MyProfileLoadTask
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import support.SupportManager
import subscription.AuthTracker
import auth.AuthRepository
import kotlinx.coroutines.launch
import java.util.Locale

class MyProfileViewModel(
    private val authRepository: AuthRepository,
    val myProfileRepository: JoinUseCase,
    private val tracking: AuthTracker,
    private val supportManager: SupportManager,
    private val mainScrollActionsEventBus: GiftsScrollListener
) : BaseViewModel<MyProfileState>(initialState = MyProfileState(false, false, null, null)) {

    fun onAction(action: MyProfileAction) {
        when (action) {
            is OnOpen -> {
                // Only the OnOpen path records the profile screen view; RetryAction reloads
                // without it.
                tracking.analytics.trackScreen("profile", null)
                setState(MyProfileLoadingState)
                viewModelScope.launch(
                    block = MyProfileLoadTask(this, null),
                )
                return
            }

            is RetryAction -> {
                setState(MyProfileLoadingState)
                viewModelScope.launch(
                    block = MyProfileLoadTask(this, null)
                )
                return
            }

            is SupportClick -> {
                // Nothing happens until the load has filled appInfo; while it is still null the
                // tap is dropped silently.
                val appData = currentState().appInfo
                if (appData != null) {
                    val userId = appData.userId
                    val intent = Intent()
                    // SENDTO with a mailto: URI limits the chooser to apps that handle email.
                    intent.action = "android.intent.action.SENDTO"
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf("support@company.example"))
                    intent.putExtra("android.intent.extra.SUBJECT", "Support Android App")
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    // Skip the manufacturer when the model name already starts with it
                    val deviceName = if (model.startsWith(manufacturer, false)) {
                        model.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    } else {
                        manufacturer.replaceFirstChar { it.uppercase(Locale.ROOT) } + " " + model
                    }
                    // The leading blank lines put the app info below the space where the user
                    // types; that line holds the user id, a comma, and the device name with a
                    // platform suffix.
                    val text = StringBuilder("\n\n\n\n\nApp info:\n")
                        .append(userId).append(", ")
                        .append(deviceName).append("_Android_1.1.9")
                        .toString()
                    intent.putExtra("android.intent.extra.TEXT", text)
                    val chooser = Intent.createChooser(intent, "App for request")
                    // startActivity is called on supportManager.application rather than on an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK when starting from a
                    // non-Activity context.
                    chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        supportManager.application.startActivity(chooser)
                    } catch (e: Exception) {
                        // A failed launch is only logged; the state is not changed and the user
                        // sees no error.
                        e.printStackTrace()
                    }
                }
                return
            }

            is SignInClick -> {
                tracking.analytics.trackClick(
                    eventName = "click_sign_in",
                    screenName = "profile"
                )
                return
            }

            is StoreClick -> {
                tracking.analytics.trackClick(
                    eventName = "click_store",
                    screenName = "profile"
                )
                return
            }

            ScrollAction.Up -> {
                mainScrollActionsEventBus.send(MainScrollEvent.SCROLLED_UP)
                return
            }

            ScrollAction.Down -> {
                mainScrollActionsEventBus.send(MainScrollEvent.SCROLLED_DOWN)
                return
            }

            else -> {}
        }
    }
}

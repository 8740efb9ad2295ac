package appscreen

import com.briroto.video.ui.AppScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The app screen's start: once it runs, the screen is initialized. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AppScreenInitTask(viewModel: AppScreenViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.isInitialized = true
}

/** Keeps the deep link that reached the app in the app screen's state until it is opened. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AppScreenObserveTask(viewModel: AppScreenViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.deepLinksManager.deepLink.collect { uri -> viewModel.setState { copy(deepLink = uri) } }
}

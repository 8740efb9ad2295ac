package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState

/**
 * The gifts screen's watching-bonus section: the minutes watched, each level with its coins, title and status,
 * and the claim button (ScreenActionHandler kind 26) unless the config is being loaded again; after a claim,
 * the dialog with the coins it paid, whose OK clears it (kind 28), loads the config again (kind 29) and tells
 * the host that the dialog closed (kind 27: the gifts screen reads the coins again).
 */
object SecondaryInfoView {
    @JvmStatic fun render(viewModel: ProgressViewModel, modifier: Modifier3?, composer: Composer, changed: Int) {
        val state = viewModel.stateHolder.state.collectAsState().value
        val claim = ScreenActionHandler(0, viewModel, ProgressViewModel::class.java, "claim", "claim()V", 0, 26)
        val clearClaim = ScreenActionHandler(0, viewModel, ProgressViewModel::class.java, "onDialogDismissed", "onDialogDismissed()V", 0, 28)
        val reload = ScreenActionHandler(0, viewModel, ProgressViewModel::class.java, "reload", "reload()V", 0, 29)
        val dismissed = ScreenActionHandler(0, viewModel, ProgressViewModel::class.java, "onDismiss", "onDismiss()V", 0, 27)
        Column(modifier ?: Modifier3) {
            Text("${state.config.watchedMinutes} min")
            for (level in state.config.levels) {
                Row {
                    Text("+${level.bonus}")
                    Text(level.title)
                    Text(level.status.toString())
                }
            }
            TextButton(onClick = { claim.invoke() }, enabled = !state.isReloading) { Text("Claim") }
        }
        val bonus = state.claimedBonus
        if (bonus != null) {
            emitNode("AlertDialog", Modifier3) {
                Text("+$bonus")
                TextButton(onClick = { clearClaim.invoke(); reload.invoke(); dismissed.invoke() }) { Text("OK") }
            }
        }
    }
}

/**
 * The gifts screen's rewarded-ad button (GiftsState.adButtonComponent): once its ad offer is loaded,
 * the app's watch-ad button (ContentLambda2 kind 2), whose press starts the view model's
 * request (ScreenActionHandler kind 0) unless an error is shown; a failure shows as an error dialog
 * that kind 1 dismisses.
 */
object OfferView {
    @JvmStatic fun render(viewModel: ScreenViewModel, modifier: Modifier3?, composer: Composer, changed: Int) {
        val state = viewModel.store.state.collectAsState().value
        val press = ScreenActionHandler(0, viewModel, ScreenViewModel::class.java, "onClick", "onClick()V", 0, 0)
        val dismiss = ScreenActionHandler(0, viewModel, ScreenViewModel::class.java, "dismissError", "dismissError()V", 0, 1)
        val ad = state.ad as? WatchNextAd
        if (ad != null) ContentLambda2(2, ad, { press.invoke() }).invoke(composer, 0)
        if (state.error != null) ei9.j(dismiss, composer, 0)
    }
}

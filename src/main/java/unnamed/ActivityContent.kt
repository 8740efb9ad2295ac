package unnamed

import androidx.lifecycle.ViewModelLazy
import com.briroto.video.ui.AppActivity
import com.briroto.video.ui.TopLevelActivityScreen

/**
 * The activity's content that ContentLambda2 (kind 4) composes under the app state and movie impression tracker
 * locals: the top-level screen with the activity's view model (the same one that its viewModels delegate gives, as
 * both read the activity's view model store). Moves in with AppActivity.
 */
class ActivityContent(@JvmField val activity: AppActivity, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
            val viewModel = ViewModelLazy(
                AppViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory },
                { activity.defaultViewModelCreationExtras }
            ).value
            TopLevelActivityScreen(viewModel)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

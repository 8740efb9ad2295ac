// Stand-in for the Google Mobile Ads (next-gen) SDK's native ad asset views, under the names package unnamed gives
// them: the AdChoices overlay and the media view. Neither draws anything.
package unnamed

import android.content.Context
import android.widget.FrameLayout

class AdChoicesOverlay(context: Context) : FrameLayout(context)

class MediaViewImpl(context: Context) : FrameLayout(context)

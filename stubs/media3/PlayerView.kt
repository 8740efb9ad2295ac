// Stand-in for Media3's PlayerView: a frame holding a video surface and a subtitle view, showing the player's cues; renders no video.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import unnamed.Player
import unnamed.SubtitleCues

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val surfaceView = SurfaceView(context)
    private val subtitleView = SubtitleView(context)
    private val cueListener = object : Player.Listener {
        override fun onCues(cues: SubtitleCues) {
            subtitleView.setCues(cues.cues)
        }
    }

    var player: Player? = null
        set(value) {
            if (field === value) return
            field?.listeners?.remove(cueListener)
            field = value
            value?.listeners?.add(cueListener)
            subtitleView.setCues(value?.cueGroup?.cues ?: emptyList())
        }

    /** How the video fits the view (0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom). */
    var resizeMode = 0

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getSubtitleView(): SubtitleView? = subtitleView

    fun getVideoSurfaceView(): View? = surfaceView
}

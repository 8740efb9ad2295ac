/*
 * Function with two behaviours chosen at construction, where source, target and input change
 * meaning per variant, as the casts show. Variant 0 places each measured item's placeables into a
 * placement scope. It mirrors positions along the main axis when flag is set and adds packedValue
 * to every offset. Any other variant inflates a PlayerView inside an Activity, binds the
 * controller's player, and styles the subtitles and sets their text size from packedValue. It then
 * adds a layout listener to the video surface and returns the inflated view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutMapper implements Function1 {
    public final int variant;
    public final Object source;
    public final boolean flag;
    /**
     * Variant 0 uses this as a packed offset added to each placement; the other variant uses it as
     * a text-unit value for subtitle size.
     */
    public final long packedValue;
    public final Object target;

    public LayoutMapper(Object source, boolean flag, long packedValue, Object target, int variant) {
        this.variant = variant;
        this.source = source;
        this.flag = flag;
        this.packedValue = packedValue;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int variant = this.variant;
        Object target = this.target;
        long packedValue = this.packedValue;
        boolean flag = this.flag;
        Object source = this.source;
        switch (variant) {
            case 0:
                {
                    ArrayList items = (ArrayList) source;
                    PlacementSession session = (PlacementSession) target;
                    PlacementScope scope = (PlacementScope) input;
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        MeasuredItem item = (MeasuredItem) items.get(i);
                        // Called once for each item, before any of its placeables are placed.
                        session.invalidator.attach();
                        boolean vertical = item.vertical;
                        // Integer.MIN_VALUE marks an item whose position has not been set; placing
                        // such an item fails here.
                        if (item.mainAxisLayoutSize == Integer.MIN_VALUE) {
                            Checks.throwIllegalArgument("position() should be called first");
                        }
                        List placeables = item.placeables;
                        int placeableCount = placeables.size();
                        for (int index = 0; index < placeableCount; index++) {
                            Placeable placeable = (Placeable) placeables.get(index);
                            if (vertical) {
                                int height = placeable.height;
                            } else {
                                int width = placeable.width;
                            }
                            // The offset packs x in the high 32 bits and y in the low 32 bits,
                            // which is how the shifts and masks below read and rebuild it.
                            long offset = item.offset;
                            item.animator.onPlaced(index, item.key);
                            // For a vertical item, x is kept and y becomes mainAxisLayoutSize − y
                            // − height. For a horizontal item, x becomes mainAxisLayoutSize − x −
                            // width and y is kept. Example: horizontal, layout size 100, x 10,
                            // width 20 gives x 70.
                            if (flag) {
                                // mirror the position along the main axis
                                int x;
                                if (vertical) {
                                    x = (int) (offset >> 32);
                                } else {
                                    x = item.mainAxisLayoutSize - (int) (offset >> 32) - (vertical ? placeable.height : placeable.width);
                                }
                                offset = (vertical ? item.mainAxisLayoutSize - (int) (offset & 0xffffffffL) - (vertical ? placeable.height : placeable.width)
                                        : (int) (offset & 0xffffffffL)) & 0xffffffffL | (long) x << 32;
                            }
                            // The final position is the offset, mirrored when flag is set, plus
                            // packedValue.
                            PlacementScope.place(scope, placeable, Offsets.plus(offset, packedValue));
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    VideoPlayerController holder = (VideoPlayerController) source;
                    View.OnLayoutChangeListener listener = (View.OnLayoutChangeListener) target;
                    Context context = (Context) input;
                    context.getClass();
                    // The context must be an Activity and the inflated root must be a PlayerView,
                    // or the casts throw ClassCastException.
                    View view = ((Activity) context).getLayoutInflater().inflate(2131558534, null);
                    view.getClass();
                    PlayerView playerView = (PlayerView) view;
                    playerView.setPlayer(holder.player);
                    if (flag) {
                        playerView.setResizeMode(4);
                        playerView.setClipToOutline(true);
                    }
                    CaptionStyle style = new CaptionStyle(-1, 0, 0, 2, -16777216, null);
                    SubtitleView subtitleView = playerView.getSubtitleView();
                    if (subtitleView != null) {
                        subtitleView.setStyle(style);
                    }
                    // Each subtitle step is skipped silently when the player has no subtitle view.
                    SubtitleView subtitleViewForSize = playerView.getSubtitleView();
                    if (subtitleViewForSize != null) {
                        float textSize = TextUnits.value(packedValue);
                        Context subtitleContext = subtitleViewForSize.getContext();
                        // Falls back to system resources when the subtitle view has no context.
                        Resources resources = subtitleContext == null ? Resources.getSystem() : subtitleContext.getResources();
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the value is scaled by the
                        // display's scaled density; for example, 14 at density 2 gives 28 pixels.
                        float applyDimension = TypedValue.applyDimension(2, textSize, resources.getDisplayMetrics());
                        subtitleViewForSize.defaultTextSizeType = 2;
                        subtitleViewForSize.defaultTextSize = applyDimension;
                        // The size fields are written directly, so updateOutput is needed to apply
                        // them.
                        subtitleViewForSize.updateOutput();
                    }
                    View videoSurfaceView = playerView.getVideoSurfaceView();
                    if (videoSurfaceView != null) {
                        // The listener is added to the video surface view, not to the PlayerView,
                        // and nothing is added when there is no surface.
                        videoSurfaceView.addOnLayoutChangeListener(listener);
                    }
                    return view;
                }
        }
    }
}

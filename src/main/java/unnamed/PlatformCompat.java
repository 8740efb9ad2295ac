/*
 * Static helpers over Android graphics, text shaping, job scheduling, media metrics, scroll
 * capture and surface APIs. Each forwards its arguments to a single framework call, fixing some
 * values as noted, and adds no checks of its own.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.LogSessionId;
import android.view.AttachedSurfaceControl;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.SurfaceControl;
import android.view.textclassifier.TextSelection;

public abstract class PlatformCompat {

    /**
     * An offset of zero in both directions leaves content where it is, giving an effect with no
     * visible shift.
     */
    public static RenderEffect emptyRenderEffect() {
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static Font firstGlyphFont(final PositionedGlyphs positionedGlyphs) {
        // Index 0 picks the font of the first shaped glyph only.
        return positionedGlyphs.getFont(0);
    }

    public static Font.Builder newFontBuilder(final Font font) {
        return new Font.Builder(font);
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(final android.view.View captureView, final Rect rect, final Point point, final ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(captureView, rect, point, scrollCaptureCallback);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(final Paint paint) {
        // Shapes a single space: start 0 and count 1 for both the text and its context, no x or y
        // offset, and false so the run is left-to-right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static void setExpedited(final JobInfo.Builder builder) {
        // This helper always sets the flag to true and has no way to clear it.
        builder.setExpedited(true);
    }

    public static void setIncludeTextClassification(final TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static void setRenderEffect(final RenderNode renderNode, final RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static boolean isNoneSession(final LogSessionId logSessionId) {
        // Uses equals rather than identity, so any id equal to the NONE constant matches.
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static void applyTransactionOnDraw(final AttachedSurfaceControl attachedSurfaceControl, final SurfaceControl.Transaction transaction) {
        // The transaction is applied along with the surface's next drawn frame rather than
        // immediately.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }
}

/*
 * Lazily creates and caches one Android EdgeEffect per edge for overscroll, each tinted with the
 * same color. createEdgeEffect uses the platform effect on API 31 and later and a LegacyEdgeEffect
 * before that. It then sizes the effect from the packed size field, swapping the axes for left and
 * right edges. The static helpers report whether an effect is still animating or stretched and
 * treat a missing effect as neither.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectHolder {
    public EdgeEffect leftEffect;
    public EdgeEffect topEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect bottomEffect;
    public EdgeEffect leftAbsorbEffect;
    public EdgeEffect rightAbsorbEffect;
    public final int color;
    public EdgeEffect topAbsorbEffect;
    /**
     * Zero means no size is known yet; effects created while it is zero keep their default size.
     */
    public long size;
    public EdgeEffect bottomAbsorbEffect;
    public final Context context;

    public EdgeEffectHolder(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0L;
    }

    public static boolean isAnimating(EdgeEffect effect) {
        // A null effect counts as not animating, so callers may pass an edge whose effect was
        // never created.
        return effect == null ? false : !effect.isFinished();
    }

    public static boolean isStretched(EdgeEffect effect) {
        if (effect == null) {
            return false;
        }

        // Stretch distance is only reported from API 31 on.
        float distance;
        if (Build.VERSION.SDK_INT >= 31) {
            distance = EdgeEffectCompat.getDistance(effect);
        } else {
            distance = 0.0F;
        }

        return distance != 0.0F;
    }

    public final EdgeEffect createEdgeEffect(Orientation orientation) {
        EdgeEffect effect;
        if (Build.VERSION.SDK_INT >= 31) {
            effect = EdgeEffectCompat.create(this.context);
        } else {
            effect = new LegacyEdgeEffect(this.context);
        }

        effect.setColor(this.color);
        if (!SizeUtils.sizeEquals(this.size, 0L)) {
            // size packs the width in the high 32 bits and the height in the low 32 bits
            long size = this.size;
            // With width 400 and height 200, size is 400L << 32 | 200. A Vertical effect gets
            // setSize(400, 200), while a Horizontal one gets setSize(200, 400) because left and
            // right edges run along the height.
            if (orientation == Orientation.Vertical) {
                effect.setSize((int)(size >> 32), (int)(size & 4294967295L));
                return effect;
            }

            effect.setSize((int)(size & 4294967295L), (int)(size >> 32));
        }

        return effect;
    }

    /**
     * Top and bottom use Vertical; left and right use Horizontal. Each effect is created once, so
     * later changes to size do not resize an existing effect.
     */
    public final EdgeEffect getLeftEffect() {
        EdgeEffect effect = this.leftEffect;
        if (effect == null) {
            effect = this.createEdgeEffect(Orientation.Horizontal);
            this.leftEffect = effect;
        }

        return effect;
    }

    public final EdgeEffect getRightEffect() {
        EdgeEffect effect = this.rightEffect;
        if (effect == null) {
            effect = this.createEdgeEffect(Orientation.Horizontal);
            this.rightEffect = effect;
        }

        return effect;
    }

    public final EdgeEffect getTopEffect() {
        EdgeEffect effect = this.topEffect;
        if (effect == null) {
            effect = this.createEdgeEffect(Orientation.Vertical);
            this.topEffect = effect;
        }

        return effect;
    }

    public final EdgeEffect getBottomEffect() {
        EdgeEffect effect = this.bottomEffect;
        if (effect == null) {
            effect = this.createEdgeEffect(Orientation.Vertical);
            this.bottomEffect = effect;
        }

        return effect;
    }
}

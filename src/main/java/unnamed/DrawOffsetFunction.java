/*
 * Draws one of three shapes on a CanvasScope: a line along the top edge, a line along the left
 * edge, or a rounded bar starting at the origin. Points and sizes are packed into a long, with x
 * or width in the high 32 bits and y or height in the low 32 bits. The canvas size is unpacked the
 * same way. In the line modes fraction is a length passed through toPx, and in the bar mode it is
 * a share of the canvas width.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawOffsetFunction implements Function1 {
    public final int mode;
    public final float fraction;
    public final long packedOffset;

    /**
     * This constructor always selects mode 2, which invoke() draws as the bar.
     */
    public DrawOffsetFunction(long packedOffset, float fraction) {
        this.mode = 2;
        this.packedOffset = packedOffset;
        this.fraction = fraction;
    }

    /**
     * Any mode other than 0 or 1 also draws the bar.
     */
    public DrawOffsetFunction(float fraction, int mode, long packedOffset) {
        this.mode = mode;
        this.fraction = fraction;
        this.packedOffset = packedOffset;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.mode) {
            case 0: {
                // horizontal line across the top edge
                CanvasScope scope = (CanvasScope)arg;
                float strokeWidth = scope.toPx(this.fraction);
                // Placing the line at half the stroke width keeps the stroke inside the canvas:
                // with a 4 px stroke the line sits at y = 2 and covers y from 0 to 4.
                float startY = scope.toPx(this.fraction) / 2.0F;
                // The mask keeps the sign bits of the low float from spilling into the high half
                // that holds x.
                long start = (((long)Float.floatToRawIntBits(0.0F)) << 32) | (((long)Float.floatToRawIntBits(startY)) & 4294967295L);
                // The high 32 bits of the size hold the width, so the line runs across the full
                // width.
                float width = Float.intBitsToFloat(((int)(scope.getSize() >> 32)));
                float endY = scope.toPx(this.fraction) / 2.0F;
                long end = (((long)Float.floatToRawIntBits(width)) << 32) | (((long)Float.floatToRawIntBits(endY)) & 4294967295L);
                CanvasScope.drawLineDefault(scope, this.packedOffset, start, end, strokeWidth, 0, 496);
                return Unit.INSTANCE;
            }
            case 1: {
                // vertical line along the left edge
                CanvasScope scope = (CanvasScope)arg;
                float strokeWidth = scope.toPx(this.fraction);
                long start = (((long)Float.floatToRawIntBits(scope.toPx(this.fraction) / 2.0F)) << 32) | (((long)Float.floatToRawIntBits(0.0F)) & 4294967295L);
                float endX = scope.toPx(this.fraction) / 2.0F;
                // The low 32 bits of the size hold the height, so this line runs the full height
                // at x equal to half the stroke.
                float height = Float.intBitsToFloat(((int)(scope.getSize() & 4294967295L)));
                long end = (((long)Float.floatToRawIntBits(endX)) << 32) | (((long)Float.floatToRawIntBits(height)) & 4294967295L);
                CanvasScope.drawLineDefault(scope, this.packedOffset, start, end, strokeWidth, 0, 496);
                return Unit.INSTANCE;
            }
            default: {
                CanvasScope scope = (CanvasScope)arg;
                long zeroBits = Float.floatToRawIntBits(0.0F);
                long topLeft = (((long)Float.floatToRawIntBits(0.0F)) & 4294967295L) | (zeroBits << 32);
                // The width is a share of the canvas width: fraction 0.25 on a 400 px wide canvas
                // gives a 100 px bar.
                float width = Float.intBitsToFloat(((int)(scope.getSize() >> 32))) * this.fraction;
                // The bar height is toPx(4f), and toPx(2f) is used as the corner radius on both
                // axes.
                float height = scope.toPx(4f);
                long size = (((long)Float.floatToRawIntBits(width)) << 32) | (((long)Float.floatToRawIntBits(height)) & 4294967295L);
                float radiusX = scope.toPx(2f);
                float radiusY = scope.toPx(2f);
                long cornerRadius = (((long)Float.floatToRawIntBits(radiusX)) << 32) | (((long)Float.floatToRawIntBits(radiusY)) & 4294967295L);
                FillStyle fill = FillStyle.INSTANCE;
                scope.drawRoundedRect(this.packedOffset, topLeft, size, cornerRadius, fill);
                return Unit.INSTANCE;
            }
        }
    }
}

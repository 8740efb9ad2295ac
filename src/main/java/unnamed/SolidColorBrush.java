/*
 * Brush that paints a single packed long color. It scales the color's alpha by the requested
 * opacity and clears any shader left on the draw scope.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColorBrush extends Brush {
    public final long color;

    public SolidColorBrush(long color) {
        this.color = color;
    }

    @Override
    public final void applyTo(float alpha, long size, DrawScope2 drawScope) {
        drawScope.setAlpha(1.0F);
        long color = this.color;
        if (alpha != 1.0F) {
            // The opacity goes into the color, and the scope's own alpha is reset to 1. For
            // example, a color with alpha 0.8 drawn at alpha 0.5 ends with alpha 0.4.
            color = Color.copyWithAlpha(color, Color.getAlpha(color) * alpha);
        }

        drawScope.setColor(color);
        // A leftover shader is removed so that the solid color is what gets drawn.
        if ((Shader) drawScope.shader != null) {
            drawScope.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SolidColorBrush)) {
            return false;
        } else {
            long otherColor = ((SolidColorBrush)other).color;
            long ownColor = this.color;
            return Color.areEqual(ownColor, otherColor);
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + Color.describe(this.color) + ")";
    }
}

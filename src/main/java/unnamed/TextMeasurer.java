/*
 * Measures the intrinsic width of a text for a paint and a text direction, caching three results:
 * boring-layout metrics, a copy of the text without non-metric spans, and the final width.
 * getWidth drives the other two. It prefers the width from the boring metrics, falls back to
 * Layout.getDesiredWidth over the stripped text, and then adds 0.5 of slack when letter spacing
 * applies.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public float cachedWidth;
    public CharSequence ellipsizedText;
    public final TextPaint paint;
    public BoringLayout.Metrics ss_metrics;
    public boolean ss_metricsComputed;
    public final CharSequence text;
    public final int textDirection;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = i;
        // NaN marks the width as not yet computed, because 0 is a valid width.
        float f = Float.NaN;
        this.cachedWidth = Float.NaN;
        this.spareWidth = f;
    }

    public final BoringLayout.Metrics getMetrics() {
        // A separate flag is needed because null is a valid cached answer for text that is not
        // boring.
        if (!this.ss_metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirectionResolver.resolve(this.textDirection);
            int i = Build.VERSION.SDK_INT;
            CharSequence charSequence = this.text;
            TextPaint textPaint = this.paint;
            // From API 33 the direction heuristic goes to BoringMetricsApi33. Older versions
            // return null for right-to-left text; otherwise they call BoringLayout.isBoring
            // without a reusable metrics object.
            this.ss_metrics = i >= 33 ? BoringMetricsApi33.isBoring(charSequence, textPaint, heuristic) : !heuristic.isRtl(charSequence, 0, charSequence.length()) ? BoringLayout.isBoring(charSequence, textPaint, null) : null;
            this.ss_metricsComputed = true;
        }
        return this.ss_metrics;
    }

    // Text with every span removed that does not affect metrics.
    public final CharSequence getEllipsizedText() {
        CharSequence charSequence = this.ellipsizedText;
        if (charSequence == null) {
            charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                if (SerializationUtils.hasSpan(spanned, CharacterStyle.class)) {
                    int length = charSequence.length();
                    CharacterStyle[] spans = (CharacterStyle[]) spanned.getSpans(0, length, CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        SpannableString spannableString = null;
                        for (CharacterStyle characterStyle : spans) {
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                // The copy is made only when the first non-metric span turns up,
                                // so text whose spans all affect metrics stays the original
                                // object.
                                if (spannableString == null) {
                                    spannableString = new SpannableString(charSequence);
                                }
                                spannableString.removeSpan(characterStyle);
                            }
                        }
                        if (spannableString != null) {
                            charSequence = spannableString;
                        }
                    }
                }
            }
            // The result is cached even when it is the original text, so the span scan runs at
            // most once.
            this.ellipsizedText = charSequence;
            return charSequence;
        }
        charSequence.getClass();
        return charSequence;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // metrics.width is an int; -1 stands for missing metrics and sends the method down the
        // desired-width path.
        float f = metrics != null ? metrics.width : -1;
        TextPaint textPaint = this.paint;
        if (f < 0.0f) {
            int length = getEllipsizedText().length();
            // Rounding up removes fractional widths, e.g. 40.2 becomes 41.
            f = (float) Math.ceil(Layout.getDesiredWidth(getEllipsizedText(), 0, length, textPaint));
        }
        // Zero width gets no slack. Otherwise, letter-spacing spans in the text, or a nonzero
        // letter spacing on the paint, add 0.5, so 41 becomes 41.5.
        if (f != 0.0f) {
            CharSequence charSequence = this.text;
            if ((charSequence instanceof Spanned) && (SerializationUtils.hasSpan((Spanned) charSequence, LetterSpacingPxSpan.class) || SerializationUtils.hasSpan((Spanned) charSequence, LetterSpacingEmSpan.class))) {
                f += 0.5f;
            } else if (textPaint.getLetterSpacing() != 0.0f) {
                f += 0.5f;
            }
        }
        // Once stored, this value is returned by later calls without measuring again.
        this.cachedWidth = f;
        return f;
    }

    public float spareWidth;
}

/*
 * Builds, once at class load, one shared set of colour viewing parameters in DEFAULT_VIEWING;
 * instances are immutable holders read through public fields. The static block maps the white
 * point through XYZ_TO_RGB, derives a clamped discount, per-channel factors, a luminance factor fl
 * and background terms, then passes them to the constructor.
 */
package unnamed;

public final class CamViewingConditions {
    public static final CamViewingConditions DEFAULT_VIEWING;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float surroundFactor;
    public final float colorfulnessFactor;
    public final float[] rgbFactors;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        float[] whitePoint = SharedUtils.WHITE_POINT;
        float adaptingLuminance = (float) (SharedUtils.getLabEpsilonCube() * 63.66197723675813 / 100.0);
        float[][] matrix = SharedUtils.XYZ_TO_RGB;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        float rW = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
        float[] row1 = matrix[1];
        float gW = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
        float[] row2 = matrix[2];
        float bW = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
        float discount = (1.0f - ((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        double discountValue = discount;
        // The discount is clamped to [0, 1] before it weights the channel factors.
        if (discountValue > 1.0) {
            discount = 1.0f;
        } else if (discountValue < 0.0) {
            discount = 0.0f;
        }
        // Each factor blends 100 over the white's channel response with 1, weighted by the
        // discount: discount 1 and rW = 100 give 1.0, and discount 0 gives 1 for every channel.
        float[] rgbD = {
                100.0f / rW * discount + 1.0f - discount,
                100.0f / gW * discount + 1.0f - discount,
                100.0f / bW * discount + 1.0f - discount};
        // With adapting luminance L and k = 1/(5L + 1), fl mixes a cube-root term and k^4*L; for L
        // = 0, k is 1, both terms vanish and fl is 0.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * ((float) Math.cbrt(adaptingLuminance * 5.0)) + k4 * adaptingLuminance;
        float n = SharedUtils.getLabEpsilonCube() / whitePoint[1];
        double nValue = n;
        float z = ((float) Math.sqrt(nValue)) + 1.48f;
        float nbb = 0.725f / ((float) Math.pow(nValue, 0.2));
        float[] rgbAFactors = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        float red = rgbAFactors[0];
        float green = rgbAFactors[1];
        float blue = rgbAFactors[2];
        // Each adapted channel x is compressed as 400x/(x + 27.13), which stays below 400 for
        // positive x.
        float[] rgbA = {red * 400.0f / (red + 27.13f), green * 400.0f / (green + 27.13f), 400.0f * blue / (blue + 27.13f)};
        float weightedSum = rgbA[0] * 2.0f + rgbA[1];
        float aw = (rgbA[2] * 0.05f + weightedSum) * nbb;
        // n becomes backgroundRatio, aw becomes achromaticResponse, nbb fills both nbb and ncb,
        // and flRoot is fl to the power 0.25.
        DEFAULT_VIEWING = new CamViewingConditions(n, aw, nbb, nbb, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public CamViewingConditions(float backgroundRatio, float achromaticResponse, float nbb, float ncb, float surroundFactor, float colorfulnessFactor, float[] rgbFactors, float fl, float flRoot, float z) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundFactor = surroundFactor;
        this.colorfulnessFactor = colorfulnessFactor;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}

// Stand-in for the Google Mobile Ads (next-gen) SDK's Open Measurement JSON helpers.
package ads_mobile_sdk;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {}

    /** Two objects are equal when both are absent or they print the same. */
    public static boolean isEqual(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.toString().equals(second.toString());
    }
}

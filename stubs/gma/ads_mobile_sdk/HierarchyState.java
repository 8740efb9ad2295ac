// Stand-in for the Google Mobile Ads (next-gen) SDK's Open Measurement state: the view hierarchy last published.
package ads_mobile_sdk;

import org.json.JSONObject;

public class HierarchyState {
    public JSONObject lastJson;
}

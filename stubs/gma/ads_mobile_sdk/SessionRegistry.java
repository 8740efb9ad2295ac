// Stand-in for the Google Mobile Ads (next-gen) SDK's Open Measurement registry of the ad sessions that are open.
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.Collection;

public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    public final Collection sessions = new ArrayList<AdSession>();

    private SessionRegistry() {}
}

// Stand-in for the Google Mobile Ads (next-gen) SDK's Open Measurement ad session.
package ads_mobile_sdk;

public class AdSession {
    public final String id;
    public final SessionPublisher publisher;

    public AdSession(String id, SessionPublisher publisher) {
        this.id = id;
        this.publisher = publisher;
    }
}

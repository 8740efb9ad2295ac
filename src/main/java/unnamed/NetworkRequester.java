/*
 * Declares asynchronous request operations in Kotlin suspend style: each request method takes a
 * continuation last and returns its result as Object. The two static $default helpers stand in for
 * Kotlin default arguments, reading bits of mask to decide which arguments to replace before
 * calling the full method.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface NetworkRequester {
    Object requestByIndex(int index, long value, ads_mobile_sdk.j5 continuation);

    Object requestByName(String name, Map headers, Continuation continuation);

    Object requestUrl(URL url, Continuation continuation);

    Object requestUrlWithOptions(URL url, RequestPayload payload, Map headers, boolean flag, Continuation continuation) throws MalformedURLException;

    Object requestUrlWithMode(URL url, ads_mobile_sdk.mm0 mode, Continuation continuation) throws MalformedURLException;

    static Object requestUrlWithOptions$default(NetworkRequester requester, URL url, Map headers, Continuation continuation, int mask) throws MalformedURLException {
        if((mask & 4) != 0) {
            headers = null;
        }

        // Payload is always null and flag always false here; only bit 4 of mask is read.
        return requester.requestUrlWithOptions(url, null, headers, false, continuation);
    }

    Object requestWithCallback(ads_mobile_sdk.e01 request, RequestPayload payload, ads_mobile_sdk.zz1 continuation);

    Object requestWithConfig(ads_mobile_sdk.hc1 continuation);

    Object requestWithOptions(ads_mobile_sdk.e01 request, RequestPayload payload, Map headers, boolean flag, Continuation continuation);

    static Object requestWithOptions$default(NetworkRequester requester, ads_mobile_sdk.e01 request, RequestPayload payload, Map headers, Continuation continuation, int mask) {
        if((mask & 2) != 0) {
            payload = null;
        }

        if((mask & 4) != 0) {
            headers = null;
        }

        // Bit 2 nulls the payload, bit 4 nulls the headers, and bit 8 turns flag false; for
        // example, mask 6 passes null, null, true and mask 14 passes null, null, false.
        return requester.requestWithOptions(request, payload, headers, (mask & 8) == 0, continuation);
    }

    void setCallback(RequestObserver observer);

    void setListener(ads_mobile_sdk.fs listener);
}

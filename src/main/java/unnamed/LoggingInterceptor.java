package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

/**
 * Logs each call's endpoint, request body, and either the response body or the error along with
 * the elapsed seconds. The response itself is returned unchanged.
 */
public final class LoggingInterceptor implements Interceptor {

    public final FlexibleWrapper logger;

    public LoggingInterceptor(FlexibleWrapper flexibleWrapper) {
        this.logger = flexibleWrapper;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.e;
        // The endpoint name comes from the last URL path segment and is empty when the path has
        // none.
        String lastSegment = (String) CollectionsKt.lastOrNull(request.a.f);
        String endpoint;
        if (lastSegment != null) {
            endpoint = StringsKt.removePrefix(lastSegment, "demand-");
        } else {
            endpoint = "";
        }
        String requestText = "";
        // Failures while serializing the request body are swallowed, and the request text is then
        // logged as empty.
        try {
            RequestBody requestBody = request.d_2;
            if (requestBody != null) {
                SegmentedBuffer requestBuffer = new SegmentedBuffer();
                requestBody.writeTo(requestBuffer);
                requestText = requestBuffer.readUtf8();
            } else {
                requestText = "";
            }
        } catch (Exception unused) {
        }
        Response response;
        try {
            response = ((RealInterceptorChain) chain).proceed(request);
        } catch (Exception e2) {
            // Cancelled calls are not reported.
            if (((e2 instanceof StreamResetException) && ((StreamResetException) e2).a == ErrorCode.CANCEL) || ((e2 instanceof IOException) && realChain.a.q)) {
                throw e2;
            }
            // Other failures are logged as errors and then rethrown unchanged to the caller.
            this.logger.logPurchase(endpoint, requestText, e2.toString(), true, null);
            throw e2;
        }
        // The timestamp difference is divided by 1000.0; a difference of 1500 becomes 1.5.
        double d = (response.m - response.l) / 1000.0d;
        String responseText = "";
        try {
            Headers headers = response.f;
            ResponseBody responseBody = response.g;
            if (responseBody != null) {
                BufferedInput source = responseBody.source();
                // The whole body is buffered so it can be logged. The clones below leave the
                // buffered bytes in place for the caller to read.
                source.request(Long.MAX_VALUE);
                SegmentedBuffer buffer = source.getBuffer();
                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    GzipInput gzip = new GzipInput(buffer.clone());
                    try {
                        buffer = new SegmentedBuffer();
                        buffer.writeAll(gzip);
                    } catch (Throwable th) {
                        // If decompression fails, the gzip source is closed with the failure
                        // attached before the failure is rethrown.
                        DirectBootUtils.closeWithCause(gzip, th);
                        throw th;
                    }
                    gzip.close();
                }
                MediaType type = responseBody.contentType();
                Charset utf8 = Charsets.UTF_8;
                if (type != null) {
                    // The content type's charset is used when it declares one; otherwise UTF-8.
                    utf8 = type.charset(utf8);
                    if (utf8 == null) {
                        utf8 = Charsets.UTF_8;
                    }
                }
                responseText = buffer.clone().readString(utf8);
            }
        } catch (Exception e) {
            // After a parse failure this entry is written, and the entry below still follows with
            // empty response text.
            this.logger.logPurchase(endpoint, requestText, "Failed parse response: " + e, true, Double.valueOf(d));
        }
        this.logger.logPurchase(endpoint, requestText, responseText, !response.q, Double.valueOf(d));
        return response;
    }
}

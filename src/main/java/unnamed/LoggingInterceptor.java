/*
 * An OkHttp interceptor that captures each call's request body and response body as text. It
 * passes them, with the endpoint name and the duration, to the logger's logPurchase. The request
 * body is read before the call proceeds. The response body is read from a clone of the source's
 * buffer, so the body returned to the caller can still be consumed. A call that fails is logged as
 * an error and rethrown, unless it was cancelled; cancelled calls are rethrown without logging.
 */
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
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class LoggingInterceptor implements Interceptor {

    public final FlexibleWrapper logger;

    public LoggingInterceptor(FlexibleWrapper flexibleWrapper) {
        this.logger = flexibleWrapper;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        // The endpoint is the last path segment with a leading "demand-" removed. For example,
        // /v1/demand-bid gives "bid". A URL with no path segments leaves the endpoint empty.
        String lastSegment = (String) CollectionsKt.lastOrNull(request.url().pathSegments());
        String endpoint;
        if (lastSegment != null) {
            endpoint = StringsKt.removePrefix(lastSegment, "demand-");
        } else {
            endpoint = "";
        }
        String requestText = "";
        // Any failure while reading the request body is ignored, and requestText stays empty.
        try {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer requestBuffer = new Buffer();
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
            if (((e2 instanceof StreamResetException) && ((StreamResetException) e2).errorCode == ErrorCode.CANCEL) || ((e2 instanceof IOException) && realChain.call().isCanceled())) {
                throw e2;
            }
            // Other failures are logged with the exception text in place of a response, the error
            // flag set and no duration.
            this.logger.logPurchase(endpoint, requestText, e2.toString(), true, null);
            throw e2;
        }
        // The duration is in seconds, taken from the send and receive timestamps. For example,
        // timestamps 1250 ms apart give 1.25.
        double d = (response.receivedResponseAtMillis() - response.sentRequestAtMillis()) / 1000.0d;
        String responseText = "";
        try {
            Headers headers = response.headers();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE buffers the whole body. The body is then read from
                // copies of that buffer, not from the source itself.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    // A gzip body is decompressed from a clone, which leaves the buffered original
                    // untouched.
                    GzipSource gzip = new GzipSource(buffer.clone());
                    try {
                        buffer = new Buffer();
                        buffer.writeAll(gzip);
                    } catch (Throwable th) {
                        // This closes the gzip source and still rethrows the original throwable.
                        kotlin.io.CloseableKt.closeFinally(gzip, th);
                        throw th;
                    }
                    gzip.close();
                }
                MediaType type = responseBody.contentType();
                Charset utf8 = Charsets.UTF_8;
                if (type != null) {
                    // A charset named in Content-Type takes priority. UTF-8 is used when there is
                    // no content type or it names no charset.
                    utf8 = type.charset(utf8);
                    if (utf8 == null) {
                        utf8 = Charsets.UTF_8;
                    }
                }
                responseText = buffer.clone().readString(utf8);
            }
        } catch (Exception e) {
            // A parse failure is logged here. The log call below still runs afterwards, with
            // responseText empty.
            this.logger.logPurchase(endpoint, requestText, "Failed parse response: " + e, true, Double.valueOf(d));
        }
        // The error flag is set for any response that OkHttp does not count as successful, that
        // is, any status outside 200–299.
        this.logger.logPurchase(endpoint, requestText, responseText, !response.isSuccessful(), Double.valueOf(d));
        return response;
    }
}

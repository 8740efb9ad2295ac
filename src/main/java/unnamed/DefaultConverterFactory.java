/*
 * Turns Retrofit bodies to and from values without a format, by the kind set at construction. Each
 * converter method checks the kind and then the declared type, and returns null for any type it
 * does not take, which makes Retrofit ask the next factory in its list.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converters that need no format. Kind 0 comes first in the list: raw bodies pass through, and a
 * Unit or Void result drops the body. Kind 1 reads and writes plain strings.
 */
public final class DefaultConverterFactory extends Converter.Factory {
    private static final MediaType TEXT = MediaType.get("text/plain; charset=UTF-8");
    public final int kind;

    public DefaultConverterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (kind == 0) {
            if (type == ResponseBody.class) {
                // Buffers the whole body into memory, so the returned body can still be read after
                // the network one is closed.
                return body -> ResponseBody.create(body.contentType(), body.bytes());
            }
            if (type == Unit.class) {
                return body -> {
                    // Closing the unread body frees its connection; its content is dropped.
                    body.close();
                    return Unit.INSTANCE;
                };
            }
            if (type == Void.class) {
                return body -> {
                    body.close();
                    return null;
                };
            }
            return null;
        }
        // Any kind other than 0 reaches this point, not only kind 1.
        if (type == String.class) {
            return ResponseBody::string;
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (kind == 0 && type == RequestBody.class) {
            return (Converter<RequestBody, RequestBody>) value -> value;
        }
        if (kind == 1 && type == String.class) {
            // Encodes the string as UTF-8 plain text.
            return (Converter<String, RequestBody>) value -> RequestBody.create(value, TEXT);
        }
        return null;
    }
}

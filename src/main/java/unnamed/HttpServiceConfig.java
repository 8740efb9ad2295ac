/*
 * Builds one Retrofit in the constructor from a given HTTP client, base URL, converter and
 * call-adapter factory lists and callback executor. The lookup methods below pass their questions
 * to that Retrofit, so the converters, adapters and endpoint URLs they return all come from the
 * same setup that the public fields show.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The finished setup of the API client: HTTP client, base URL, converter and call adapter
 * factories (tried in list order) and the executor that callbacks run on.
 */
public final class HttpServiceConfig {
    public final OkHttpClient client;
    public final HttpUrl baseUrl;
    public final List<Converter.Factory> converterFactories;
    public final List<CallAdapter.Factory> callAdapterFactories;
    public final Executor callbackExecutor;
    private final Retrofit retrofit;

    /**
     * The lists arrive raw and unchecked; the loops below cast each element to its factory type,
     * so an element of any other type fails there with a ClassCastException.
     */
    public HttpServiceConfig(OkHttpClient client, HttpUrl baseUrl, List converterFactories, List callAdapterFactories, Executor callbackExecutor) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
        // The factories look converters up through a Retrofit; it holds the same lists, in order.
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl).callbackExecutor(callbackExecutor);
        for (Converter.Factory factory : this.converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : this.callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        // Retrofit adds its own built-in factories around these lists, so lookups may also be
        // answered by those.
        this.retrofit = builder.build();
    }

    /**
     * Resolves relative to the base URL: with base path /v1/, "movies" gives /v1/movies, but with
     * base path /v1 it gives /movies; the result is null when no valid URL comes out.
     */
    public HttpUrl endpointUrl(String endpoint) {
        return baseUrl.resolve(endpoint);
    }

    /**
     * Each factory is asked in list order and the first converter offered is returned; Retrofit
     * throws IllegalArgumentException when none fits.
     */
    public <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        return retrofit.requestBodyConverter(type, parameterAnnotations, methodAnnotations);
    }

    public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
        return retrofit.responseBodyConverter(type, annotations);
    }

    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        return retrofit.callAdapter(returnType, annotations);
    }
}

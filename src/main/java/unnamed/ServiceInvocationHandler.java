/*
 * Turns calls on a proxied API interface into HTTP POST requests on an OkHttp client. invoke keeps
 * one ServiceMethod per Method, built on its first call. ServiceMethod reads the @Endpoint path,
 * finds the @Payload parameter and takes converters from the config. Each later call builds a
 * fresh request wrapped in an EndpointCall. Suspending members, whose last parameter is a
 * Continuation, are awaited through Retrofit's Kotlin extensions; the others hand the call to a
 * call adapter, whose response type chose the converter. An EndpointCall can be started once, and
 * a cancel works whether it comes before or after the OkHttp call exists.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.Continuation;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.KotlinExtensions;
import retrofit2.Response;

/**
 * Carries out the calls of an API interface: each member annotated with @Endpoint is a POST to
 * the endpoint under the base URL, with its @Payload parameter as the JSON body. A suspending
 * member awaits the response body; any other member returns its call through a call adapter.
 */
public final class ServiceInvocationHandler implements InvocationHandler {
    private final HttpServiceConfig config;
    /**
     * Parsed methods are cached so annotations and converters are read once per method; if two
     * threads race on a first call, each builds one and the later put replaces the earlier.
     */
    private final Map<Method, ServiceMethod> methods = new ConcurrentHashMap<>();

    public ServiceInvocationHandler(HttpServiceConfig config) {
        this.config = config;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object's own methods, such as equals, hashCode and toString, run on the handler itself
        // rather than being treated as endpoints.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        ServiceMethod serviceMethod = methods.get(method);
        if (serviceMethod == null) {
            serviceMethod = new ServiceMethod(config, method);
            methods.put(method, serviceMethod);
        }
        // The proxy passes null args for a member without parameters, so an empty array is used
        // instead, keeping the payload and continuation lookups uniform.
        return serviceMethod.invoke(args != null ? args : new Object[0]);
    }

    private static final class ServiceMethod {
        private final HttpServiceConfig config;
        private final Method method;
        private final String endpoint;
        private final int payloadIndex;
        private final boolean suspending;
        private final Converter<Object, RequestBody> bodyConverter;
        private final Converter<ResponseBody, Object> responseConverter;
        private final CallAdapter<Object, Object> callAdapter;

        @SuppressWarnings("unchecked")
        ServiceMethod(HttpServiceConfig config, Method method) {
            this.config = config;
            this.method = method;
            Endpoint endpointAnnotation = method.getAnnotation(Endpoint.class);
            // Every proxied member must carry @Endpoint; without it, the first call to that member
            // fails with IllegalArgumentException.
            if (endpointAnnotation == null) {
                throw new IllegalArgumentException("No @Endpoint on " + method.getDeclaringClass().getName() + "." + method.getName());
            }
            this.endpoint = endpointAnnotation.value();
            Type[] parameterTypes = method.getGenericParameterTypes();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            int count = parameterTypes.length;
            // A Kotlin suspend function compiles to a Java method whose last parameter is a
            // Continuation, which is how suspending members are recognized here.
            this.suspending = count > 0 && rawType(parameterTypes[count - 1]) == Continuation.class;
            int payload = -1;
            // The continuation parameter is skipped; if several parameters carry @Payload, the
            // last one wins, e.g. annotations on parameters 0 and 2 give payloadIndex 2.
            for (int i = 0; i < (suspending ? count - 1 : count); i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof Payload) {
                        payload = i;
                    }
                }
            }
            this.payloadIndex = payload;
            this.bodyConverter = payload < 0 ? null
                    : (Converter<Object, RequestBody>) (Converter<?, RequestBody>) config.requestBodyConverter(parameterTypes[payload], parameterAnnotations[payload], method.getAnnotations());
            Type responseType;
            if (suspending) {
                // Continuation<? super T>: T is the member's result type.
                Type argument = ((ParameterizedType) parameterTypes[count - 1]).getActualTypeArguments()[0];
                // For Continuation<? super T> the lower bound is T, e.g. Continuation<? super
                // AdGiftConfig> yields AdGiftConfig as the type the converter must produce.
                if (argument instanceof WildcardType) {
                    argument = ((WildcardType) argument).getLowerBounds()[0];
                }
                responseType = argument;
                this.callAdapter = null;
            } else {
                // Non-suspending members need an adapter from the config for their return type,
                // and the adapter's responseType decides which converter reads the body.
                this.callAdapter = (CallAdapter<Object, Object>) config.callAdapter(method.getGenericReturnType(), method.getAnnotations());
                responseType = callAdapter.responseType();
            }
            this.responseConverter = (Converter<ResponseBody, Object>) (Converter<ResponseBody, ?>) config.responseBodyConverter(responseType, method.getAnnotations());
        }

        @SuppressWarnings("unchecked")
        Object invoke(Object[] args) throws Throwable {
            EndpointCall<Object> call;
            try {
                // Without a payload an empty body with no media type is posted, because the
                // builder's post needs a body.
                RequestBody body = payloadIndex < 0
                        ? RequestBody.create(new byte[0], (MediaType) null)
                        : bodyConverter.convert(args[payloadIndex]);
                Request request = new Request.Builder().url(config.endpointUrl(endpoint)).post(body).build();
                call = new EndpointCall<>(config.client, request, responseConverter);
            } catch (Exception e) {
                // Failures while building the request reach a suspending caller through its
                // continuation rather than being thrown straight out of the proxy call.
                if (suspending) {
                    return KotlinExtensions.suspendAndThrow(e, (Continuation<?>) args[args.length - 1]);
                }
                throw e;
            }
            if (suspending) {
                // await enqueues the call and resumes the continuation with the converted body, or
                // with an exception when the call fails.
                return KotlinExtensions.await(call, (Continuation<Object>) args[args.length - 1]);
            }
            return callAdapter.adapt(call);
        }

        private static Class<?> rawType(Type type) {
            if (type instanceof Class) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            }
            return Object.class;
        }
    }

    /** One HTTP exchange on the OkHttp client, its body read by the response converter. */
    static final class EndpointCall<T> implements Call<T> {
        private final OkHttpClient client;
        private final Request request;
        private final Converter<ResponseBody, T> converter;
        private okhttp3.Call rawCall;
        private boolean executed;
        private volatile boolean canceled;

        EndpointCall(OkHttpClient client, Request request, Converter<ResponseBody, T> converter) {
            this.client = client;
            this.request = request;
            this.converter = converter;
        }

        /**
         * The OkHttp call is created lazily; a cancel that arrived before creation is applied at
         * once so it is not lost.
         */
        private synchronized okhttp3.Call rawCall() {
            if (rawCall == null) {
                rawCall = client.newCall(request);
                if (canceled) {
                    rawCall.cancel();
                }
            }
            return rawCall;
        }

        /**
         * executed is set under the lock so a second execute or enqueue throws
         * IllegalStateException; rawCall() takes the lock again on its own.
         */
        private okhttp3.Call start() {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
            }
            return rawCall();
        }

        @Override
        public Response<T> execute() throws IOException {
            return parse(start().execute());
        }

        @Override
        public void enqueue(Callback<T> callback) {
            start().enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    callback.onFailure(EndpointCall.this, e);
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response rawResponse) {
                    Response<T> response;
                    try {
                        // A converter failure is sent to onFailure, so the callback gets exactly
                        // one of its two methods.
                        response = parse(rawResponse);
                    } catch (Throwable t) {
                        callback.onFailure(EndpointCall.this, t);
                        return;
                    }
                    callback.onResponse(EndpointCall.this, response);
                }
            });
        }

        private Response<T> parse(okhttp3.Response rawResponse) throws IOException {
            ResponseBody body = rawResponse.body();
            try {
                // For non-2xx codes the body is read fully into memory so the error body stays
                // readable after the close in finally.
                if (!rawResponse.isSuccessful()) {
                    ResponseBody errorBody = ResponseBody.create(body.contentType(), body.bytes());
                    return Response.error(errorBody, rawResponse);
                }
                // 204 and 205 responses have no content, so success is returned with a null body
                // without running the converter.
                if (rawResponse.code() == 204 || rawResponse.code() == 205) {
                    return Response.success(null, rawResponse);
                }
                return Response.success(converter.convert(body), rawResponse);
            } finally {
                body.close();
            }
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            // The flag is set before rawCall is read, so a raw call created afterwards sees it in
            // rawCall() and cancels itself.
            canceled = true;
            okhttp3.Call call;
            synchronized (this) {
                call = rawCall;
            }
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            if (canceled) {
                return true;
            }
            synchronized (this) {
                return rawCall != null && rawCall.isCanceled();
            }
        }

        @Override
        public Call<T> clone() {
            // A clone starts with fresh executed and canceled state and shares only the client,
            // request and converter.
            return new EndpointCall<>(client, request, converter);
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Timeout timeout() {
            // Reading the timeout creates the raw call if needed, without executing it.
            return rawCall().timeout();
        }
    }
}

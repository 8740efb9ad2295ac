/*
 * Supplies a Retrofit client's default call-adapter and converter factories: one adapter factory
 * bound to the given executor, and no converters. That factory takes only parameterized Call
 * return types, reports the call's type argument as the response type, and wraps each call with
 * the executor in an ExecutorCall. The executor is captured once per factory and shared by every
 * call it adapts.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * The factories that every API client gets after its own: a Call result is handed back as is,
 * its callbacks delivered on the callback executor.
 */
public final class PlatformSupport {

    public List<CallAdapter.Factory> callAdapterFactories(Executor callbackExecutor) {
        return Collections.singletonList(new ExecutorCallAdapterFactory(callbackExecutor));
    }

    public List<retrofit2.Converter.Factory> converterFactories() {
        return Collections.emptyList();
    }

    static final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
        private final Executor executor;

        ExecutorCallAdapterFactory(Executor executor) {
            this.executor = executor;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null makes Retrofit ask the next factory; a raw Call with no type argument
            // is declined too, since no response type can be read from it.
            if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // Takes the upper bound of the first type argument, so Call<? extends Number> gives
            // Number as the type the body is converted to.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Call<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<?> adapt(Call<Object> call) {
                    return new ExecutorCall<>(executor, call);
                }
            };
        }
    }
}

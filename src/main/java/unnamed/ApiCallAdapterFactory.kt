package unnamed

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The API client's own call adapters, placed before the platform's. DemandApi's return types are
 * all served by the platform's adapters, so this one declines each type it is asked about.
 */
class ApiCallAdapterFactory(private val logger: FlexibleWrapper, private val kind: Int) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}

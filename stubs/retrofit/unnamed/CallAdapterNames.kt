// Stand-in names for Retrofit's call adapter and call as the decompiled code names them (the types are Retrofit's own).
package unnamed

typealias CallResponseAdapter = retrofit2.CallAdapter<Any?, Any>

typealias RemoteCall = retrofit2.Call<Any?>

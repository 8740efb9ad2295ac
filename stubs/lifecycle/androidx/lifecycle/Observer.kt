// Stand-in for androidx.lifecycle's LiveData Observer (lifecycle-livedata-core, an Android library): told each new value.
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}

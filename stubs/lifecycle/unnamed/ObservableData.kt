// Stand-in for androidx.lifecycle's LiveData as the merged runnables name it: a value with observers; a value
// posted from any thread waits in pendingData until the posted runnable (TaskRunnable2 kind 13) sets it.
package unnamed

import androidx.lifecycle.Observer

open class ObservableData {
    @JvmField val dataLock = Any()
    @JvmField @Volatile var pendingData: Any? = NOT_SET
    @JvmField var value: Any? = NOT_SET
    private val observers = mutableListOf<Observer<Any?>>()

    fun observeForever(observer: Observer<Any?>) {
        observers.add(observer)
        if (value !== NOT_SET) observer.onChanged(value)
    }

    /** Sets the value and tells every observer. */
    open fun setValue(newValue: Any?) {
        value = newValue
        observers.toList().forEach { it.onChanged(newValue) }
    }

    companion object {
        @JvmField val NOT_SET = Any()
    }
}

// Stand-in for AppLovin's shaded OkHttp: a call, the listener of its events and the factory of listeners.
package com.applovin.shadow.okhttp3

interface Call

abstract class EventListener {
    fun interface Factory {
        fun create(call: Call): EventListener
    }
}

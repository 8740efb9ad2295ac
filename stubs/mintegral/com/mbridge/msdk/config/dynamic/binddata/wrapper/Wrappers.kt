// Stand-in for the Mintegral (Mbridge) SDK: a data-binding wrapper (d) and the call that binds a value to a key (a.c).
package com.mbridge.msdk.config.dynamic.binddata.wrapper

class d {
    private val bound = HashMap<String, Any?>()

    fun get(key: String): Any? = synchronized(bound) { bound[key] }

    internal fun bind(key: String, value: Any?) = synchronized(bound) { bound[key] = value }
}

class a {
    companion object {
        @JvmStatic
        fun c(wrapper: d, key: String, value: Any?) = wrapper.bind(key, value)
    }
}

// Stand-in for the Vungle SDK's internal ad loader (j) and its load-completion step (i.a): keeps the payload that
// a successful response brought.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.model.i3
import com.vungle.ads.internal.network.o

open class j {
    @Volatile
    var loaded: i3? = null
}

class i {
    companion object {
        @JvmStatic
        fun a(loader: j, payload: i3, response: o) {
            if (response.code in 200..299) loader.loaded = payload
        }
    }
}

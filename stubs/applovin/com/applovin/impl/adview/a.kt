// Stand-in for AppLovin MAX's internal ad-view controller: records the events its web content sends.
package com.applovin.impl.adview

import com.applovin.impl.Recorder

class a : Recorder() {
    companion object {
        @JvmStatic
        fun n(controller: a, event: String, params: String) = controller.record("$event($params)")
    }
}

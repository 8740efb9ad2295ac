// Stand-in for the Vungle SDK's internal asset downloader (k), download request (h) and listener (d): nothing is
// downloaded, so every request ends in an error.
package com.vungle.ads.internal.downloader

interface d {
    fun onError(request: h, message: String)
}

class h(val url: String) {
    companion object {
        @JvmStatic
        fun a(downloader: k, request: h, listener: d) {
            listener.onError(request, "Downloads are not available")
        }
    }
}

class k

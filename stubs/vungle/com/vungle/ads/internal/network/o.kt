// Stand-in for the Vungle SDK's internal network response.
package com.vungle.ads.internal.network

class o(val code: Int)

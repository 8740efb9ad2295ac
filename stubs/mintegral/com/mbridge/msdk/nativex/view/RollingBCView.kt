// Stand-in for the Mintegral (Mbridge) SDK: the rolling (paged) native ad view.
package com.mbridge.msdk.nativex.view

import android.content.Context
import unnamed.RollingPager

class RollingBCView(context: Context) : RollingPager(context)

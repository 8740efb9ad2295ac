// Stand-in for Facebook Audience Network: the view a native ad's media plays in; it plays nothing.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

open class MediaView(context: Context) : FrameLayout(context)

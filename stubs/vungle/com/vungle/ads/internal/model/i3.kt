// Stand-in for the Vungle SDK's internal ad payload.
package com.vungle.ads.internal.model

class i3(val placementId: String)

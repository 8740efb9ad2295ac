package support

import android.app.Application

/** What the support request needs: the application, from which the mail app is started. */
class SupportManager(@JvmField val application: Application)

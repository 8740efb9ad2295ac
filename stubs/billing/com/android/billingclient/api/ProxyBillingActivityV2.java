// Stand-in for Play Billing: ProxyBillingActivityV2, the activity that hands a flow's result back to its receiver.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Where the external-link flow's result goes. */
    public ResultReceiver externalLinkReceiver;
}

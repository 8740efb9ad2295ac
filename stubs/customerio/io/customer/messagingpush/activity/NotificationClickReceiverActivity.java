// Stand-in for the Customer.io push SDK: the activity a push notification's tap opens; it hands the push's payload to
// the SDK's message processor (which tracks the open and starts the deep link's or the app's activity) and finishes.
package io.customer.messagingpush.activity;

import android.app.Activity;
import android.os.Bundle;
import unnamed.CacheKeyHolder;
import unnamed.PushComponentsKt;
import unnamed.PushPayload;

public class NotificationClickReceiverActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushPayload payload = getIntent().getParcelableExtra("CIO_NotificationPayloadExtras");
        if (payload != null) {
            PushComponentsKt.pushComponents(CacheKeyHolder.instance).processor.handleOpenedPush(this, payload);
        }
        finish();
    }
}

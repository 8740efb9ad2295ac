// Stand-in for the Customer.io push SDK: the activity a push notification's tap opens; it has nothing to show.
package io.customer.messagingpush.activity;

import android.app.Activity;
import android.os.Bundle;

public class NotificationClickReceiverActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

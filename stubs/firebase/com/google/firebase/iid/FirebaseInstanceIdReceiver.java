// Stand-in for Firebase's FirebaseInstanceIdReceiver: the receiver of the platform's message broadcast. It hands the
// message, under the messaging service's action, to the messaging intent processor (TypedHolder.handleIntent), which
// starts the app's messaging service with it.
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.google.firebase.messaging.FirebaseMessagingService;
import unnamed.TypedHolder;

public final class FirebaseInstanceIdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent message = new Intent(intent).setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setComponent(null);
        new TypedHolder(context, 1).handleIntent(message);
    }
}

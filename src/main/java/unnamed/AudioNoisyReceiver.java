/*
 * Listens for the system broadcast that audio output is about to become noisy and posts the
 * reaction to a Handler, so it runs on that handler's thread and not inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final AudioBecomingNoisyManager controller;
    public final Handler dispatcher;
    public final AudioCallback callback;

    public AudioNoisyReceiver(AudioBecomingNoisyManager source, Handler queue, AudioCallback callback) {
        this.controller = source;
        this.dispatcher = queue;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // Every other broadcast action is ignored. The runnable is given this receiver,
            // together with kind 10.
            dispatcher.post(new TaskRunnable(this, 10));
        }
    }
}

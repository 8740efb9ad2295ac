/*
 * Acts on a PlaybackHolder only if that holder is still its repository's activeHolder and a
 * ViewHost is present. In that case it marks the host started and posts a HandlerEventTask
 * carrying delayMs to the host's handler; a stale holder is ignored.
 */
package unnamed;

import android.os.Handler;

public final class StartPlaybackCallback implements ObjectAction {
    public final long delayMs;

    public StartPlaybackCallback(long delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public final void invoke(Object object) {
        PlaybackHolder holder = (PlaybackHolder) object;
        UIRepository repository = holder.repository;
        if (holder == repository.activeHolder) {
            ValueHolder2 hostHolder = repository.valueHolder;
            if (hostHolder != null) {
                ViewHost viewHost = (ViewHost) hostHolder.value;
                viewHost.started = true;
                HandlerHolder handlerHolder = viewHost.handlerHolder;
                Handler handler = (Handler) handlerHolder.handler;
                // started is already set even when there is no Handler, in which case nothing is
                // posted. The delay travels inside the task rather than through postDelayed.
                if (handler != null) {
                    handler.post(new HandlerEventTask(handlerHolder, this.delayMs));
                }
            }
        }
    }
}

/*
 * Sends message 2 to a PlaybackLoop's handler when either its primary flag or its fallback flag is
 * set.
 */
package unnamed;

public final class FlushHelper {
    public final PlaybackLoop target;

    public FlushHelper(PlaybackLoop target) {
        this.target = target;
    }

    public final void flush() {
        PlaybackLoop owner = this.target;

        if (owner.primaryEnabled) {
            owner.listener.getClass();
        } else if (!owner.fallbackEnabled) {
            return;
        }

        owner.handler.sendMessage(2);
    }
}

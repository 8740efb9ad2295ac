/*
 * Defers a call on a com.applovin.impl.k4 instance to whichever thread runs it. The action number
 * fixed at construction chooses one of three static k4 methods.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.k4 player;

    public ActionRunnable(com.applovin.impl.k4 player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void run() {
        com.applovin.impl.k4 player = this.player;
        // Action 0 calls k4.b and action 1 calls k4.d. Every other value, negative ones included,
        // falls through to k4.e.
        switch (this.action) {
            case 0:
                com.applovin.impl.k4.b(player);
                return;
            case 1:
                com.applovin.impl.k4.d(player);
                return;
            default:
                com.applovin.impl.k4.e(player);
                return;
        }
    }
}

package unnamed;

import android.os.Process;

/**
 * Un thread con prioridad baja.
 */
public final class PriorityThread extends Thread {

    /**
     * Valor de prioridad.
     */
    public final int priority;

    /**
     * @param target el runnable del thread.
     */
    public PriorityThread(Runnable target) {
        // Thread name is fixed; priority is applied in run.
        super(target, "fonts-androidx");
        this.priority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        // Set from the new thread itself, so the caller's priority is untouched.
        Process.setThreadPriority(this.priority);
        super.run();
    }

}

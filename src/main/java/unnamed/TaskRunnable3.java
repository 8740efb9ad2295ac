/*
 * A Runnable that acts by kind: kind 0 refreshes its owner, and any other kind applies every task
 * to the owner's state, marks the owner ready, then refreshes.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {
   public final int kind;
   public final TaskHost owner;

   public TaskRunnable3(TaskHost owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      TaskHost owner = this.owner;
      switch (kind) {
         case 0:
            owner.refresh();
            return;
         // Any kind other than 0 runs this branch; ready is set only after all tasks have been
         // applied.
         default:
            Task[] tasks = owner.tasks;
            int count = tasks.length;

            for(int index = 0; index < count; ++index) {
               Task task = tasks[index];
               task.apply(owner.state);
            }

            owner.ready = true;
            owner.refresh();
      }
   }
}

// Stand-in for the reportFullyDrawn action that androidx.activity's FullyDrawnReporter (TaskQueue) is built with.
package unnamed;

public interface ReportAction {
    void report();
}

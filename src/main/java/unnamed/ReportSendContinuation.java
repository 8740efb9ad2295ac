package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Once the settings are in, sends the cached crash reports of the holder's controller on its worker. */
public final class ReportSendContinuation implements SuccessContinuation {
    private final TypedHolder holder;

    public ReportSendContinuation(TypedHolder holder) {
        this.holder = holder;
    }

    @Override
    public Task then(Object settings) {
        CrashReportController controller = (CrashReportController) holder.second;
        return controller.reportingCoordinator.sendReports(null, controller.workers.commonExecutor);
    }
}

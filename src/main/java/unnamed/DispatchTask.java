/*
 * Runnable that carries one of two deferred jobs, chosen by the constructor used: delivering an
 * upload result to the request's ResponseListener, or finishing a wakeful intent through the
 * service held by a TokenRefresher. The three untyped slots hold different objects for each kind
 * and are cast back in run, so each kind must be built through its own constructor.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

import java.util.Map;

public final class DispatchTask implements Runnable {
    // 0: deliver a response to the request's listener; otherwise finish a wakeful service intent.
    public final int kind;
    public final Object first;
    public final int code;
    public final Object second;
    public final Cloneable third;

    /**
     * Kind 0: request, result code, exception and response bytes fill the slots for later
     * delivery.
     */
    public DispatchTask(UploadRequest request, int i, Exception exception, byte[] data, Map map) {
        super();
        this.kind = 0;
        this.first = request;
        this.code = i;
        this.second = exception;
        this.third = data;
    }

    /**
     * Kind 1: code is logged as the start id and passed to checkVersion on the service.
     */
    public DispatchTask(TokenRefresher refresher, int i, MeasurementLog logger, Intent intent) {
        super();
        this.kind = 1;
        this.first = refresher;
        this.code = i;
        this.second = logger;
        this.third = intent;
    }

    @Override
    public void run() {
        int kind = this.kind;
        Cloneable third = this.third;
        Object second = this.second;
        int code = this.code;
        Object first = this.first;
        switch (kind) {
            case 0: {
                UploadRequest request = (UploadRequest) first;
                Exception exception = (Exception) second;
                byte[] data = (byte[]) third;
                ((ResponseListener) request.listener).onResponse(code, exception, data);
                return;
            }
            default: {
                TokenRefresher refresher = (TokenRefresher) first;
                MeasurementLog logger = (MeasurementLog) second;
                Intent intent = (Intent) third;
                Service service = (Service) refresher.delegate;
                JobServiceCallbacks jobServiceController = (JobServiceCallbacks) service;
                // Nothing is logged or finished unless the service accepts this start id;
                // refresher.delegate must be a Service that also implements JobServiceCallbacks,
                // or the casts throw.
                if (jobServiceController.checkVersion(code)) {
                    logger.verbose.logValue(code, "Local AppMeasurementService processed last upload request. StartId");
                    MeasurementLog hostLogger = MeasurementHost.getInstance(service, null, null, null).logger;
                    MeasurementHost.checkInitialized(hostLogger);
                    hostLogger.verbose.log("Completed wakeful intent.");
                    jobServiceController.onIntentReceived(intent);
                }
                return;
            }
        }
    }
}

/*
 * Wraps one of four measurement operations as a MeasurementTask whose run() picks a service call
 * by kind. Each constructor sets kind together with a payload of the matching type, and run()
 * casts payload based on that pairing. A Bundle becomes a conditional user property stamped with
 * the inherited timestamp, and a BatchSource starts batch retrieval and upload. An Exception is
 * logged as health data about lost collection, and an event forwarder is installed as the event
 * interceptor. The client's service is read only when run() executes, not at construction.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class AnalyticsTask extends MeasurementTask {
    /**
     * The values are 0 for a Bundle, 1 for a BatchSource, 2 for an Exception and 3 for an event
     * forwarder; run() reaches 3 through its default branch.
     */
    public final int kind;
    public final Object payload;
    public final MeasurementClient handle;

    public AnalyticsTask(MeasurementClient client, Bundle bundle) {
        super(client, true);
        this.kind = 0;
        this.payload = bundle;
        Objects.requireNonNull(client);
        this.handle = client;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementService propertyService = this.handle.service;
                Objects.requireNonNull(propertyService);
                propertyService.setConditionalUserProperty((Bundle) this.payload, this.timestamp);
                break;
            case 1:
                MeasurementService batchService = this.handle.service;
                Objects.requireNonNull(batchService);
                BatchSource batchSource = (BatchSource) this.payload;
                batchService.retrieveAndUploadBatches(new BatchUploadCallback(this, batchSource));
                break;
            case 2:
                MeasurementService healthService = this.handle.service;
                Objects.requireNonNull(healthService);
                healthService.logHealthData(5, "Error with data collection. Data lost.", new ObjectWrapper((Exception) this.payload), new ObjectWrapper(null), new ObjectWrapper(null));
                break;
            default:
                MeasurementService interceptorService = this.handle.service;
                Objects.requireNonNull(interceptorService);
                interceptorService.setEventInterceptor((AppMeasurementEventForwarder) this.payload);
                break;
        }
    }

    public AnalyticsTask(MeasurementClient client, Exception exc) {
        // Only this constructor passes false to the superclass; the other three pass true.
        super(client, false);
        this.kind = 2;
        this.payload = exc;
        this.handle = client;
    }

    public AnalyticsTask(MeasurementClient client, BatchSource batchSource) {
        super(client, true);
        this.kind = 1;
        this.payload = batchSource;
        this.handle = client;
    }

    public AnalyticsTask(MeasurementClient client, AppMeasurementEventForwarder appMeasurementEventForwarder) {
        super(client, true);
        this.kind = 3;
        this.payload = appMeasurementEventForwarder;
        Objects.requireNonNull(client);
        this.handle = client;
    }
}

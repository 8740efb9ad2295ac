/*
 * Holds an AnalyticsLogger and an EventTracker; whatever the variant, both branches store the same
 * two fields.
 */
package unnamed;

public final class ServicePair {
    public final AnalyticsLogger service;
    public final EventTracker scheduler;

    public ServicePair(AnalyticsLogger service, EventTracker scheduler, int variant) {
        super();
        // Calling getClass() on a null service throws NullPointerException, so a null logger fails
        // construction; scheduler is stored without a check.
        service.getClass();
        switch (variant) {
            case 1:
                this.service = service;
                this.scheduler = scheduler;
                return;
            default:
                this.service = service;
                this.scheduler = scheduler;
                return;
        }
    }
}

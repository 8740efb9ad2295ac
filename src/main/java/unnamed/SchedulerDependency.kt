package unnamed

/** The scheduler that a ServicePairHolder holds second. */
interface SchedulerDependency

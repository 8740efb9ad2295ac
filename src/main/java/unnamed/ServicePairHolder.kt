package unnamed

/** A service with the scheduler it runs on. */
class ServicePairHolder(@JvmField val dependency: ServiceDependency, @JvmField val scheduler: SchedulerDependency)

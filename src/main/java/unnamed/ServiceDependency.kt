package unnamed

/** A service that a ServicePairHolder holds first. */
interface ServiceDependency

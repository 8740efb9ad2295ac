package unnamed

/** The full-access subscription offer that the coin store shows above its packages. */
interface FullAccessSubsComponent

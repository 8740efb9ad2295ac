package unnamed

/** What kind of operation is meant (DefaultOperation, the stateless default); no member is called on it. */
interface OperationMode

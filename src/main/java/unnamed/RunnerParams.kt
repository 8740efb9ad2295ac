package unnamed

/** What an AbstractRunner is run with; no member of it is read. */
interface RunnerParams

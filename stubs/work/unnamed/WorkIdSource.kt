// Stand-in for WorkManager's id generator: hands out ids (alarm ids, job ids) from counters kept in the work database.
package unnamed

import androidx.work.impl.WorkDatabase

class WorkIdSource(@JvmField val database: WorkDatabase)

// Stand-in for WorkManager's Room database: its work spec and preference data access objects.
package androidx.work.impl

abstract class WorkDatabase {
    abstract fun workSpecDao(): Any
    abstract fun preferenceDao(): unnamed.PreferenceDao
}

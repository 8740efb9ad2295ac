/*
 * Runs one of two jobs on an EventStore, picked by the task id given at construction, each inside
 * its own SQLite transaction. Id 0 reads every row of log_event_dropped and passes the cursor
 * through a QueryCallback to build a DroppedEventsReport, starting from an empty
 * MetricsReportBuilder. Any other id purges events older than the store's configured TTL. It first
 * counts the expired rows for each transport_name and records each count as dropped with reason
 * MESSAGE_TOO_OLD. Then it deletes those rows and returns how many were removed.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseTask implements CriticalSection {

    /**
     * Selects the job in execute: 0 builds the dropped-events report, and every other value runs
     * the expiry purge.
     */
    public final int taskId;
    public final EventStore database;

    public DatabaseTask(EventStore store, int task) {

        super();
        this.taskId = task;
        this.database = store;
    }

    @Override
    public final Object execute() {
        int taskId = this.taskId;
        EventStore store = this.database;

        switch (taskId) {
            case 0: {
                int workerType = DroppedEventsReport.DEFAULT_ID;

                int requestCode = 10;
                MetricsReportBuilder envelope = new MetricsReportBuilder(requestCode, false);
                envelope.header = null;
                ArrayList emptyList = new ArrayList<>();
                envelope.entries = emptyList;
                envelope.summary = null;
                envelope.name = "";

                String columnLogSource = "log_source";
                String columnReason = "reason";
                String columnDroppedCount = "events_dropped_count";
                String tableDropped = "log_event_dropped";
                String queryBuilder = "SELECT " + columnLogSource + ", " + columnReason + ", " + columnDroppedCount + " FROM " + tableDropped;

                HashMap accumulator = new HashMap();

                SQLiteDatabase db = store.getDatabase();
                // The transaction commits only when setTransactionSuccessful runs before
                // endTransaction. If the query or the reducer throws, the finally block ends the
                // transaction without it and SQLite rolls back.
                db.beginTransaction();

                try {
                    String[] emptyArgs = {};
                    Cursor cursor = db.rawQuery(queryBuilder, emptyArgs);
                    QueryCallback reducer = new QueryCallback(store, accumulator, envelope, 16);
                    DroppedEventsReport state = (DroppedEventsReport) EventStore.queryWith(cursor, reducer);
                    db.setTransactionSuccessful();

                    return state;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                // Expiry cutoff. For example, a clock reading of 1,000,000 ms and a TTL of 600,000
                // ms give 400,000, so only events stamped before 400,000 count as expired.
                long delayInterval = store.clock.currentTime() - store.config.eventTtlMs;
                String sql_GetDeleteExpiredEvents = "SELECT COUNT(*), " + "transport_name" + " FROM " + "events" + " WHERE " + "timestamp_ms" + " < ? GROUP BY " + "transport_name";

                SQLiteDatabase database_delete = store.getDatabase();
                database_delete.beginTransaction();

                try {
                    String timestamp_insert = String.valueOf(delayInterval);
                    String[] timestamp_find = {timestamp_insert};

                    Cursor cursor_delete = database_delete.rawQuery(sql_GetDeleteExpiredEvents, timestamp_find);

                    try {
                        while (cursor_delete.moveToNext()) {

                            int table = 0;
                            int eventsExpired = cursor_delete.getInt(table);

                            String selectTable = cursor_delete.getString(1);

                            // Column 0 holds COUNT(*) and column 1 the transport name, so each
                            // group adds one dropped record per transport.
                            store.recordDropped(eventsExpired, DropReason.MESSAGE_TOO_OLD, selectTable);
                        }

                    } finally {
                        cursor_delete.close();
                    }

                    String tableEvents = "events";
                    String fromEvents = "timestamp_ms" + " < ?";

                    // Uses the same cutoff argument and the same transaction as the counting query
                    // above.
                    int totalDeletedRows = database_delete.delete(tableEvents, fromEvents, timestamp_find);

                    database_delete.setTransactionSuccessful();
                    return totalDeletedRows;
                } finally {
                    database_delete.endTransaction();
                }
            }
        }
    }
}

// Stand-in for Firebase Crashlytics' user metadata (the keys map, the user id and their store on
// disk) and for Firebase Messaging's intent-processing task, with the members the app's code uses.
package unnamed

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Writes a session's user id and custom keys as JSON files under [rootDir]/sessionId/. */
class MetaDataStore(@JvmField val rootDir: File) {
    fun writeUserId(sessionId: String, userId: String?) {
        val json = JSONObject()
        json.put("userId", userId ?: JSONObject.NULL)
        write(sessionId, "user-data", json.toString())
    }

    fun writeKeyData(sessionId: String, keys: Map<String, String>, isInternal: Boolean) {
        write(sessionId, if (isInternal) "internal-keys" else "keys", JSONObject(keys).toString())
    }

    private fun write(sessionId: String, name: String, text: String) {
        val dir = File(rootDir, sessionId)
        dir.mkdirs()
        File(dir, name).writeText(text)
    }
}

/** A session's user id and key maps; a changed value is marked until it is written. */
class UserMetadata(@JvmField val sessionId: String, @JvmField val metaDataStore: MetaDataStore) {
    @JvmField
    val userId = AtomicMarkableReference<String?>(null, false)
}

/** One key map of [userMetadata] that is written to the store after it changes. */
class SerializableKeysMap(
    @JvmField val userMetadata: UserMetadata,
    @JvmField val isInternal: Boolean,
    maxEntryLength: Int
) {
    @JvmField
    val keysMap = AtomicMarkableReference(KeysMap(maxEntryLength), false)

    /** Holds the write that is queued and not yet run. */
    @JvmField
    val queuedSerializer = AtomicReference<Any?>(null)
}

/** An intent being processed by the messaging service; [completion] finishes it. */
class IntentProcessingTask(@JvmField val intent: Intent) {
    @JvmField
    val completion = TaskCompletionSource<Void?>()
}

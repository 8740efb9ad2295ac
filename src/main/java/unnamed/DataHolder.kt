/*
 * Holds four untyped slots, primary, secondary, host and flag, whose meaning depends on the
 * constructor that built the object, and each group of methods casts the slots to that
 * constructor's layout. The roles are a spatializer listener holder, matrix and list buffers, an
 * extractor sink that wraps type 3 tracks, a cached preference string, a disk cache entry editor,
 * a messaging auto-init setting, a change tracker over counters, and a feature cache read and
 * written as JSON files. A method called on an object built for another role fails its cast. File
 * loads and saves for the same store key share one lock from fileLocks, so a read never overlaps a
 * write and rename.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.json.JsonElement

class DataHolder : ExtractorSink {

  var primary: Any? = null

  var secondary: Any? = null

  var host: Any? = null

  /**
   * Per role: spatializer immersive level nonzero, editor closed, auto-init read, preference
   * string loaded, changes pending, a track other than type 3 or 5 seen, or the internal choice.
   */
  var flag: Boolean = false

  /** As a lazy prefetcher's parent: the scheduler its prefetch requests go to. */
  @JvmField var context: Any? = null

  /**
   * Wires the listener only when there is an audio manager and disabled is not true; otherwise
   * every slot is cleared. The calling thread must have a Looper, since Looper.myLooper() is
   * asserted non-null for the Handler that delivers callbacks.
   */
  constructor(context: Context?, runnable: Runnable, disabled: Boolean?) {
    val manager: AudioManager? = if (context == null) null else PlatformUtils.audioManager(context)
    if (manager != null && (disabled == null || !disabled)) {
      val spatializer = manager.spatializer
      primary = spatializer
      flag = spatializer.immersiveAudioLevel != 0
      val handler = Handler(Looper.myLooper()!!)
      secondary = handler
      val listener = SpatializerStateListener(runnable)
      host = listener
      spatializer.addOnSpatializerStateChangedListener(HandlerExecutor(handler, 0), listener)
      return
    }
    primary = null
    flag = false
    secondary = null
    host = null
  }

  /**
   * Kind 7 yields a lock object, two lists and flag true; any other value yields two 16-float
   * buffers and a TimedQueue.
   */
  constructor(i: Int, z: Boolean) {
    when (i) {
      7 -> {
        primary = Any()
        secondary = ArrayList<Any?>()
        host = ArrayList<Any?>()
        flag = true
        return
      }
      else -> {
        primary = FloatArray(16)
        secondary = FloatArray(16)
        host = TimedQueue(0.toByte(), 6)
        return
      }
    }
  }

  constructor(target: ExtractorSink, factory: ParserFactory) {
    primary = target
    secondary = factory
    host = SparseArray<TranscodingTrackOutput>()
  }

  constructor(store: PreferenceStore, key: String) {
    host = store
    Checks.notEmpty(key)
    primary = key
  }

  /**
   * The KeysMap capacity is 8192 when internal and 1024 otherwise, held unmarked in an
   * AtomicMarkableReference.
   */
  constructor(owner: UriHolder, internal: Boolean) {
    host = owner
    secondary = AtomicReference<Any?>(null)
    flag = internal
    val entry = KeysMap(if (internal) 8192 else 1024)
    primary = AtomicMarkableReference(entry, false)
  }

  constructor(cache: LruDiskCache, entry: LruEntry) {
    host = cache
    primary = entry
    // Two slots recording which entry files getEntryEditor has handed out for writing.
    secondary = BooleanArray(2)
  }

  constructor() {
  }

  /**
   * Runs under the cache lock. The edit is completed only if this is still the entry's current
   * editor, and the editor is then closed, so a second call throws.
   */
  fun edit(success: Boolean) {
    val cache = host as LruDiskCache
    synchronized(cache.lock) {
      if (flag) {
        throw IllegalStateException("editor is closed")
      }
      if ((primary as LruEntry).currentEditor == this) {
        LruDiskCache.completeEdit(cache, this, success)
      }
      flag = true
    }
  }

  /**
   * Marks the index as written and creates its dirty file; the index must be 0 or 1 to fit the
   * two-slot array.
   */
  fun getEntryEditor(index: Int): CachePath {
    val cache = host as LruDiskCache
    synchronized(cache.lock) {
      if (flag) {
        throw IllegalStateException("editor is closed")
      }
      (secondary as BooleanArray)[index] = true
      val file = (primary as LruEntry).dirtyFiles[index] as CachePath
      PlatformUtils.createFile(cache.fileSystem, file)
      return file
    }
  }

  /**
   * Returns null when there is no cache directory, no file, or an unreadable file. Only the file
   * read happens under the per-key lock; decoding the model happens after it is released.
   */
  fun loadFromFile(): CachedFeatures? {
    val format = Globals.json(SharedLambda(21))
    val locks = fileLocks
    val storeKey = host as String
    val serializer = SerializableFeaturesDataModel.serializer()
    val lock = locks.getOrPut(storeKey) { Any() }
    val element: JsonElement? = synchronized(lock) {
      val file = if (StorageDirs.simpleCacheDir == null) {
        null
      } else {
        val fgFolder = File(StorageDirs.simpleCacheDir, "GrowthBook-KMM")
        fgFolder.mkdirs()
        // Key "features.txt" and key "features" both map to features.txt.
        val proper = if (storeKey.endsWith(".txt", ignoreCase = true)) storeKey.dropLast(4) else storeKey
        File(fgFolder, proper + ".txt")
      }
      if (file != null && file.exists()) {
        try {
          format.decodeFromString(JsonElement.serializer(), FileIo.readText(file))
        } catch (e: Exception) {
          // An unreadable file is deleted, so the next load finds no file instead of failing
          // again.
          file.delete()
          null
        }
      } else {
        null
      }
    }
    val model = if (element == null) null else JsonFormat.decodeFromJsonElement(serializer, element)
    return if (model != null) FeatureModels.toCached(model) else null
  }

  // Returns per-entry changes since the last call: 1 = now active, 2 = now inactive, 0 = unchanged.
  fun computeChanges(): IntArray? {
    // Runs under this object's monitor, with host as the reused output buffer and secondary
    // holding each entry's last active state.
    synchronized(this) {
      if (!flag) {
        return null
      } else {
        var i = 0
        for (l in primary as LongArray) {
          // A counter above zero counts as active; for example 3 after a previous inactive state
          // gives 1, and the next call gives 0.
          val z = l > 0L
          val previous = secondary as BooleanArray
          val changes = host as IntArray
          if (z != previous[i]) {
            changes[i] = if (z) 1 else 2
          } else {
            changes[i] = 0
          }

          previous[i] = z
          i++
        }

        flag = false
        // A copy is returned, so the caller cannot change the buffer later calls reuse.
        return (host as IntArray).clone()
      }
    }
  }

  /**
   * Forwards to the wrapped sink, then, once a track other than type 3 or 5 was seen, marks every
   * transcoding output as ended.
   */
  override fun endTracks() {
    val outputs = host as SparseArray<*>
    (primary as ExtractorSink).endTracks()

    if (flag) {
      for (i in 0 until outputs.size()) {
        (outputs.valueAt(i) as TranscodingTrackOutput).tracksEnded = true
      }
    }
  }

  /**
   * Reads the setting once; with no stored or manifest value it subscribes a handler on the
   * dispatcher's default executor.
   */
  @Synchronized
  fun ensureInitialized() {
    if (flag) {
      return
    }
    secondary = readAutoInitFlag()
    if (secondary == null) {
      val handler = MultiHandler(24)
      val dispatcher = primary as EventDispatcher
      dispatcher.subscribe(dispatcher.defaultExecutor, handler)
    }
    flag = true
  }

  /**
   * A stored or manifest value wins; otherwise the app's default data-collection setting decides.
   */
  @Synchronized
  fun isAutoInitEnabled(): Boolean {
    ensureInitialized()
    val enabled = secondary as Boolean?
    return enabled ?: (host as FirebaseMessaging).app.isDataCollectionDefaultEnabled()
  }

  @Throws(IOException::class)
  fun saveToFile(cached: CachedFeatures) {
    val format = Globals.json(SharedLambda(21))
    val locks = fileLocks
    val storeKey = host as String
    val experimentsMap = cached.features
    val experimentsModelMap = experimentsMap?.mapValues { (_, feature) ->
      val defaultValue = feature.defaultValue?.let { ValueJson.toJsonElement(it) }
      val rules = feature.rules?.map { rule ->
        val forcedValue = rule.force
        // A missing forced value becomes AbsentValue, so it stays distinct from a present value.
        val force: OptionalValue = if (forcedValue == null) {
          AbsentValue
        } else {
          PresentValue(ValueJson.toJsonElement(forcedValue))
        }
        val variations = rule.variations?.map { ValueJson.toJsonElement(it) }
        val tracks = rule.tracks?.let { list ->
          ArrayList(list.map { track ->
            val result = track.result
            val resultModel = SerializableExperimentResult(
              result.inExperiment,
              result.variationId,
              ValueJson.toJsonElement(result.value),
              result.hashAttribute,
              result.hashValue,
              result.featureId,
              result.key,
              result.bucket,
              result.hashUsed,
              result.passthrough,
              result.name,
              result.stickyBucketUsed,
            )
            val experiment = track.experiment
            val experimentModel = SerializableExperiment(
              experiment.key,
              experiment.variations.map { ValueJson.toJsonElement(it) },
              experiment.namespace,
              experiment.hashAttribute,
              experiment.weights,
              experiment.active,
              experiment.coverage,
              experiment.condition,
              experiment.parentConditions,
              experiment.force,
              experiment.hashVersion,
              experiment.ranges,
              experiment.meta,
              experiment.filters,
              experiment.seed,
              experiment.name,
              experiment.phase,
              experiment.fallbackAttribute,
              experiment.disableStickyBucketing,
              experiment.bucketVersion,
              experiment.minBucketVersion,
            )
            val trackModel = SerializableTrack()
            trackModel.experiment = experimentModel
            trackModel.result = resultModel
            trackModel
          })
        }
        SerializableFeatureRule(
          rule.id,
          rule.condition,
          rule.parentConditions,
          rule.coverage,
          force,
          variations,
          rule.key,
          rule.weights,
          rule.namespace,
          rule.hashAttribute,
          rule.hashVersion,
          rule.range,
          rule.ranges,
          rule.meta,
          rule.filters,
          rule.seed,
          rule.name,
          rule.phase,
          rule.fallbackAttribute,
          rule.disableStickyBucketing,
          rule.bucketVersion,
          rule.minBucketVersion,
          tracks,
        )
      }
      SerializableFeature(defaultValue, rules)
    }

    val shmsG = SerializableFeaturesDataModel(
      experimentsModelMap,
      cached.encryptedFeatures,
      cached.savedGroups,
      cached.dateUpdated,
    )
    val serializer = SerializableFeaturesDataModel.serializer()
    val element = JsonElements.encode(JsonFormat, shmsG, serializer)
    val lock = locks.getOrPut(storeKey) { Any() }
    synchronized(lock) {
      // Same path rule as loadFromFile; without a cache directory nothing is written.
      val file = if (StorageDirs.simpleCacheDir == null) {
        null
      } else {
        val fgFolder = File(StorageDirs.simpleCacheDir, "GrowthBook-KMM")
        fgFolder.mkdirs()
        val proper = if (storeKey.endsWith(".txt", ignoreCase = true)) storeKey.dropLast(4) else storeKey
        File(fgFolder, proper + ".txt")
      }
      if (file != null) {
        // The temp file sits beside the target so the rename stays within one directory; on any
        // failure it is deleted and the exception rethrown.
        val tempFile = File(file.parent, file.name + ".tmp")

        val json = format.encodeToString(JsonElement.serializer(), element)
        try {
          FileIo.writeText(tempFile, json, Charsets.UTF_8)

          tempFile.renameTo(file)
        } catch (e: Exception) {
          tempFile.delete()
          throw e
        }
      }
    }
  }

  /**
   * Checks shared preferences first, then manifest meta-data; a missing package is ignored, and
   * null means neither source sets the value. checkNotDeleted runs first on the app.
   */
  fun readAutoInitFlag(): Boolean? {
    val application = (host as FirebaseMessaging).app

    application.checkNotDeleted()
    val context = application.applicationContext
    val storedAutoInit = context.getSharedPreferences("com.google.firebase.messaging", 0)
    if (storedAutoInit.contains("auto_init")) {
      return storedAutoInit.getBoolean("auto_init", false)
    }
    try {
      val packageManager: PackageManager? = context.packageManager
      if (packageManager != null) {
        val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        if (applicationInfo != null) {
          val bundle = applicationInfo.metaData
          if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
            return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
          }
        }
      }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return null
  }

  /**
   * Reads the preference once and caches the result, null included; later calls return the cache.
   */
  fun getStoredString(): String? {
    if (!flag) {
      flag = true
      val store = host as PreferenceStore
      val key = primary as String
      secondary = store.getPreferences().getString(key, null)
    }
    return secondary as String?
  }

  override fun setListener(qu: SeekInfo) {
    (primary as ExtractorSink).setListener(qu)
  }

  /**
   * apply writes in the background, so the cached copy is updated right away for getStoredString.
   */
  fun putStoredString(value: String?) {
    val editor = (host as PreferenceStore).getPreferences().edit()
    editor.putString(primary as String, value)
    editor.apply()
    secondary = value
  }

  /**
   * Any type other than 3 or 5 sets flag; each type 3 id is wrapped once and the same wrapper is
   * returned on later calls, while other types pass straight to the delegate.
   */
  override fun track(id: Int, type: Int): TrackSink {
    @Suppress("UNCHECKED_CAST")
    val outputs = host as SparseArray<TranscodingTrackOutput>
    val delegate = primary as ExtractorSink
    if (type != 3 && type != 5) {
      flag = true
    }
    if (type != 3) {
      return delegate.track(id, type)
    }
    val existing = outputs.get(id)
    if (existing != null) {
      return existing
    }
    val output = TranscodingTrackOutput(delegate.track(id, type), secondary as ParserFactory)
    outputs.put(id, output)
    return output
  }

  companion object {
    /**
     * One lock object per store key, shared by every instance.
     */
    private val fileLocks = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun computeTiltMatrix(rotationMatrix: FloatArray, R: FloatArray) {
      Matrix.setIdentityM(rotationMatrix, 0)
      val z = R[10]
      val x = R[8]
      val length = Math.sqrt((x * x + z * z).toDouble()).toFloat()
      val cosine = R[10] / length
      rotationMatrix[0] = cosine
      val sine = R[8]
      rotationMatrix[2] = sine / length
      rotationMatrix[8] = -sine / length
      rotationMatrix[10] = cosine
    }
  }
}

package unnamed

import java.io.IOException
import java.nio.channels.FileChannel
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Takes a number (a slider's or the player's value). */
interface DoubleValueSink {
    fun setValue(x: Double)
}

/** Gives a file's channel, or null when what it holds is not a file. */
interface FileChannelSource {
    @Throws(IOException::class)
    fun getChannel(): FileChannel?
}

/** An entry of an [ItemArray]. */
interface ArrayEntry

/** The entries of an [ItemArray] as its holder keeps them. */
class ArrayEntryImpl : ArrayEntry

/** Entries by index. */
interface ItemArray {
    fun get(index: Int): ArrayEntry
}

/** The API 28 and later form of what ValueHolder2's kind 9 holds, made for [kind]. */
class PlatformVariant(@JvmField val kind: Int)

/** The form before API 28 of what ValueHolder2's kind 9 holds. */
class LegacyVariant

/** A key of a [KeyedEntry]: keys are told apart by identity, several may share a [name]. */
class EntryKey(@JvmField val name: String)

/** What is kept under an [EntryKey]. */
class KeyedEntry(@JvmField val key: EntryKey)

/** The types registered in a [TypeRegistryBuilder]. */
class RegisteredTypes(@JvmField val types: Set<KClass<*>>) {
    operator fun contains(type: KClass<*>): Boolean = type in types
}

/** Collects types, then builds the [RegisteredTypes] of them. */
class TypeRegistryBuilder {
    private val types = LinkedHashSet<KClass<*>>()

    fun add(type: KClass<*>) {
        types.add(type)
    }

    fun build(): RegisteredTypes = RegisteredTypes(types.toSet())
}

/** A value of the playback that is set from outside (through a [DoubleValueSink]) and followed in [scope]. */
class PlaybackController(@JvmField val scope: CoroutineScope) {
    @JvmField
    val value = MutableStateFlow(0.0)

    /** Holds PlaybackController.start (a movie's playback start; SuspendDispatchLambda2 kind 9). */
    companion object
}

/** A playback controller's update, by [kind] (2: [value] becomes the controller's value). */
class PlaybackUpdateTask(
    private val controller: PlaybackController,
    private val value: Double,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> controller.value.value = value
            else -> throw IllegalArgumentException("No playback update of kind $kind")
        }
    }
}

/** The user's profile. */
typealias UserProfile = ProfileData

/** The details of the profile that the user edits: name, date (of birth), note and the profile's flag. */
data class ProfileDetails(
    val name: String?,
    val date: Instant?,
    val note: String?,
    val flag: Boolean,
)

/** A change of the profile's details: what is null stays as it is. */
data class ProfileUpdate(
    val name: String? = null,
    val date: Instant? = null,
    val note: String? = null,
    val flag: Boolean? = null,
)

/** The profile service: the profile, its details, its list, and updates of the details. */
interface ProfileApi {
    suspend fun getProfile(): UserProfile
    suspend fun getDetails(): ProfileDetails
    suspend fun getList(): List<*>
    suspend fun updateProfile(update: ProfileUpdate): UserProfile
}

/** Sends a payload; the result tells whether it was delivered. */
interface PayloadSender {
    suspend fun send(payload: Any?): Result<Unit>
}

/** Takes a task's result. */
fun interface ResultHandler {
    fun invoke(result: Any?)
}

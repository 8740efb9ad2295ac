// Stand-in for Play services' phenotype configuration (renamed), as AppIdFactory converts it: a
// configuration's flags (each a name and one typed value), its token, name, time and extra data; the
// shared config snapshot; and the lookup of an installed package's name.
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.google.protobuf.ByteString

/** One flag: its name and value, whose type is 1 long, 2 bool, 3 double, 4 string, 5 bytes (0: none). */
class PhenotypeFlag(
    private val name: String,
    private val valueType: Int,
    private val longValue: Long = 0,
    private val boolValue: Boolean = false,
    private val doubleValue: Double = 0.0,
    private val stringValue: String = "",
    private val bytesValue: ByteString = ByteString.EMPTY,
) {
    fun getName(): String = name
    fun getValueType(): Int = valueType
    fun getLongValue(): Long = longValue
    fun getBoolValue(): Boolean = boolValue
    fun getDoubleValue(): Double = doubleValue
    fun getStringValue(): String = stringValue
    fun getBytesValue(): ByteString = bytesValue
}

/** A configuration: its flags, token, name, time and (when present) extra data. */
class FlagConfig(
    private val flags: List<PhenotypeFlag>,
    private val token: String,
    private val name: String,
    private val timestamp: Long,
    private val data: ByteString?,
) {
    fun getFlags(): List<PhenotypeFlag> = flags
    fun getToken(): String = token
    fun getName(): String = name
    fun getTimestamp(): Long = timestamp
    fun hasData(): Boolean = data != null
    fun getData(): ByteString = data ?: ByteString.EMPTY
}

/** A snapshot of the shared configuration. */
class ConfigSnapshot

/** The shared configuration's current snapshot (none until one is committed). */
object SharedConfig {
    @JvmField @Volatile var current: ConfigSnapshot? = null
}

/** Installed packages by name. */
object PackageNames {
    /** [packageName] when that package is installed, else null. */
    @JvmStatic
    fun resolve(context: Context, packageName: String): String? = try {
        context.packageManager.getPackageInfo(packageName, 0)
        packageName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

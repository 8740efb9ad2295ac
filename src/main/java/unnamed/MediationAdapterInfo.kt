/*
 * Holds one mediation adapter's result: its name, latency, optional error, credential bundle and
 * four ad source identifiers, with value equality over all eight fields. toString turns it into
 * JSON through a serializer that has a Bundle type adapter, uses the default naming policy and
 * writes null values.
 */
package unnamed

import android.os.Bundle

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory

import java.util.Objects

class MediationAdapterInfo(
    @JsonName("Adapter") val adapter: String,
    @JsonName("Latency") val latencyMillis: Long,
    @JsonName("Error") val error: AdapterError?,
    @JsonName("Credentials") val credentials: Bundle,
    @JsonName("Ad Source Name") val adSourceName: String,
    @JsonName("Ad Source ID") val adSourceId: String,
    @JsonName("Ad Source Instance Name") val adSourceInstanceName: String,
    @JsonName("Ad Source Instance ID") val adSourceInstanceId: String,
) {
    /**
     * Builds a fresh serializer on every call; serializeNulls keeps a null error present in the
     * output.
     */
    override fun toString(): String {
        val registryBuilder = JsonBuilder().apply {
            val adapter = AndroidBundleTypeAdapterFactory()
            typeAdapterFactories.add(adapter)
            NamingPolicy.DEFAULT.also {
                Objects.requireNonNull(it)
                namingPolicy = it
            }
            serializeNulls = true
        }
        return registryBuilder.create().toJson(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediationAdapterInfo) return false
        return adapter == other.adapter &&
            latencyMillis == other.latencyMillis &&
            error == other.error &&
            credentials == other.credentials &&
            adSourceName == other.adSourceName &&
            adSourceId == other.adSourceId &&
            adSourceInstanceName == other.adSourceInstanceName &&
            adSourceInstanceId == other.adSourceInstanceId
    }

    /**
     * Folds every field that equals compares into one running value, starting from adapter and
     * latency, so two objects that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        val combined = HashUtil.combine(adapter.hashCode() * 31, latencyMillis, 31)
        val withError = (combined + (error?.hashCode() ?: 0)) * 31
        val withCredentials = (credentials.hashCode() + withError) * 31
        val withName = HashMixer.mix(adSourceName, withCredentials)
        val withId = HashMixer.mix(adSourceId, withName)
        val withInstanceName = HashMixer.mix(adSourceInstanceName, withId)
        return adSourceInstanceId.hashCode() + withInstanceName
    }
}

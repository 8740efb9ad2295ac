// Stand-in for the Google Mobile Ads (next-gen) SDK's JSON model helpers under the names package unnamed gives
// them: the field-name annotations (Gson's), an adapter's error, and the hash step of its models.
package unnamed

typealias JsonName = com.google.gson.annotations.SerializedName
typealias SignalKey = com.google.gson.annotations.SerializedName
typealias JsonField = com.google.gson.annotations.SerializedName
typealias JsonKey = com.google.gson.annotations.SerializedName

/** Why a mediation adapter failed: its code, message and the domain the code belongs to. */
data class AdapterError(val code: Int, val message: String, val domain: String)

object HashMixer {
    /** One step of a model's hash: adds the string's hash to the running value and moves it along. */
    @JvmStatic
    fun mix(value: String, acc: Int): Int = (acc + value.hashCode()) * 31
}

/** The extras of an ad response, as the SDK keeps them. */
typealias ResponseExtras = android.os.Bundle
typealias JsonFieldName = com.google.gson.annotations.SerializedName

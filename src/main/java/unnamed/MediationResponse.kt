/*
 * Holds the mediation details of an ad response and renders them as pretty-printed JSON, with each
 * field's JsonName as its key. Equality and hash code cover all five fields, including the private
 * extras Bundle.
 */
package unnamed

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import java.util.Objects

class MediationResponse(
        @field:JsonName("Mediation Adapter Class Name")
        val mediationAdapterClassName: String?,
        @field:JsonName("Response ID")
        val responseId: String?,
        @field:JsonName("Response Extras")
        private val responseExtras: Bundle,
        @field:JsonName("Loaded Ad Source Response Info")
        val loadedAdSourceResponseInfo: MediationAdapterInfo?,
        @field:JsonName("Ad Source Responses")
        val adSourceResponses: List<MediationAdapterInfo>
) {

    /** Creates a JSON representation of this [MediationResponse] */
    override fun toString(): String {
        val builder = JsonBuilder()
        // The Bundle adapter factory is registered so responseExtras can be serialized.
        builder.typeAdapterFactories.add(AndroidBundleTypeAdapterFactory())
        val style = JsonFormattingStyle.PRETTY
        Objects.requireNonNull(style)
        builder.formattingStyle = style
        // Null fields are written as JSON nulls instead of being left out, so every key appears.
        builder.serializeNulls = true
        return builder.create().toJson(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediationResponse) return false

        if (mediationAdapterClassName != other.mediationAdapterClassName) return false
        if (responseId != other.responseId) return false
        // Bundle does not override equals, so the extras only match when they are the same
        // instance.
        if (responseExtras != other.responseExtras) return false
        if (loadedAdSourceResponseInfo != other.loadedAdSourceResponseInfo) return false
        if (adSourceResponses != other.adSourceResponses) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31. This uses the same fields as
        // equals, so equal objects hash alike.
        var result = mediationAdapterClassName?.hashCode() ?: 0
        result = 31 * result + (responseId?.hashCode() ?: 0)
        result = 31 * result + responseExtras.hashCode()
        result = 31 * result + (loadedAdSourceResponseInfo?.hashCode() ?: 0)
        result = 31 * result + adSourceResponses.hashCode()
        return result
    }
}

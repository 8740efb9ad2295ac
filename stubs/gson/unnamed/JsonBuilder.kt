// Stand-in for Gson's GsonBuilder as the ad SDK's models use it (fields set directly): hands on to the served GsonBuilder.
package unnamed

import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import com.google.gson.FormattingStyle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory

typealias JsonFormattingStyle = FormattingStyle

/** The field naming policies; DEFAULT keeps the Java field names (or their annotated names). */
object NamingPolicy {
    @JvmField
    val DEFAULT: FieldNamingStrategy = FieldNamingPolicy.IDENTITY
}

class JsonBuilder {
    val typeAdapterFactories: MutableList<TypeAdapterFactory> = ArrayList()
    var formattingStyle: FormattingStyle = FormattingStyle.COMPACT
    var namingPolicy: FieldNamingStrategy = NamingPolicy.DEFAULT
    var serializeNulls: Boolean = false

    fun create(): Gson {
        val builder = GsonBuilder()
        for (factory in typeAdapterFactories) builder.registerTypeAdapterFactory(factory)
        builder.setFormattingStyle(formattingStyle)
        builder.setFieldNamingStrategy(namingPolicy)
        if (serializeNulls) builder.serializeNulls()
        return builder.create()
    }
}

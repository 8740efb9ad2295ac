// Stand-in for the Google Mobile Ads (next-gen) SDK's Gson adapter of android.os.Bundle: a Bundle is written as a
// JSON object of its keys (strings, numbers, booleans, nested bundles, null) and read back from one.
package com.google.android.libraries.ads.mobile.sdk.internal.util

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class AndroidBundleTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!Bundle::class.java.isAssignableFrom(type.rawType)) return null
        @Suppress("UNCHECKED_CAST")
        return BundleAdapter as TypeAdapter<T>
    }

    private object BundleAdapter : TypeAdapter<Bundle>() {
        override fun write(out: JsonWriter, value: Bundle?) {
            if (value == null) {
                out.nullValue()
                return
            }
            out.beginObject()
            for (key in value.keySet()) {
                out.name(key)
                @Suppress("DEPRECATION")
                when (val item = value.get(key)) {
                    null -> out.nullValue()
                    is Bundle -> write(out, item)
                    is Boolean -> out.value(item)
                    is Number -> out.value(item)
                    else -> out.value(item.toString())
                }
            }
            out.endObject()
        }

        override fun read(reader: JsonReader): Bundle? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val bundle = Bundle()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                when (reader.peek()) {
                    JsonToken.NULL -> {
                        reader.nextNull()
                        bundle.putString(key, null)
                    }
                    JsonToken.BOOLEAN -> bundle.putBoolean(key, reader.nextBoolean())
                    JsonToken.NUMBER -> {
                        val text = reader.nextString()
                        text.toLongOrNull()?.let { bundle.putLong(key, it) } ?: bundle.putDouble(key, text.toDouble())
                    }
                    JsonToken.BEGIN_OBJECT -> bundle.putBundle(key, read(reader))
                    else -> bundle.putString(key, reader.nextString())
                }
            }
            reader.endObject()
            return bundle
        }
    }
}

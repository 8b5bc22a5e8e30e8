/*
 * Maps ByteArray values to and from Base64 strings in JSON for Gson, in both directions. On
 * writing, a null array becomes JSON null. On reading, deserialize itself accepts only a JSON
 * string and throws JsonParseException for any other element, such as a number.
 */
package com.gmail.uia059466.lib.retrofit

import android.util.Base64
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

// Конвертер для ByteArray
class ByteArrayConverter : JsonDeserializer<ByteArray?>, JsonSerializer<ByteArray?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ByteArray? {
        if (json == null) throw JsonParseException("Значение не должно быть null")
        return if (json !is JsonPrimitive || !json.isString)
            throw JsonParseException("Значение должно быть строкой.")
        else Base64.decode(json.asString, Base64.DEFAULT)
    }

    /**
     * Base64.DEFAULT wraps long output into lines and ends it with a newline, so the written JSON
     * string carries newline characters.
     */
    override fun serialize(src: ByteArray?, type: Type?, context: JsonSerializationContext?): JsonElement =
        src?.let { JsonPrimitive(Base64.encodeToString(it, Base64.DEFAULT)) } ?: JsonNull.INSTANCE

}

/*
 * Lets Gson read and write org.json JSONArray values. Reading rebuilds the array from JSON text,
 * and writing reparses the array's text into a Gson tree. A JSON null comes back as Kotlin null,
 * and malformed text is rethrown as JsonParseException.
 */
package com.dorralor.setofcardextention.lib.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException

/**
 * Конвертер для JSON-массивов
 */
@Suppress("PrivatePropertyName")
class JSONArrayConverter : JsonDeserializer<JSONArray>, JsonSerializer<JSONArray> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JSONArray? {
        if (json == JsonNull.INSTANCE)
            return null

        try {
            // A primitive carries the array as embedded text such as "[1,2]", which is parsed. Any
            // other element is parsed from its own JSON, so an object fails and is wrapped below.
            return if (json.isJsonPrimitive) JSONArray(json.asString) else JSONArray(json.toString())
        } catch (ex: JSONException) {
            throw JsonParseException("Не удалось десериализовать объект.", ex)
        }

    }

    override fun serialize(src: JSONArray?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        if (src == null) return null
        return JsonParser().parse(src.toString())
    }
}

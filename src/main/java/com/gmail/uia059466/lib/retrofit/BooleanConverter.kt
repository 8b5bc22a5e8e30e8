/*
 * Lets Gson read a Boolean that the server may send as a real boolean, a number or a string. JSON
 * null becomes a null Boolean, and objects or arrays are rejected with JsonParseException.
 */
package com.gmail.uia059466.lib.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

// Конвертер для boolean когда вместо значения true или false возвращается 0 или 1
class BooleanConverter : JsonDeserializer<Boolean?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean? {
        if (json.isJsonNull) return null
        if (json !is JsonPrimitive) throw JsonParseException("Значение не является Boolean")
        if (json.isString) {
            val s = json.getAsString()
            // Only "" and "0" give false. Any other string, such as "1", gives true.
            return !(s.isEmpty() || s == "0")
        } else if (json.isNumber) {
            // The number is read as an int, so 1 or 2 give true and 0 gives false.
            return json.getAsInt() != 0
        } else if (json.isBoolean) {
            return json.getAsBoolean()
        } else throw JsonParseException("Значение не является Boolean")
    }
}

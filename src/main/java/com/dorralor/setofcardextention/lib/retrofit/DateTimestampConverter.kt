/*
 * Lets Gson read and write Date values. Reading accepts Unix seconds, either as a JSON number or
 * as a digit-only string, plus three text layouts chosen by string length. Writing always emits
 * whole Unix seconds. Each companion pattern is used both to parse and, through its length, to
 * pick the branch. Values that are neither number nor string, and strings of other lengths, throw
 * JsonParseException.
 */
package com.dorralor.setofcardextention.lib.retrofit

import android.text.TextUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("PrivatePropertyName")
class DateTimestampConverter : JsonDeserializer<Date>, JsonSerializer<Date> {

    companion object {
        // A new SimpleDateFormat on each use: one shared instance is not thread-safe.
        private val FULL get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        private val MYSQL_DATE get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        private val ZIPPED_DATE get() = SimpleDateFormat("ddMMyyyy", Locale.US)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        val jsonPrimitive = json as? JsonPrimitive
                ?: throw JsonParseException("Не удалось десериализовать значение $json в Date")

        if (jsonPrimitive.isNumber)
            // Seconds become milliseconds, so 1580515200 maps to that instant; asLong drops any
            // fractional seconds.
            return Date(jsonPrimitive.asLong * 1000)

        if (!jsonPrimitive.isString)
            throw JsonParseException("Не удалось десериализовать значение $json в Date")

        val string = jsonPrimitive.asString
        return when {
            // Checked before the digit test, so any eight-character string, even all digits, is
            // read as day, month, year: 01022020 is 1 February 2020.
            string.length == ZIPPED_DATE.toPattern().length -> ZIPPED_DATE.parse(string)
            // Other digit-only strings are seconds too; an empty string passes isDigitsOnly and
            // then fails asLong.
            TextUtils.isDigitsOnly(string) -> Date(jsonPrimitive.asLong * 1000)
            // A ten-digit value such as 1580515200 was already taken as seconds above, so only
            // text like 2020-02-01 arrives here.
            string.length == MYSQL_DATE.toPattern().length -> MYSQL_DATE.parse(string)
            // a full timestamp with a "+hhmm" zone offset is 28 characters long
            string.length == 28 -> FULL.parse(string)
            else -> throw JsonParseException("Не удалось десериализовать значение $json в Date")
        }
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Integer division drops the milliseconds, so a Date written and read back loses its
        // sub-second part.
        return JsonPrimitive(src.time / 1000)
    }
}

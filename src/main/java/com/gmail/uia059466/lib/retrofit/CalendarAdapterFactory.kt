/*
 * Gives Gson one shared adapter for Calendar and its subclasses. The adapter writes a full
 * timestamp string and reads several server formats. Reading first checks for a 13-digit
 * millisecond string. Otherwise the length alone picks the pattern: 8 characters as ddMMyyyy, 10
 * as yyyy-MM-dd, and anything else as the full pattern with milliseconds and zone offset. Written
 * values use the full pattern, so they read back through that last branch.
 */
package com.gmail.uia059466.lib.retrofit

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null for other types lets Gson move on to its next factory. The unchecked cast
        // holds because the adapter is returned only for Calendar types.
        return if (Calendar::class.java.isAssignableFrom(type.rawType)) ADAPTER as TypeAdapter<T> else null
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so each use gets a new one and responses may be
         * read on several threads at once.
         */
        private val FULL: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        private val MYSQL_DATE: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        private val ZIPPED_DATE: SimpleDateFormat get() = SimpleDateFormat("ddMMyyyy", Locale.US)

        private val ADAPTER = object : TypeAdapter<Calendar?>() {
            override fun write(out: JsonWriter, value: Calendar?) {
                if (value == null)
                    out.nullValue()
                else
                    out.value(FULL.format(Date(value.timeInMillis)))
            }
            override fun read(`in`: JsonReader): Calendar? {
                if (`in`.peek() == JsonToken.NULL) {
                    `in`.nextNull()
                    return null
                } else {
                    // nextString also returns a JSON number token as its text, so an unquoted
                    // millisecond value takes the same path as a quoted one.
                    val s = `in`.nextString()
                    // 13 цифр, оканчивающихся на "000", считаются временем в миллисекундах
                    if (TextUtils.isDigitsOnly(s) && s.length == 13 && s.endsWith("000")) {
                        val calendar: Calendar = Calendar.getInstance()
                        // The digits are taken as epoch milliseconds and set on a Calendar in the
                        // default zone and locale.
                        calendar.timeInMillis = s.toLong()
                        return calendar
                    } else {
                        val date: Date?
                        date = when (s.length) {
                            // Non-matching text makes SimpleDateFormat.parse throw ParseException.
                            8 -> ZIPPED_DATE.parse(s)
                            10 -> MYSQL_DATE.parse(s)
                            else -> FULL.parse(s)
                        }
                        if (date == null) throw JsonParseException("Не удалось десериализовать значение $s в Calendar")
                        // Calendar.getInstance uses the default zone and locale, so only the
                        // instant of the parsed Date carries over.
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.time = date
                        return calendar
                    }
                }
            }
        }
    }
}

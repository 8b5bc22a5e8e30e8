/*
 * Builds one Gson configuration holding this module's converters for Date, both boolean forms,
 * JSONArray and ByteArray, plus a Calendar factory. The builder stays public, so callers can add
 * to it.
 */
package com.dorralor.setofcardextention.lib.retrofit

import com.gmail.uia059466.lib.retrofit.BooleanConverter
import com.gmail.uia059466.lib.retrofit.ByteArrayConverter
import com.gmail.uia059466.lib.retrofit.CalendarAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Date
import org.json.JSONArray

@Suppress("PrivatePropertyName")
object Serializer {
    val GSON_BUILDER: GsonBuilder = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateTimestampConverter())
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanConverter())
            .registerTypeAdapter(Boolean::class.javaObjectType, BooleanConverter())
            .registerTypeAdapter(JSONArray::class.java, JSONArrayConverter())
            .registerTypeAdapter(ByteArray::class.java, ByteArrayConverter())
            .registerTypeAdapterFactory(CalendarAdapterFactory())
    /**
     * Created once, so later changes to GSON_BUILDER do not reach this instance.
     */
    val GSON: Gson = GSON_BUILDER.create()
}

/**
 * Being reified, T keeps generic arguments such as List<Item> through the anonymous TypeToken
 * subclass.
 */
inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)

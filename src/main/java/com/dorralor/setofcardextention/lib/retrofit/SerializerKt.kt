@file:JvmName("SerializerKt")

package com.dorralor.setofcardextention.lib.retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The anonymous TypeToken keeps generic arguments, so List<Foo> decodes to Foo elements rather
 * than maps.
 */
inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)

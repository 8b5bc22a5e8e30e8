/*
 * Wraps an unsuccessful Retrofit response whose error body is a JSON object and exposes its
 * "code", "message" and "data" fields. CommonHandler.throwIfError creates it only when that body
 * has a "message" key.
 */
package com.gmail.uia059466.lib.retrofit

import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

@Suppress("unused")
class ApiException(response: Response<*>) : HttpException(response) {

    /**
     * peek() reads the error body without consuming it. A missing body makes requireNotNull throw
     * IllegalArgumentException, and non-JSON text makes the JSONObject constructor throw
     * JSONException.
     */
    val body: JSONObject = requireNotNull(response.errorBody()?.source()?.peek()?.readUtf8()?.let(::JSONObject))
    /**
     * optInt gives 0 for a missing or non-numeric field, and 0 is mapped to null, so "code": 0
     * also reads as no code.
     */
    val apiCode: Int? = body.optInt("code").takeIf { it != 0 }
    val data: JSONObject? = body.optJSONObject("data")

    /**
     * Null if the body has no "message" field.
     */
    override val message: String?
        get() = if (body.has("message")) body.getString("message") else null

    override fun toString(): String {
        val sb = StringBuilder("Ошибка сервера")
        if (apiCode != null) sb.append("\r\nКод ошибки: $apiCode")
        if (message != null) sb.append("\r\nСообщение: $message")
        return sb.toString()
    }
}

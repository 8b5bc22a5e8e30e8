/*
 * Adapts Retrofit's callback to the simpler Callback. onResponse turns an unsuccessful response
 * into an exception through throwIfError. Then either onSuccess or onError runs, and onFinish
 * always runs last. An exception thrown inside onSuccess, including one from the callback, is also
 * routed to onError.
 */
package com.gmail.uia059466.lib.retrofit

import android.content.Context
import com.gmail.uia059466.lib.LogHelper
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

@Suppress("unused")
open class CommonHandler<T>(private val context: Context, private val callback: Callback<T>?) : retrofit2.Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        try {
            throwIfError(response)
            @Suppress("UNCHECKED_CAST")
            onSuccess(response.body() as T, response)
        } catch (e: Exception) {
            onError(e)
        } finally {
            onFinish()
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        try {
            onError(t)
        } finally {
            onFinish()
        }
    }

    protected open fun onSuccess(body: T, response: Response<T>) {
        callback?.onSuccess(body, response)
    }

    protected fun onError(e: Throwable) {
        if (callback?.onError(e) == true) return

        // Runs only when no callback handled the error. For an ApiException the toast shows the
        // body's "message", because localizedMessage delegates to the overridden message.
        LogHelper.postToastMessage(context, e.localizedMessage)
    }

    protected fun onFinish() {
        callback?.onFinish()
    }

    companion object {

        @Throws(IOException::class)
        fun throwIfError(response: Response<*>) {

            if (response.isSuccessful) return

            try {
                // peek leaves the body unconsumed, so the ApiException constructor can read it
                // again.
                val jObjError = response.errorBody()?.source()?.peek()?.readUtf8()?.let(::JSONObject)
                if (jObjError != null && jObjError.has("message")) {
                    throw ApiException(response)
                }
            } catch (e: JSONException) {}

            // Reached for any failed response whose body is missing, is not JSON, or has no
            // "message" key.
            throw HttpException(response);
        }
    }

}

/*
 * Optional hooks that CommonHandler calls per request: success, error with a handled flag, then
 * finish.
 */
package com.gmail.uia059466.lib.retrofit

import retrofit2.Response

interface Callback<T> {

    /**
     * @return возвращает true, если обработано
     */
    fun onError(e: Throwable): Boolean = false

    fun onFinish() { }

    fun onSuccess(body: T, response: Response<T>) { }

}

/*
 * Exposes the shared Gson instance from Serializer through one reference point.
 */
package com.gmail.uia059466.setofcardreading.word

import com.google.gson.Gson
import com.dorralor.setofcardextention.lib.retrofit.Serializer

interface ServerAPI {

    companion object {
         val GSON: Gson = Serializer.GSON
    }
}

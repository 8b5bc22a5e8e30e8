/*
 * Keeps two integer settings in a private preferences file. Each getter reads its key on every
 * access and returns 0 when the key is unset. Each setter writes with apply, which saves in the
 * background.
 */
package com.gmail.uia059466.setofcardreading.word.settings

import android.content.Context
import android.content.SharedPreferences

class SettingsHelper(context: Context) {
    private val PREFS_FILENAME = "main.prefs"
    /**
     * Only this app can read the file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

    private val prefUpdateVersion = "update_version"
    var updateVersion: Int
        get() = prefs.getInt(prefUpdateVersion, 0)
        set(value) = prefs.edit().putInt(prefUpdateVersion, value).apply()

    private val DB_WORD_VERSION = "DB_WORD_VERSION"
    var dbVersion: Int
        get() = prefs.getInt(DB_WORD_VERSION, 0)
        set(value) = prefs.edit().putInt(DB_WORD_VERSION, value).apply()
}

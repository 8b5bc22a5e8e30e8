/*
 * Provides one shared SQLiteOpenHelper for a ready-made words database that ships in the assets
 * folder. When the object is built, it compares the version stored through SettingsHelper with
 * DATABASE_VERSION. If the stored version is lower, it copies the asset file over the database
 * path and then records the new version. onCreate and onUpgrade are left empty because the tables
 * come from the copied file.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.databasewords

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.gmail.uia059466.setofcardreading.word.settings.SettingsHelper
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo

//
// Цель файла: в нем определен класс-помощник для управления базой данных SQLite,
// которая содержит базу данных слов.
// Он обеспечивает установку базы данных из папки "assets", управление версиями базы данных и
// другие операции, связанные с базой данных.
//
class DatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Declared before the init block so that the lazy delegate exists when init reads dbVersion.
     */
    private val settingsHelper: SettingsHelper by lazy {
        SettingsHelper(context)
    }

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    private fun installedDatabaseIsOutdated(): Boolean {
        val dbVersion = settingsHelper.dbVersion
        if (dbVersion < DATABASE_VERSION)
            return true
        else
            return false
    }

    private fun installDatabaseFromAssets(context: Context) {
        try {
            // With the constants below this opens databases/words.db in assets.
            val inputStream = context.assets.open("$ASSETS_PATH/$DATABASE_NAME.db")

            val folder = context.getDatabasePath(DATABASE_NAME).parentFile
            if (!folder.exists())
                folder.mkdir()

            val outputFile = File(context.getDatabasePath(DATABASE_NAME).path)
            if (!outputFile.exists())
                outputFile.createNewFile()
            // FileOutputStream truncates an existing file, so an older copy is fully overwritten.
            val outputStream = FileOutputStream(outputFile)

            // Read from the InputStream and write to the OutputStream
            inputStream.copyTo(outputStream)

            // Close the streams
            inputStream.close()
            outputStream.flush()
            outputStream.close()

        } catch (throwable: Throwable) {
            // Any failure, including a missing asset, is rethrown with the database name attached.
            throw RuntimeException("The $DATABASE_NAME database couldn't be installed.", throwable)
        }
    }

    @Synchronized
    private fun installOrUpdateIfNecessary(context: Context) {
        if (installedDatabaseIsOutdated()) {
            installDatabaseFromAssets(context)
            // The version is saved only after a successful copy, so a failed copy is tried again
            // on the next construction.
            settingsHelper.dbVersion = DATABASE_VERSION
        }
    }

    init {
        try {
            installOrUpdateIfNecessary(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val ASSETS_PATH = "databases"
        const val DATABASE_NAME = "words"
        const val DATABASE_VERSION = 1

        private var instance: DatabaseHelper? = null

        @Synchronized
        fun getInstance(context: Context): DatabaseHelper {
            if (instance == null)
                // The application context is stored, so the singleton holds no Activity.
                instance = DatabaseHelper(context.applicationContext)
            return instance!!
        }
    }
}

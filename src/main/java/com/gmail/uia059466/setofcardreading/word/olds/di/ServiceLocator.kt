/*
 * Keeps one shared Room database: createDataSource returns the cached one or builds it from the
 * bundled asset, and resetRepository clears, closes and drops it so that the next call rebuilds
 * it.
 */
package com.gmail.uia059466.setofcardreading.word.olds.di

import android.content.Context
import androidx.room.Room
import com.gmail.uia059466.setofcardreading.word.olds.data.AppDatabase
import java.io.IOException

object ServiceLocator {
    private val lock = Any()
    @Volatile
    var database: AppDatabase? = null

    fun createDataSource(context: Context): AppDatabase {
        synchronized(this) {
            return database ?: createDataBase(context)
        }
    }

    private fun createDataBase(context: Context): AppDatabase {
        synchronized(this) {
            val applicationContext = context.applicationContext
            // Copies the prepackaged asset when the database is first created, and allows queries
            // on the main thread, which the plain DAO methods need there.
            return Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java,
                AppDatabase.DATABASE_NAME,
            ).allowMainThreadQueries().createFromAsset(AppDatabase.DATABASE_NAME).build().also { database = it }
        }
    }

    @Throws(IOException::class)
    fun resetRepository() {
        synchronized(lock) {
            database?.clearAllTables()
            database?.close()
            database = null
        }
    }
}

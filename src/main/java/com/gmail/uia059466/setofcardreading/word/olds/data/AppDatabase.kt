/*
 * Declares the Room database holding Lesson entities at schema version 1, with its DAO accessor
 * and file name; the listed converters are applied to its column types.
 */
package com.gmail.uia059466.setofcardreading.word.olds.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [Lesson::class], version = 1)
@TypeConverters(StringListConverter::class, WordTypeConverter::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun lessonDao(): LessonsDao
    companion object {
        val DATABASE_NAME = "word_database"
    }
}

/*
 * Implements LessonRepository over the Room DAO plus Prefs, which stores the id of a generated
 * "all favorites" lesson. Plain reads and writes call the DAO on the caller's thread, while the
 * suspend functions switch to ioDispatcher. updateOrCreateFavoriteAll keeps that combined lesson
 * in step with the favorites: it creates the lesson when Prefs holds 0 and rebuilds its card list
 * when favorites remain. When none remain, it deletes the lesson and resets the id. deleteLesson
 * also resets the id when that lesson itself is removed.
 */
package com.gmail.uia059466.setofcardreading.word.olds.data

import com.gmail.uia059466.setofcardreading.word.olds.helpers.Prefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultLessonRepository(
    private val database: AppDatabase, private val pref: Prefs,
    private val ioDispatcher:  CoroutineDispatcher = Dispatchers.IO
) : LessonRepository {

    override fun getLessonById(id: Long): Lesson? {
        return database.lessonDao().getLessonById(id)
    }

    override fun getLessonHeader(): List<LessonHeader> {
        return database.lessonDao().getLessonHeader()
    }

    override fun getFavoriteAll(): List<LessonHeader> {
        return database.lessonDao().getFavoriteAll()
    }

    override fun getErrorsAll(): List<LessonHeader> {
        return database.lessonDao().getErrorsAll()
    }

    override fun saveLesson(item: Lesson) {
        // An id of 0 marks a lesson not yet stored, so it is inserted; any other id updates the
        // existing row.
        if (item.id == 0L) {
            database.lessonDao().insert(item)
        } else {
            database.lessonDao().update(item)
        }
    }

    override fun setIsFavorite(id: Long, isFavorite: Boolean) {
        database.lessonDao().setIsFavorite(id, isFavorite)
    }

    override suspend fun deleteLesson(id: Long) {
        // The stored id is cleared before the row is deleted, so the next
        // updateOrCreateFavoriteAll creates a fresh combined lesson.
        if (id == pref.id_all_favs) {
            pref.id_all_favs = 0
        }
        withContext(ioDispatcher) {
             database.lessonDao().deleteById(id)
        }
    }

    override suspend fun deleteAllLessons() {
        withContext(ioDispatcher) {
            database.lessonDao().deleteAll()
        }
    }

    override suspend fun updateOrCreateFavoriteAll() {
        withContext(ioDispatcher) {
            val id = pref.id_all_favs
            // Turns each favorite's stored string back into its card list.
            val converter = StringListConverter()
            if (id == 0L) {
                // With no favorites, nothing is created and the stored id stays 0.
                val favAll = database.lessonDao().getAllFavorites().ifEmpty { return@withContext }
                val newIdList = mutableListOf<String>()
                // Cards are concatenated with duplicates kept: lessons with [a, b] and [c] give
                // [a, b, c], which is then shuffled.
                favAll.forEach { newIdList.addAll(converter.fromString(it)) }
                val fav = Lesson(
                    id = 0L,
                    name = "Все карточки избранные",
                    description = "смешанный порядок",
                    list = newIdList.shuffled(),
                    isFavorite = true,
                    false
                )
                val insert = database.lessonDao().insert(fav)
                // The generated row id is saved so later calls take the update branch instead of
                // inserting again.
                pref.id_all_favs = insert
            } else {
                // If no favorites remain, the combined lesson is deleted and the id reset, so the
                // next call starts from creation.
                val favAll = database.lessonDao().getAllFavorites(id).ifEmpty {
                    database.lessonDao().deleteById(id)
                    pref.id_all_favs = 0L
                    return@withContext
                }
                val newIdList = mutableListOf<String>()
                favAll.forEach { newIdList.addAll(converter.fromString(it)) }
                val fav = Lesson(
                    id = id,
                    name = "Все карточки избранные",
                    description = "смешанный порядок",
                    list = newIdList.shuffled(),
                    isFavorite = true,
                    false
                )
                // Keeps the same id but writes a freshly merged and reshuffled list, so every call
                // changes the card order.
                database.lessonDao().update(fav)
            }
        }
    }

    override suspend fun getFavoriteAllLesson(): Lesson {
        val result = withContext(ioDispatcher) {
            database.lessonDao().getAllFavorites()
            return@withContext Lesson(0L, "", "" , emptyList(), true, false)
        }
        return result
    }
}

package com.gmail.uia059466.setofcardreading.word.olds.data

/**
 * Suspend methods must be called from a coroutine; the others run wherever they are called.
 */
interface LessonRepository {
    suspend fun getFavoriteAllLesson(): Lesson?
    suspend fun updateOrCreateFavoriteAll()
    suspend fun deleteLesson(id: Long)
    suspend fun deleteAllLessons()
    fun setIsFavorite(id: Long, isFavorite: Boolean)
    fun saveLesson(item: Lesson)
    /**
     * Returns null for an unknown id, as the DAO lookup does.
     */
    fun getLessonById(id: Long): Lesson?
    fun getLessonHeader(): List<LessonHeader>
    fun getFavoriteAll(): List<LessonHeader>
    fun getErrorsAll(): List<LessonHeader>
}

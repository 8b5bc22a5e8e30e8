package com.gmail.uia059466.setofcardreading.word.listgame

/**
 * A lesson is identified by a numeric id, a uuid, or both; click handlers act on whichever is
 * non-null; with both, on the id.
 */
class Lesson(
    val title: String,
    val subtitle: String,
    var isFavorite: Boolean,
    val id: Long? = null,
    val uuid: String?
) : LessonAdapterRow()

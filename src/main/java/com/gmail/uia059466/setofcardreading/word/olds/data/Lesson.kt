/*
 * Room row for one lesson, holding its card list, its favourite and error flags, and its
 * word-length bucket.
 */
package com.gmail.uia059466.setofcardreading.word.olds.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity
data class Lesson(@PrimaryKey(autoGenerate = true)
                  var id: Long = 0,
                  var name: String,
                  var description: String,
                  var list: List<String>,
                  var isFavorite: Boolean = false,
                  var isErrors: Boolean = false,
                  var maxUnitLength: WordType = WordType._8)

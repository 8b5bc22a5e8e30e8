/*
 * Lesson summary filled by the header queries in LessonsDao, without the card list.
 */
package com.gmail.uia059466.setofcardreading.word.olds.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class LessonHeader(@PrimaryKey(autoGenerate = true)
					var id: Long = 0,
				   	var name: String,
				   	var description: String,
				   	var isFavorite: Boolean = false) {
}

/*
 * Common sealed base for the row types a LessonsAdapter list shows.
 */
package com.gmail.uia059466.setofcardreading.word.listgame

sealed class LessonAdapterRow

/*
 * Singleton row that shows the rate-app prompt in the lesson list.
 */
package com.gmail.uia059466.setofcardreading.word.listgame

object RateApp : LessonAdapterRow()

/*
 * Holds a lesson's settings; a plain class, so equality is by identity.
 */
package com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple

class SettingLessonSetOfCard(
    val name: String,
    val description : String?,
    val numcardGame: Int,
    val isOnlyUniqueCard: Boolean,
    val isMixCard: Boolean
)

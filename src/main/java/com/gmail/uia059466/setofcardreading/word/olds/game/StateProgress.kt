/*
 * Tracks game progress. The text shows how many cards remain, and it is blank once none remain.
 */
package com.gmail.uia059466.setofcardreading.word.olds.game

data class StateProgress(
    var size: Int,
    var current: Int,
    val typeDisplayProgress: Int
) {
    fun requestProgressText(): String {
        val i = size - current
        return if (i == 0) " " else i.toString()
    }

    fun addCard(): StateProgress = copy(current = current + 1)
}

/*
 * Turns the saved preferences into a game configuration and builds the word list that a game deals
 * as cards. createGameConfig copies each preference field into GameConfig. createRawListWord
 * shuffles a lesson's words and trims or pads the result to the requested card count.
 */
package com.gmail.uia059466.setofcardreading.word.olds.game

import com.gmail.uia059466.setofcardreading.word.olds.helpers.Prefs
import com.gmail.uia059466.trainerlib.data.TypeSwipeCard

data class GameConfig(
    val isDisplayProgress: Boolean,
    val isDisplayAccent: Boolean,
    val typeCardSwipe: TypeSwipeCard,
    val markError: Boolean,
    val addButton: Boolean,
    val mixButton: Boolean,
    val isOnlyUniqueCard: Boolean,
    val numCardGame: Int,
    val numCardToAdd: Int
) {
    companion object {

        const val swipeHand = 1
        const val swipeAuto5 = 1
        const val swipeButton = 3
    }
}

fun createGameConfig(prefs: Prefs): GameConfig {
    return GameConfig(
        isDisplayProgress = prefs.isDisplayProgress,
        isDisplayAccent = prefs.isDisplayAccent,
        typeCardSwipe = prefs.currentSwipeMode,
        markError = prefs.isUseLatterButton,
        addButton = prefs.isUseAddButton,
        mixButton = prefs.isUseReloadButton,
        isOnlyUniqueCard = prefs.isOnlyUniqueCard,
        numCardGame = prefs.numCardGame,
        numCardToAdd = prefs.numCardAdd
    )
}

/**
 * The card count chooses the branch. 999 keeps every word. A smaller count keeps that many
 * shuffled words. A larger count keeps all words in unique mode, or pads them with random repeats.
 * An equal count falls through to the last branch and returns every word. For example, 5 words
 * with numCard 8 and repeats allowed gives 5 shuffled words plus 3 random picks.
 */
fun createRawListWord(list: List<String>, numCard: Int, isOnlyUniqueCard: Boolean): List<String> {
    var data = list.shuffled().shuffled()
    val size = list.size

    // 999 stands for the whole list
    data = if (numCard == 999) {
        data
    } else if (numCard < size) {
        // The slice is taken from a new mutable copy, so the caller's list stays as it was.
        data.toMutableList().subList(0, numCard)
    } else if (numCard > size && isOnlyUniqueCard) {
        data
    } else if (numCard > size && !isOnlyUniqueCard) {
        val full = ArrayList<String>()
        full.addAll(data)
        // This branch runs only when the size is below numCard. Adding one word at a time
        // therefore stops exactly at numCard.
        while (full.size != numCard) {
            full.add(data.random())
        }
        full
    } else {
        data
    }
    return data
}

private fun addingToFullSize(list: List<String>, numCardGame: Int): List<String> {
    if (list.size >= numCardGame) return list
    val shuffled = list.shuffled()
    val data: MutableList<String> = shuffled.toMutableList()
    while (data.size != numCardGame) {
        data.add(shuffled.random())
    }
    return data
}

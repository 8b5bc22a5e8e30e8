package com.gmail.uia059466.setofcardreading.word.olds.game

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
    /**
     * swipeHand and swipeAuto5 share the value 1, so they cannot be told apart.
     */
    companion object {

        const val swipeHand = 1
        const val swipeAuto5 = 1
        const val swipeButton = 3
    }
}

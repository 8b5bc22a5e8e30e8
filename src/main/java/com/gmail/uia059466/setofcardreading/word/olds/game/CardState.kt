/*
 * Holds the ordered list of card texts for one game.
 */
package com.gmail.uia059466.setofcardreading.word.olds.game

class CardState(
    val card: List<String>
)

/*
 * Turns a lesson's fixed card texts into a deck: createRawListWord sizes the list,
 * prepareTextForDisplayAccent formats each text according to isShowAccent, and the result is
 * shuffled once more.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame

import com.gmail.uia059466.setofcardreading.word.fastgame.utils.prepareTextForDisplayAccent

object CreateSetOfCardSimple {
    operator fun invoke(numCard: Int,
                        isShowAccent: Boolean,
                        isOnlyUniqueCard: Boolean,
                        cards: List<String>): List<String> {
        val listRawNumCard = createRawListWord(
            cards,
            numCard,
            isOnlyUniqueCard
        ).map {
            prepareTextForDisplayAccent(it, isShowAccent)
        }
        return listRawNumCard.shuffled()
    }
}

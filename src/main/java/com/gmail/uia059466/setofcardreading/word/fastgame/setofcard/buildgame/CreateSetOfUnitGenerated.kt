/*
 * Builds a deck repeating unit among the now items through getWithRepeatCurrent, printing any
 * exception and returning an empty list instead.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame

object CreateSetOfUnitGenerated {
    operator fun invoke(numCard: Int, unit: String, now: List<String>): List<String> {
        try {
            return getWithRepeatCurrent(
                    numCard,
                    unit,
                    now)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }
}

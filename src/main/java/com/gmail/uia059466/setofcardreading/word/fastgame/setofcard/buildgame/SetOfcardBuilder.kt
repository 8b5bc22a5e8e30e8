/*
 * Chooses how to build a lesson's deck from its type and the child's options, passing numcardGame
 * and, where used, isOnlyUniqueCard and the accent flag to the matching builder. Each branch
 * returns null when its required input is missing: an empty fixed card list, no current unit, or
 * an empty now list. A builder can still return an empty list, so callers must check for both null
 * and empty, as getGameFragment does.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame

import com.gmail.uia059466.setofcardreading.word.data.entity.Child
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.LessonSetOfCard

object SetOfcardBuilder {
    fun getCards(
            child: Child, lesson: LessonSetOfCard
    ): List<String>? {
        return when (lesson.type) {
            Product.GameType.SET_OF_CARD -> {
                if (lesson.cards.isEmpty()) null
                else {
                    val showAccent = child.options().wordOptions.displayAccent
                    CreateSetOfCardSimple(
                        lesson.settings.numcardGame,
                        showAccent,
                        lesson.settings.isOnlyUniqueCard,
                        lesson.cards)
                }
            }
            Product.GameType.SET_OF_CARD_GENERATED_LETTER -> {
                val options = child.options()
                // Letter and part-word lessons need both a current unit and a non-empty pool; the
                // pool fills the slots not taken by the repeated current unit.
                val current = options.letterOptions.current ?: return null
                val now = options.letterOptions.now.takeIf { it.isNotEmpty() } ?: return null
                CreateSetOfUnitGenerated(lesson.settings.numcardGame, current, now)
            }
            Product.GameType.SET_OF_CARD_GENERATED_PART_WORD -> {
                val options = child.options()
                val current = options.partWordOptions.current ?: return null
                val now = options.partWordOptions.now.takeIf { it.isNotEmpty() } ?: return null
                CreateSetOfUnitGenerated(lesson.settings.numcardGame, current, now)
            }
            Product.GameType.SET_OF_CARD_GENERATED_WORD_CURRENT_CATEGORY -> {
                // Only the current category is passed, as a one-element list; the now list is not
                // read for this type.
                val current = child.options().wordOptions.current ?: return null
                CreateSetOfCardByCategory(
                    lesson.settings.numcardGame,
                    child.options().wordOptions.displayAccent ,
                    lesson.settings.isOnlyUniqueCard,
                    listOf(current))

            }
            Product.GameType.SET_OF_CARD_GENERATED_WORD_NOW -> {
                val now = child.options().wordOptions.now.takeIf { it.isNotEmpty() } ?: return null
                CreateSetOfCardByCategory(
                    lesson.settings.numcardGame,
                    child.options().wordOptions.displayAccent,
                    lesson.settings.isOnlyUniqueCard,
                    now)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}

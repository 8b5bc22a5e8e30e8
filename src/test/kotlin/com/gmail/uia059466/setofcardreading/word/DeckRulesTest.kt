/*
 * Plain JVM tests of the deck rules: both deck builders, the unique-list and repeat-current
 * generators, accent formatting, the progress counter, and the lesson JSON round trip through
 * SetOfCardHelper. The two builders are imported under aliases and run through the same assertions
 * in one loop, so a difference between them fails this one test.
 */
package com.gmail.uia059466.setofcardreading.word

import com.gmail.uia059466.setofcardreading.word.data.core.SetOfCardHelper
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple.SettingLessonSetOfCard
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.LessonSetOfCard
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame.generateUniqueList
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame.getWithRepeatCurrent
import com.gmail.uia059466.setofcardreading.word.fastgame.utils.prepareTextForDisplayAccent
import com.gmail.uia059466.setofcardreading.word.olds.game.StateProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame.createRawListWord as createDeck
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame.formatDisplayText as formatCategoryText
import com.gmail.uia059466.setofcardreading.word.olds.game.createRawListWord as createOldDeck

class DeckRulesTest {
    /**
     * Five distinct letters, so truncation, uniqueness and padding are easy to count.
     */
    private val words = listOf("а", "б", "в", "г", "д")

    @Test
    fun bothDeckBuildersTruncateKeepUniquePadAndTakeAllFor999() {
        for (build in listOf(::createDeck, ::createOldDeck)) {
            // With the flag true and 3 asked for, three of the five come back, all from the list.
            assertEquals(3, build(words, 3, true).size)
            assertTrue(words.containsAll(build(words, 3, true)))
            // Asking 8 unique from 5 gives each word once; with false the deck is padded to 8 and
            // still holds every word.
            assertEquals(words.sorted(), build(words, 8, true).sorted())
            val padded = build(words, 8, false)
            assertEquals(8, padded.size)
            assertTrue(padded.containsAll(words))
            // 999 takes the whole list even without the unique flag, and asking exactly 5 gives
            // each word once.
            assertEquals(words.sorted(), build(words, 999, false).sorted())
            assertEquals(words.sorted(), build(words, 5, false).sorted())
        }
    }

    @Test
    fun uniqueListHasNo999CaseAndPadsToTheCount() {
        // Unlike the builders, 999 is not special here: count 7 with true returns the 5 words, and
        // with false returns 7 items.
        assertEquals(2, generateUniqueList(2, words, false).size)
        assertEquals(words.sorted(), generateUniqueList(7, words, true).sorted())
        assertEquals(7, generateUniqueList(7, words, false).size)
    }

    @Test
    fun currentUnitIsRepeatedAmongThePool() {
        val pool = (1..20).map { "с$it" }
        // Of 10 cards, 3 are the current unit and the other 7 are distinct pool words; of 5 cards,
        // 2 are the current unit.
        val ten = getWithRepeatCurrent(10, "Ш", pool)
        assertEquals(10, ten.size)
        assertEquals(3, ten.count { it == "Ш" })
        assertEquals(7, ten.filter { it != "Ш" }.toSet().size)
        val five = getWithRepeatCurrent(5, "Ш", pool)
        assertEquals(2, five.count { it == "Ш" })
        // A pool smaller than the unique part is used whole and padded with repeats of it.
        val small = getWithRepeatCurrent(10, "Ш", listOf("А", "У"))
        assertEquals(10, small.size)
        assertEquals(3, small.count { it == "Ш" })
        assertEquals(setOf("А", "У"), small.filter { it != "Ш" }.toSet())
    }

    @Test
    fun accentMarksTheStarredVowelOrDropsTheStars() {
        // A star follows the stressed vowel: with display off it is only removed, and with display
        // on the vowel gets an acute mark, capitals included.
        assertEquals("мама", prepareTextForDisplayAccent("ма*ма", false))
        assertEquals("мáма", prepareTextForDisplayAccent("ма*ма", true))
        assertEquals("Ýши", prepareTextForDisplayAccent("У*ши", true))
        // Short and long texts mark every starred vowel; 3 to 10 characters accept one star only.
        assertEquals("деревя́нный", prepareTextForDisplayAccent("деревя*нный", true))
        // Two stars in a mid-length text: no vowel is marked and both stars are dropped.
        assertEquals("молоко", prepareTextForDisplayAccent("мо*локо*", true))
        assertEquals("сн", prepareTextForDisplayAccent("с*н", true))
        assertEquals("кот", prepareTextForDisplayAccent("кот", true))
        // A two-character text counts as short, so its one star marks the vowel.
        assertEquals("á", prepareTextForDisplayAccent("а*", true))
        // A star after a letter with no stressed form keeps the letter, in both formatters.
        assertEquals("кот и пёс спят", prepareTextForDisplayAccent("кот* и пёс* спят", true))
        assertEquals("кот и пёс спят", formatCategoryText("кот* и пёс* спят", true))
    }

    @Test
    fun progressCountsTheCardsLeft() {
        // Three cards to go shows 3, one added card leaves 2, and once three are added and none
        // are left the text is a single space.
        val start = StateProgress(3, 0, 1)
        assertEquals("3", start.requestProgressText())
        assertEquals("2", start.addCard().requestProgressText())
        assertEquals(" ", start.addCard().addCard().addCard().requestProgressText())
    }

    @Test
    fun lessonSurvivesItsJsonRoundTripAndTakesTheCurrentProduct() {
        // The settings are name, description, 25 cards per game and two flags; the product body is
        // this lesson as JSON.
        val lesson = LessonSetOfCard(Product.GameType.SET_OF_CARD, SettingLessonSetOfCard("Мои", null, 25, true, false), listOf("ко*т", "до*м"))
        val product = Product("p", null, "Новое имя", Product.GameType.SET_OF_CARD, "d", ServerAPI.GSON.toJson(lesson))
        // Parsed from the body, the lesson keeps its cards and settings and is tied to the product
        // passed in.
        val back = SetOfCardHelper.wantGame(product.bodyStr, product, product.type) as LessonSetOfCard
        assertEquals(listOf("ко*т", "до*м"), back.cards)
        assertEquals("Мои", back.getTitleGame())
        assertEquals(25, back.settings.numcardGame)
        assertEquals(product, back.productItem)

        // An empty body gives a new lesson named after the product, with 7 cards per game and no
        // cards.
        val empty = SetOfCardHelper.wantGame("", product, product.type) as LessonSetOfCard
        assertEquals("Новое имя", empty.settings.name)
        assertEquals(7, empty.settings.numcardGame)
        assertTrue(empty.cards.isEmpty())
    }
}

/*
 * Robolectric tests that open the single-game activity for stored templates and check the deck its
 * card fragment deals, the secondary description each template builds, and the word query that
 * filters by category and laud flag. Setup resets the app's singletons and then polls the products
 * DAO until the product with id "5" can be read, so no test starts before the templates exist.
 * play builds the activity from the intent StartSingleGameActivity.start returns, and deck reads
 * the card list from the one fragment that activity hosts. wordsOf reads the expected pool
 * straight from the word database, so a deck can be checked as a subset of it.
 */
package com.gmail.uia059466.setofcardreading.word

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.dorralor.setofcardextention.olddb.Words
import com.gmail.uia059466.setofcardreading.word.data.entity.Child
import com.gmail.uia059466.setofcardreading.word.data.entity.Options
import com.gmail.uia059466.setofcardreading.word.data.entity.WordCategory
import com.gmail.uia059466.setofcardreading.word.fastgame.SetOfCardFragment
import com.gmail.uia059466.setofcardreading.word.fastgame.StartSingleGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GeneratedGamesTest {
    /**
     * A getter rather than a stored value, so each access reaches the database that exists after
     * resetSingletons, not one captured before the reset.
     */
    private val dao get() = EvoApp.mainDatabase.productsDao()

    @Before
    fun setUp() {
        resetSingletons()
        // Polls instead of asserting once, so tests that read product "5" never run before it is
        // present.
        waitUntil { dao.getProductById("5") != null }
    }

    private fun play(templateId: String): StartSingleGameActivity {
        val intent = StartSingleGameActivity.start(RuntimeEnvironment.getApplication(), templateId)
        // setup() drives the activity through create, start and resume, and idle() runs before
        // returning so callers inspect it only after its startup work.
        return Robolectric.buildActivity(StartSingleGameActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun deck(templateId: String): List<String> =
        (play(templateId).supportFragmentManager.fragments.single() as SetOfCardFragment).cardData.value!!

    private fun wordsOf(vararg codes: String): List<String> {
        val db = EvoApp.wordDatabase.readableDatabase
        // One "?" per code, joined with the default ", ": wordsOf("d25", "w23") builds "IN (?,
        // ?)". Only rows whose laud flag is 0 are read.
        return db.rawQuery("SELECT text FROM word WHERE type IN (${codes.joinToString { "?" }}) AND is_consonant_laud = 0", codes).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
    }

    @Test
    fun lettersRepeatTheCurrentLetterAmongThoseToPractise() {
        val cards = deck("2")
        // Seven cards, with the current letter "Ш" dealt exactly twice; every other card must come
        // from the default letters to practise.
        assertEquals(7, cards.size)
        assertEquals(2, cards.count { it == "Ш" })
        assertTrue(Options.defaultOptions().letterOptions.now.containsAll(cards.filter { it != "Ш" }))
    }

    @Test
    fun syllablesRepeatTheCurrentSyllable() {
        val cards = deck("3")
        assertEquals(2, cards.count { it == "ВА" })
        val options = Options.defaultOptions().partWordOptions
        assertTrue(options.now.containsAll(cards.filter { it != "ВА" }))
        // Every default syllable, С ones included, is one of those to choose from.
        assertTrue(options.getPathList().containsAll(options.now + "ВА"))
    }

    @Test
    fun currentCategoryDealsItsWordsWithAccentsByTheSetting() {
        // The "*" markers are stripped because, with the accent setting off, dealt words carry no
        // markers.
        val plain = wordsOf("vu3").map { it.replace("*", "") }
        val cards = deck("4")
        assertEquals(7, cards.size)
        assertTrue(plain.containsAll(cards))

        EvoApp.prefs.isDisplayAccent = true
        val accented = deck("4")
        // Removing the listed accented letters must shorten every card, so each card holds at
        // least one of them.
        assertTrue(accented.all { it.replace(Regex("[áóéýÝи́ы́ю́я́]"), "").length < it.length })
    }

    @Test
    fun categoriesToRepeatDealWordsOfEachListedCategory() {
        // The pool is the union of both category codes, since template 5 deals from several
        // categories.
        val pool = wordsOf("d25", "w23").map { it.replace("*", "") }
        val cards = deck("5")
        assertEquals(7, cards.size)
        assertTrue(pool.containsAll(cards))
    }

    @Test
    fun emptySetOfCardsTemplateGivesNoGame() {
        val activity = play("1")
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        // Template 1 opens no fragment, yet the activity stays open rather than finishing.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun secondaryDescriptionShowsCardsOrCurrentUnitAndPoolOrMissingData() {
        val child = Child.defaultChild()
        assertEquals("пустой", dao.getProductById("1")!!.getSecondaryDescription(child).toString())

        val letters = dao.getProductById("2")!!.getSecondaryDescription(child)
        assertEquals("Ш | А, а, У, М, С, О, Х, Р", letters.toString())
        val green = letters.getSpans(0, letters.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.GREEN, green.foregroundColor)
        // The span ends at index 1, so only the leading "Ш" is coloured, not the pool after the
        // bar.
        assertEquals(1, letters.getSpanEnd(green))

        assertEquals("слова из 3 букв", dao.getProductById("4")!!.getSecondaryDescription(child).toString())

        // Clearing wordOptions.now and storing the options as JSON on a Child leaves template 5
        // nothing to deal, which its description reports in red.
        val options = Options.defaultOptions().apply { wordOptions.now = emptyList() }
        val empty = Child(child.id, child.name, 0, ServerAPI.GSON.toJson(options))
        val missing = dao.getProductById("5")!!.getSecondaryDescription(empty)
        assertEquals("Недостаточно данных", missing.toString())
        assertEquals(Color.RED, missing.getSpans(0, missing.length, ForegroundColorSpan::class.java).single().foregroundColor)
    }

    @Test
    fun selectTextFiltersByTypeAndInvertedLaudFlagInPlaceholderOrder() {
        // create(null) gives an in-memory database; the five rows cover both laud flags in two
        // categories, plus a row in a third type.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE word (_id INTEGER PRIMARY KEY, text TEXT, is_consonant_laud INTEGER, type TEXT)")
        listOf(Triple("кот", 0, "vu3"), Triple("жук", 1, "vu3"), Triple("мама", 0, "d25"), Triple("зима", 1, "d25"), Triple("уши", 0, "akk"))
            .forEach { (text, laud, type) -> db.execSQL("INSERT INTO word (text, is_consonant_laud, type) VALUES (?, ?, ?)", arrayOf(text, laud, type)) }

        // isUse = true keeps rows whose flag is 0, and the result follows the order of the
        // categories passed: "кот" (vu3) before "мама" (d25).
        assertEquals(listOf("кот", "мама"), Words.selectText(db, listOf(WordCategory._3, WordCategory._1), isUse = true))
        // isUse = false inverts the flag, so only "жук", whose flag is 1, is returned.
        assertEquals(listOf("жук"), Words.selectText(db, listOf(WordCategory._3), isUse = false))
        // A category with no inserted rows returns an empty list, not an error.
        assertEquals(emptyList<String>(), Words.selectText(db, listOf(WordCategory._7), isUse = true))
    }
}

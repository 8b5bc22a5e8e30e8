/*
 * Describes one card-set lesson as a GameL, where type decides whether cards come from the fixed
 * cards list or from the child's options. getSecondaryDescription builds a short colored summary
 * of those inputs. getTitleGame returns the settings name, and getGameFragment asks
 * SetOfcardBuilder for a deck and wraps it in a SetOfCardFragment. settings and productItem are
 * var, so the title and fragment description reflect whatever they hold at call time.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.fragment.app.Fragment

import com.gmail.uia059466.setofcardreading.word.data.core.GameL
import com.gmail.uia059466.setofcardreading.word.data.entity.Child
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple.SettingLessonSetOfCard
import com.gmail.uia059466.setofcardreading.word.fastgame.SetOfCardFragment
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame.SetOfcardBuilder

data class LessonSetOfCard(override val type: Product.GameType,
                          var settings: SettingLessonSetOfCard,
                          val cards: List<String>,
                          var productItem: Product? = null
) : GameL {


    override fun getSecondaryDescription(child: Child): SpannedString {
        if (type == Product.GameType.SET_OF_CARD) {
            // Fixed-card lessons never read the child's options; limit 10 shows at most ten cards,
            // e.g. twelve cards become the first ten followed by ", ...", and an empty list maps
            // to null so the placeholder text is shown.
            val list = if (this.cards.isEmpty()) null else cards
            return SpannedString(list?.joinToString(limit = 10, truncated = "...") ?: "пустой")
        }
        val options = child.options()


        // firstUnit stays null for both word types, so only the list part is shown for them.
        var firstUnit: String? = null
        val lastUnit: String?
        when (type) {
            Product.GameType.SET_OF_CARD_GENERATED_LETTER -> {
                firstUnit = options.letterOptions.current

                lastUnit = options.letterOptions.now.joinToString<String>(limit = 10, truncated = "...")
            }
            Product.GameType.SET_OF_CARD_GENERATED_PART_WORD -> {
                firstUnit = options.partWordOptions.current
                lastUnit = options.partWordOptions.now.joinToString<String>(limit = 10, truncated = "...")
            }
            Product.GameType.SET_OF_CARD_GENERATED_WORD_CURRENT_CATEGORY -> {
                val notNullSimple = options.wordOptions.current
                lastUnit = notNullSimple?.shotDescription
            }
            Product.GameType.SET_OF_CARD_GENERATED_WORD_NOW -> {
                lastUnit = options.wordOptions.now.map { it.shotDescription }.joinToString<String>(limit = 10, truncated = "...")
            }
            else -> lastUnit = null
        }

        val sBuilder = SpannableStringBuilder()
        // A null or blank lastUnit, such as an empty now list or no current word, shows a red
        // warning instead; otherwise a letter lesson with current A and now [A, B] renders a green
        // A, then " | ", then "A, B".
        if (lastUnit.isNullOrBlank()) {
            sBuilder.append("Недостаточно данных",  ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {

            firstUnit?.let {
                sBuilder.append(it,  ForegroundColorSpan(Color.GREEN), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sBuilder.append(" | ")
            }


            lastUnit?.let {
                sBuilder.append(it)
            }
        }

        return SpannedString(sBuilder)
    }

    override fun getTitleGame(): String {
        return this.settings.name
    }

    override fun getGameFragment(child: Child): Fragment? {
        // A null or empty deck yields no fragment, which also covers builders that return an empty
        // list after a caught exception.
        val cards = SetOfcardBuilder.getCards(child, this)?.takeIf { it.isNotEmpty()} ?: return null
        return SetOfCardFragment.newInstance(cards, this.productItem?.description  ?: "")
    }
}

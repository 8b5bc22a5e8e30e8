/*
 * Builds a LessonSetOfCard from a product's stored body. It then either opens an editor for the
 * lesson (from) or returns it as a playable GameL (wantGame). An empty bodyStr yields a default
 * lesson with no cards, built from the product's name and description. Any other body is parsed as
 * JSON with the shared ServerAPI.GSON. Both methods repeat the same building steps, so a change to
 * the default lesson or to the parsing belongs in both.
 */
package com.gmail.uia059466.setofcardreading.word.data.core

import androidx.fragment.app.Fragment

import com.gmail.uia059466.setofcardreading.word.ServerAPI
import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.EditSetOfCardSimpleFragment
import com.gmail.uia059466.setofcardreading.word.editlesson.setofcard.simple.SettingLessonSetOfCard
import com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.LessonSetOfCard
import com.google.gson.reflect.TypeToken

class SetOfCardHelper {
    companion object {
        fun from(
            bodyStr: String,
            productItem: Product,
            gameType: Product.GameType,
        ): Fragment {
            val setOfCard = when(bodyStr.isEmpty()) {
                true -> {
                    LessonSetOfCard(
                        gameType,
                        SettingLessonSetOfCard(productItem.name, productItem.description, 7, false, true),
                        emptyList(),
                        productItem
                    )
                }
                false -> {
                    // A body that is not valid JSON for LessonSetOfCard makes Gson throw here.
                    ServerAPI.GSON.fromJson<LessonSetOfCard>(bodyStr, object : TypeToken<LessonSetOfCard>() {}.type)
                }
            }
            // Overwriting productItem after parsing makes the lesson point at the product passed
            // in, whatever the JSON held.
            setOfCard.productItem = productItem
            // Only SET_OF_CARD gets EditSetOfCardSimpleFragment. The four generated types throw
            // IllegalStateException, so they cannot be edited through this path.
            return  when(gameType) {
                Product.GameType.SET_OF_CARD -> EditSetOfCardSimpleFragment.show(setOfCard)
                Product.GameType.SET_OF_CARD_GENERATED_LETTER -> throw IllegalStateException("SET_OF_CARD is not supported")
                Product.GameType.SET_OF_CARD_GENERATED_PART_WORD -> throw IllegalStateException("SET_OF_CARD is not supported")
                Product.GameType.SET_OF_CARD_GENERATED_WORD_CURRENT_CATEGORY -> throw IllegalStateException("SET_OF_CARD is not supported")
                Product.GameType.SET_OF_CARD_GENERATED_WORD_NOW -> throw IllegalStateException("SET_OF_CARD is not supported")
            }
        }



        fun wantGame(
            bodyStr: String,
            productItem: Product,
            gameType: Product.GameType,
        ): GameL {
            val setOfCard = when(bodyStr.isEmpty()) {
                true -> {
                    LessonSetOfCard(
                        gameType,
                        SettingLessonSetOfCard(productItem.name, productItem.description, 7, false, true),
                        emptyList(), productItem
                    )
                }
                false -> {
                    ServerAPI.GSON.fromJson<LessonSetOfCard>(bodyStr, object : TypeToken<LessonSetOfCard>() {}.type)
                }
            }
            setOfCard.productItem = productItem
            return setOfCard
        }
    }
}

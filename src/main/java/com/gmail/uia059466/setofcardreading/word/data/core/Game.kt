/*
 * Chooses from a product's type how to open it: editfrom returns an editing fragment and getGame
 * returns a playable GameL. For all five set-of-card types, both pass the product's bodyStr, the
 * product itself and its type to SetOfCardHelper.
 */
package com.gmail.uia059466.setofcardreading.word.data.core

import androidx.fragment.app.Fragment

import com.gmail.uia059466.setofcardreading.word.data.entity.Product

class Game {
    companion object {
        /*
        * Эта штука по продукту дает фрагмент для редактирования игры */
        fun editfrom(item: Product): Fragment {
            // The helper throws IllegalStateException for every type except SET_OF_CARD, so only
            // plain card sets reach an editor.
            return when(item.type) {
                Product.GameType.SET_OF_CARD, Product.GameType.SET_OF_CARD_GENERATED_LETTER, Product.GameType.SET_OF_CARD_GENERATED_PART_WORD, Product.GameType.SET_OF_CARD_GENERATED_WORD_CURRENT_CATEGORY, Product.GameType.SET_OF_CARD_GENERATED_WORD_NOW -> {
                    SetOfCardHelper.from(item.bodyStr, item, item.type)
                }
            }
        }

        /*
        * Эта штука по продукту дает конкретную игру, для ее проигрывания*/
        fun getGame(item: Product): GameL {
            // Any other type falls to the else branch, which throws a plain Exception naming the
            // type.
            return when(item.type) {
                Product.GameType.SET_OF_CARD, Product.GameType.SET_OF_CARD_GENERATED_LETTER, Product.GameType.SET_OF_CARD_GENERATED_PART_WORD, Product.GameType.SET_OF_CARD_GENERATED_WORD_CURRENT_CATEGORY, Product.GameType.SET_OF_CARD_GENERATED_WORD_NOW -> {
                    SetOfCardHelper.wantGame(item.bodyStr, item, item.type)
                }
                else -> throw Exception("Неизвестный тип игры ${item.type}")
            }
        }
    }
}

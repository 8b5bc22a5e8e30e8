/*
 * Supplies the built-in catalog: five template products under PARENT_ID_CATALOG and a fixed list
 * of product groups keyed by the PARENT_ID constants. Each template has an empty bodyStr, so
 * SetOfCardHelper builds a default lesson for it from its name and description instead of parsing
 * JSON. Both lists are built anew on every call.
 */
package com.gmail.uia059466.setofcardreading.word.data.core

import com.gmail.uia059466.setofcardreading.word.data.entity.Product
import com.gmail.uia059466.setofcardreading.word.data.entity.ProductGroup

object SupportedGameTemplates {
    /**
     * The templates below pass PARENT_ID_CATALOG as their second argument, and getGroups uses
     * these strings as group ids.
     */
    public const val PARENT_ID_CATALOG = "01c36676-1c5b-4f7a-9d60-c77843d8b899"
    public const val PARENT_ID_FAST_LESSON = "01c36676-1c5b-4f7a-9d60-c77843d8b877" //через такой может запускаться FastGame
    public const val PARENT_ID_LESSON_FOLDER = "8d452c57-4f68-4336-996e-4d21f9659782" //группа пользовательских заданий
    public const val PARENT_ID_ERROR_lESSON = "8d452c54-4f68-4336-996e-4d21f10599834"//для работы над ошибками

    /**
     * Ids "1" to "5" are fixed, and templates 4 and 5 share a title, differing only in type and
     * description. Game.getGame accepts all five templates. Only template 1 (SET_OF_CARD) opens in
     * the editor through Game.editfrom; the other four throw there.
     */
    fun getTemplates(): List<Product> {
        return listOf(
            Product("1",
                PARENT_ID_CATALOG,
                "Набор карт",
                Product.GameType.SET_OF_CARD,
                description = null,
                bodyStr = "",
            ),
            Product("2",
                PARENT_ID_CATALOG,
                "Генерируемый набор карт(буквы)",
                Product.GameType.SET_OF_CARD_GENERATED_LETTER,
                description = null,
                bodyStr = "",
            ),
            Product("3",
                PARENT_ID_CATALOG,
                "Генерируемый набор карт(Слоги)",
                Product.GameType.SET_OF_CARD_GENERATED_PART_WORD,
                description = null,
                bodyStr = "",
            ),
            Product("4",
                PARENT_ID_CATALOG,
                "Генерируемый набор карт",
                Product.GameType.SET_OF_CARD_GENERATED_WORD_CURRENT_CATEGORY,
                description = "Текущая категория слов",
                bodyStr = "",
            ),
            Product(
                "5",
                PARENT_ID_CATALOG,
                "Генерируемый набор карт",
                Product.GameType.SET_OF_CARD_GENERATED_WORD_NOW,
                description = "Категории слов для повтора",
                bodyStr = "",
            )
        )
    }

    /**
     * Each group's id is one of the PARENT_ID constants.
     */
    fun getGroups(): List<ProductGroup> {
        // There are five groups but only four distinct ids: the last two both use
        // PARENT_ID_ERROR_lESSON with different titles, so a lookup by id alone cannot tell them
        // apart. Every field after the title is null.
        return listOf(
            ProductGroup(PARENT_ID_FAST_LESSON,
                null,
                "FAST GAME",
                null,
                null,
                null
            ),
            ProductGroup(PARENT_ID_CATALOG,
                null,
                "Каталог",
                null,
                null,
                null
            ),
            ProductGroup(PARENT_ID_LESSON_FOLDER,
                null,
                "Пользовательские задания",
                null,
                null,
            null
        ),
            ProductGroup(PARENT_ID_ERROR_lESSON,
                null,
                "Задания базовой игры",
                null,
                null,
                null
            ),
            ProductGroup(PARENT_ID_ERROR_lESSON,
                null,
                "Работа над ошибками",
                null,
                null,
                null
            )
        )
    }
}

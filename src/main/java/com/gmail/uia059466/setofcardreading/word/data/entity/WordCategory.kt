/*
 * WordCategory lists fixed word categories, each with a short code, a short label and example
 * words. getByCode turns a stored code back into its entry.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

enum class WordCategory(
    val code: String,
    val shotDescription: String,
    val description: String,
) {
    _1("d25", "двусложные слова", "мама, баба, деда, Саша, Маша"),
    _2("w23", "трехсложные слова", "лопата, работа,погода"),
    _3("vu3", "слова из 3 букв", "сон, пар, нос, кот"),
    _4("lu", "слова из 5 букв", "гараж, город, завод, заказ"),
    _5("su", "слова со стечением гласных", "брат, план, трава, стены, шторы,срок"),
    _6("akk", "слова с гласным в начале", "уши, яма, Аня, Оля, ананас"),
    _7("other", "все остальные слова", "оловянный, деревянный, стеклянный"),
    ALL("all", "все слова", "все слова")
    ;

    companion object {
        /**
         * This does a linear, case-sensitive match on code. For example, "vu3" returns _3, while
         * "VU3" or any unknown code throws IllegalArgumentException instead of returning null.
         */
        fun getByCode(value: String): WordCategory = WordCategory.values()
            .find { it.code == value } ?: throw IllegalArgumentException("Select one of predefined")
    }
}

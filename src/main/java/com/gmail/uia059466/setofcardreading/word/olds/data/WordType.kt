/*
 * Word-length buckets, each identified by its maxLength.
 */
package com.gmail.uia059466.setofcardreading.word.olds.data

enum class WordType(var maxLength: Int) {
    _1(1),
    _3(3),
    _4(4),
    _6(6),
    _8(8) ;

    companion object {
        fun getWordTypeByWord(length: Int): WordType {
            // Branches are tried in order, so overlaps go to the earlier one: 3 gives _3, 4 gives
            // _4, 5 and 6 give _6, and negatives and 7 upward give _8.
            return if (length >= 0 && length < 2) {
                _1
            } else if (2 <= length && length < 4) {
                _3
            } else if (3 <= length && length < 5) {
                _4
            } else if (4 <= length && length < 7) {
                _6
            } else {
                _8
            }
        }

        fun getByMaxLength(value: Int): WordType {
            // Only exact matches count, so 5 falls back to _8.
            return values().find { it.maxLength == value } ?: _8
        }
    }
}

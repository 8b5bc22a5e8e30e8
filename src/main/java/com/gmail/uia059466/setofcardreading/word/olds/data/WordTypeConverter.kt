package com.gmail.uia059466.setofcardreading.word.olds.data

import androidx.room.TypeConverter

class WordTypeConverter {
    /**
     * from stored max length to word type
     * @param maxLength
     * max length stored in Room
     * @return matching word type, or _8 if none matches
     */
    @TypeConverter
    fun fromInt(maxLength: Int): WordType {
        // Unknown stored numbers, for example 5, read back as _8.
        return WordType.values().find { it.maxLength == maxLength } ?: WordType._8
    }

    /**
     * from word type to stored max length
     * @param wordType
     * word type in app
     * @return max length stored in Room
     */
    @TypeConverter
    fun toInt(wordType: WordType): Int {
        return wordType.maxLength
    }
}

package com.gmail.uia059466.setofcardreading.word.olds.data

import androidx.room.TypeConverter

class StringListConverter {
    /**
     * from string to string list
     * @param stringListString
     * String list stored in Room
     * @return String list in app
     */
    @TypeConverter
    fun fromString(stringListString: String): List<String> {
        // Items containing commas split apart on reading; an empty stored string yields a list
        // with one empty item.
        return stringListString.split(",")
    }

    /**
     * from string list to string
     * @param stringList
     * String list in app
     * @return String list stored in Room
     */
    @TypeConverter
    fun toString(stringList: List<String>): String {
        // Empty list becomes an empty string, which reads back as one empty item.
        return stringList.joinToString(",")
    }
}

/*
 * Lets Room store Date as whole seconds since the epoch and BigDecimal as text, and read them
 * back; null maps to null both ways.
 */
package com.gmail.uia059466.setofcardreading.word.data

import androidx.room.TypeConverter

import java.math.BigDecimal
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it * 1000) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        // Integer division drops milliseconds: a Date at 1500 ms is stored as 1 and read back as
        // 1000 ms.
        return date?.time?.let { it / 1000 }
    }

    @TypeConverter
    fun string_BigDecimal(value: String?): BigDecimal? {
        return value?.let { BigDecimal(value) }
    }

    @TypeConverter
    fun bigDecimal_string(value: BigDecimal?): String? {
        return value?.let { value.toPlainString() }
    }


}

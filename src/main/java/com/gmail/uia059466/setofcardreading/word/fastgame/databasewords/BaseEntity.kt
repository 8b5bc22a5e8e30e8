package com.gmail.uia059466.setofcardreading.word.fastgame.databasewords

import android.database.Cursor

//
// Цель файла: расширение для Cursor, преобразующее каждую строку выборки в элемент списка.
//

fun <R> Cursor.map(block: (Cursor) -> R): List<R> {
    // Reads from the current position onward, leaves the cursor open, and returns an empty list
    // when no rows remain.
    val result = mutableListOf<R>()
    while (moveToNext()) {
        result.add(block.invoke(this))
    }
    return result
}

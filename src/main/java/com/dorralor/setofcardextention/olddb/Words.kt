/*
 * Reads the text of rows in the SQLite word table, keeping only rows that match one flag value and
 * any of the given category codes; the filter values are passed as bound arguments rather than
 * written into the SQL.
 */
package com.dorralor.setofcardextention.olddb

import android.database.sqlite.SQLiteDatabase
import com.gmail.uia059466.setofcardreading.word.data.entity.WordCategory

class Words {
    companion object {
        const val TABLE_NAME = "word"
        const val COL_ID = "_id"
        const val COL_TEXT = "text"
        const val COL_IS_LAUD = "is_consonant_laud"
        const val COL_TYPE = "type"

        private val COLUMNS = arrayOf(COL_ID, COL_TEXT, COL_IS_LAUD, COL_TYPE)

        fun selectText(
            db: SQLiteDatabase,
            types: List<WordCategory>,
            isUse: Boolean
        ): List<String> {
            val where = mutableListOf<String>()
            val whereValue = mutableListOf<String>()
            where.add("${COL_IS_LAUD} = ?")
            // isUse true selects rows whose COL_IS_LAUD is 0, and false selects rows where it is
            // 1.
            whereValue.add(if (isUse) "0" else "1")

            where.add("$COL_TYPE IN ${types.map { it.code }.joinToString(prefix = "(", postfix = ")") { "?" }}")
            // The codes are bound in the same order as the generated placeholders, so two
            // categories give "type IN (?, ?)" followed by their two codes.
            whereValue.addAll(types.map { it.code })

            // use closes the cursor once every row has been read.
            return db.query(
                TABLE_NAME,
                arrayOf(COL_TEXT),
                where.joinToString(" AND "),
                whereValue.toTypedArray(),
                null,
                null,
                null
            ).use { cursor ->
                mutableListOf<String>().also { list ->
                    while (cursor.moveToNext()) {
                        // Index 0 is COL_TEXT, the only column the query requests.
                        list.add(cursor.getString(0))
                    }
                }
            }
        }
    }
}

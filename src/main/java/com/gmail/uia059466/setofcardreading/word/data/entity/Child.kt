/*
 * Room entity that keeps its options as JSON in optionsStr; options() parses that string with
 * ServerAPI.GSON on every call, and defaultChild() builds it from Options.defaultOptions().
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gmail.uia059466.setofcardreading.word.ServerAPI

@Entity
class Child(@PrimaryKey @ColumnInfo(name = "uuid") var id: String,
            var name: String,
            var order: Int?,
            var optionsStr: String?) {

    fun options():Options{
        return ServerAPI.GSON.fromJson(optionsStr, Options::class.java)
    }

    companion object {
        /**
         * Fixed id, so every defaultChild() call yields the same primary key.
         */
        const val DEFAULT_CHILD_ID = "95c0574f-7c48-4b65-b009-ada3cd6ab82d"
        fun defaultChild():Child{
            return Child(DEFAULT_CHILD_ID, "Ребенок", 0,
                ServerAPI.GSON.toJson(Options.defaultOptions()))
        }
    }
}

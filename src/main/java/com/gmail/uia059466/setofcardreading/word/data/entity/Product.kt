/*
 * Product is a Room entity stored under the column names "uuid", "parentUuid" and "childUuid", and
 * it is also mapped by Gson with snake_case keys. It sits in a tree through parentId and a mutable
 * childId, and its type picks which GameType variant it is. Equality and hashing use only id.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

import android.text.SpannedString
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gmail.uia059466.setofcardreading.word.data.core.Game
import com.google.gson.annotations.SerializedName

@Entity
data class Product(
    @PrimaryKey @ColumnInfo(name = "uuid")
    override val id: String,
    @SerializedName("parent_id") @ColumnInfo(name = "parentUuid")
    override val parentId: String?,
    override val name: String,
    val type: GameType,
    val description: String?,
    @SerializedName("body_str")
    val bodyStr: String,
    @SerializedName("child_id") @ColumnInfo(name = "childUuid")
    var childId: String? = null,
    override val order: Int? = null,
    ) : IProductItem {

    companion object {

    }

    /**
     * This method builds nothing itself: it passes child to the Game that Game.getGame selects for
     * this product and returns that object's text.
     */
    fun getSecondaryDescription(child: Child): SpannedString {
        return Game.getGame(this).getSecondaryDescription(child)
    }

    @Suppress("EnumEntryName")
    enum class GameType {
        SET_OF_CARD,
        SET_OF_CARD_GENERATED_LETTER,
        SET_OF_CARD_GENERATED_PART_WORD,
        SET_OF_CARD_GENERATED_WORD_CURRENT_CATEGORY,
        SET_OF_CARD_GENERATED_WORD_NOW
    }

    /**
     * Only id is compared, so a copy with a different name or childId still counts as equal.
     * hashCode hashes the same single field, which keeps sets and map keys consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Product) return false
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

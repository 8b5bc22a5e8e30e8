/*
 * ProductGroup is a Room entity and Gson model for a group node in the same parent/child tree as
 * Product, with the same "uuid", "parentUuid" and "childUuid" column names. Unlike Product, its
 * identity is its full content: equals, hashCode and toString all cover the same six fields.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class ProductGroup(

    @PrimaryKey @ColumnInfo(name = "uuid")
    override val id: String,
    @SerializedName("parent_id") @ColumnInfo(name = "parentUuid")
    override val parentId: String?,
    override val name: String,
    override val order: Int?,
    val description: String?,
    @SerializedName("child_id") @ColumnInfo(name = "childUuid")
    var childId: String?,
) : IProductGroup {

    /**
     * Every constructor field is compared, in the same order that hashCode combines them. Two
     * nullable fields match when both are null, so two groups differing only in childId are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductGroup) return false

        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (name != other.name) return false
        if (order != other.order) return false
        if (description != other.description) return false
        if (childId != other.childId) return false

        return true
    }

    /**
     * Fields are combined with a multiplier of 31, and a null field adds 0. Because childId is a
     * var and feeds the hash, reassigning it changes the group's hash code.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (childId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductGroup(id=$id, parentId=$parentId, name=$name, order=$order, description=$description, childId=$childId)"
    }


}

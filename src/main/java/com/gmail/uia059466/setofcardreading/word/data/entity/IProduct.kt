/*
 * Shared product fields; isGroup() holds only for IProductGroup implementers.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

interface IProduct {
    val id: String
    val parentId: String?
    val name: String
    val order: Int?

    fun isGroup():Boolean {
        return this is IProductGroup
    }
}

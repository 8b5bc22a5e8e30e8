/*
 * Marker interface; implementing it makes IProduct.isGroup() return true.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

interface IProductGroup : IProduct {
}

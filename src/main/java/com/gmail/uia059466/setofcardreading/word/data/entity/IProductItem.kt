/*
 * Marker interface extending IProduct without adding members; isGroup() ignores it.
 */
package com.gmail.uia059466.setofcardreading.word.data.entity

interface IProductItem : IProduct {
}

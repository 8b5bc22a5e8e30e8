/*
 * Describes a playable game: its type, a fragment for a given child or null, a styled description
 * for that child, and a title.
 */
package com.gmail.uia059466.setofcardreading.word.data.core

import android.text.SpannedString

import androidx.fragment.app.Fragment

import com.gmail.uia059466.setofcardreading.word.data.entity.Child
import com.gmail.uia059466.setofcardreading.word.data.entity.Product

interface GameL {
    val type: Product.GameType
    fun getGameFragment(child: Child):Fragment?
    fun getSecondaryDescription(child: Child): SpannedString
    fun getTitleGame(): String
}

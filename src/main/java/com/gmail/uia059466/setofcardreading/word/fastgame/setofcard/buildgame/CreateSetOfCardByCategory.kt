package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame

import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.data.entity.WordCategory
import com.dorralor.setofcardextention.olddb.Words

/**
 * Any exception while reading or formatting words is printed and turned into an empty deck.
 */
object  CreateSetOfCardByCategory {
    operator fun invoke(numCard: Int,
             isShowAccent: Boolean,
             isOnlyUniqueCard: Boolean,
             categories: List<WordCategory>): List<String> {
        try {
            // Only words of the inner categories of the given categories are fetched.
            val listFromDb = Words.selectText(
                    EvoApp.wordDatabase.writableDatabase,
                    categories, isUse = true)
                    .map {
                        formatDisplayText(it, isShowAccent)
                    }

            return generateUniqueList(numCard, listFromDb, isOnlyUniqueCard)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

}

/*
 * Builds card decks from word lists. CreateSetOfCardByCategory loads word texts for the given
 * categories, formats them for accent display and sizes them with generateUniqueList, turning any
 * exception into a printed trace and an empty list. getWithRepeatCurrent mixes one current unit
 * into a pool, and createRawListWord sizes a plain list.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame

import com.gmail.uia059466.setofcardreading.word.EvoApp
import com.gmail.uia059466.setofcardreading.word.data.entity.WordCategory
import com.dorralor.setofcardextention.olddb.Words

object  CreateSetOfCardByCategory {
    operator fun invoke(numCard: Int,
             isShowAccent: Boolean,
             isOnlyUniqueCard: Boolean,
             categories: List<WordCategory>): List<String> {
        try {
            // isUse = true limits the read to words marked in use; formatting happens before
            // sizing, so repeated cards are already display text.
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

/**
 * Builds a deck of numCard cards where currentUnit fills the repeat slots and the rest come
 * from listFromDb.
 */
internal fun getWithRepeatCurrent(numCard: Int,
                                 currentUnit: String,
                                 listFromDb: List<String>): List<String> {

    // The repeat count comes from a fixed table for 5, 10, 15 and 20 cards; any other numCard
    // repeats the current unit twice.
    val numRepeat =
            when(numCard) {
                5-> 2
                10-> 3
                15-> 5
                20-> 6
                else -> {
                    2
                }
            }
    val sizeListWitUnique =  numCard - numRepeat
    val listFromDb = listFromDb.shuffled()
    val listCurrentUnit = if (sizeListWitUnique < listFromDb.size)  {
        ArrayList(listFromDb.subList(0, sizeListWitUnique))
    } else {
        // A pool no larger than the free slots is used whole and topped up with random picks, e.g.
        // numCard 20 with 4 pool items fills 14 slots as 4 items plus 10 repeats, then 6 current
        // cards follow.
        ArrayList<String>().apply {
            addAll(listFromDb)
            while (size != sizeListWitUnique) {
                add(listFromDb.random())
            }
        }
    }
    // The loop stops at numCard cards; e.g. numCard 10 gives 7 pool cards plus 3 current ones.
    while (numCard > listCurrentUnit.size) {
        listCurrentUnit.add(currentUnit)
    }

    return listCurrentUnit.shuffled().shuffled()
}

fun createRawListWord(list: List<String>,
                                  numCard: Int,
                                  isOnlyUniqueCard: Boolean): List<String> {
    var listRawNumCard = list.shuffled().shuffled()
    val sizeGlobal = list.size

    return when {
        // 999 returns the whole shuffled list whatever isOnlyUniqueCard says.
        numCard == 999 ->  {
            listRawNumCard
        }

        numCard < sizeGlobal -> {
            ArrayList(listRawNumCard.subList(0, numCard))
        }

        // With unique cards required and too short a list, the deck has fewer than numCard cards;
        // a list exactly numCard long falls to the else branch.
        numCard > sizeGlobal && isOnlyUniqueCard -> {
            listRawNumCard
        }

        numCard > sizeGlobal && !isOnlyUniqueCard -> {
            val listGenerated = ArrayList<String>().apply{
                addAll(listRawNumCard)
                do {
                    add(listRawNumCard.random())
                } while (size != numCard)

            }
            listGenerated

        }
        else -> {
            listRawNumCard
        }
    }

}

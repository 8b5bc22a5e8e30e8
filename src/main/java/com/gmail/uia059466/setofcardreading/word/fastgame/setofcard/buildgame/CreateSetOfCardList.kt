/*
 * Sizes a shuffled copy of list to numCard: a longer list is cut, and a shorter one is returned
 * whole when isOnlyUniqueCard is set or otherwise padded with random repeats, e.g. 3 items and
 * numCard 5 give the 3 items plus 2 random picks.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame

fun  generateUniqueList(numCard: Int,
                                list: List<String>,
                                isOnlyUniqueCard: Boolean): List<String> {

    var listPrepare = list.shuffled()
    val sizeGlobal = list.size
    return when {
        numCard < sizeGlobal -> {
            ArrayList(listPrepare.subList(0, numCard))
        }
        numCard > sizeGlobal && isOnlyUniqueCard -> {
            listPrepare
        }
        numCard > sizeGlobal && !isOnlyUniqueCard -> {
            var listGenerated = ArrayList<String>().apply {
                addAll(listPrepare)
                do {
                    add(listPrepare.random())
                } while (size != numCard)

            }
            listGenerated

        }
        else -> {
            listPrepare
        }
    }
}

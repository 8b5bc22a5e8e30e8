/*
 * Turns text that marks stress with '*' into display text, either by stripping every marker or by
 * swapping the letter before a marker for its accented form from tryReplace. formatDisplayText
 * sends texts of 3 to 10 characters to addingAccentToWord, which accents only when there is
 * exactly one marker. Texts of any other length go to addingAccent, which handles every marker.
 */
package com.gmail.uia059466.setofcardreading.word.fastgame.setofcard.buildgame

// A '*' right after a vowel marks that vowel as stressed.
fun formatDisplayText(text: String, isShowAccent: Boolean): String {
    return if (!isShowAccent) {
        deleteStar(text)
    } else {
        if (text.length in 3..10) addingAccentToWord(text) else addingAccent(text)
    }
}

/**
 * Each character is written one step late so a following '*' can replace it; "до*м" gives д, then
 * "ó" in place of о, and finally м appended after the loop.
 */
fun addingAccent(text: String): String {
    val sb = StringBuilder()
    var prev: Char = '*'
    for (c in text.toCharArray()) {
        if (c == '*') {
            val s = tryReplace(prev)
            // With no accented form, the letter is kept and the marker dropped.
            if (s != "*") sb.append(s) else if (prev != '*') sb.append(prev)
        } else if (prev != '*') {
            sb.append(prev)
        }
        prev = c
    }
    if (prev != '*') sb.append(prev)
    return sb.toString()
}


fun addingAccentToWord(text: String): String {
    var count = 0
    for (char in text) {
        if (char == '*') count++
    }
    // Two or more markers give plain text with no accent.
    when (count) {
        0 -> return text
        1 -> {
            val posStar = text.indexOf('*')
            if (posStar == 0) return deleteStar(text)
            val s = tryReplace(text[posStar - 1])
            if (s == "*") return deleteStar(text)
            // For "до*м", posStar is 2, front is "д" and back is "*м", giving "дóм".
            val front = text.substring(0, posStar - 1)
            val back = text.substring(posStar, text.length)
            return deleteStar(front + s + back)
        }
        else -> return deleteStar(text)
    }
}

/**
 * "*" is the signal for a letter with no accented form.
 */
fun tryReplace(c: Char): String {
    return when ( c ) {
        'а'-> "á"
        'А'-> "Á"
        'о'-> "ó"
        'О'-> "Ó"
        'Е' -> "É"
        'е' -> "é"
        'у' -> "ý"
        'У' -> "Ý"
        'и' -> "и́"
        'И' -> "И́"
        'ы' -> "ы́"
        'ю' -> "ю́"
        'Ю' -> "Ю́"
        'Я' -> "Я́"
        'я' -> "я́"
        else -> "*"
    }
}

fun deleteStar(text: String): String = text.replace(Regex("[*]"), "")

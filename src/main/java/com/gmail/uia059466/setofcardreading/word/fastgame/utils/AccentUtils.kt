package com.gmail.uia059466.setofcardreading.word.fastgame.utils

fun prepareTextForDisplayAccent(text: String, accent: Boolean): String {
    return if (accent) formatDisplayText(text, true)
    else formatDisplayText(text, false)
}

// A '*' right after a vowel marks that vowel as stressed.
fun formatDisplayText(text: String, isShowAccent: Boolean): String {
    return if (!isShowAccent) {
        deleteStar(text)
    } else {
        // Texts of 3 to 10 characters accept only a single star; longer or shorter texts mark
        // every starred vowel.
        if (text.length in 3..10) addingAccentToWord(text) else addingAccent(text)
    }
}

fun addingAccent(text: String): String {
    // An empty text comes back unchanged.
    if (text.isNotEmpty()) {
        val sb = StringBuilder()
        var prev: Char = '*'
        // Each character is written one step late so that a following '*' can replace it; a
        // leading '*' is dropped, and a character with no stressed form is kept as it is.
        for (c in text.toCharArray()) {
            if (c == '*') {
                val s = tryReplace(prev)
                if (s != "*") sb.append(s) else if (prev != '*') sb.append(prev)
            } else if (prev != '*') {
                sb.append(prev)
            }
            prev = c
        }
        if (prev != '*') sb.append(prev)
        return sb.toString()
    } else return text
}


fun addingAccentToWord(text: String): String {
    var count = 0
    for (char in text) {
        if (char == '*') count++
    }
    // With zero stars the text comes back as is; with two or more only the stars are removed.
    when (count) {
        0 -> return text
        1 -> {
            val posStar = text.indexOf('*')
            if (posStar == 0) return deleteStar(text)
            val s = tryReplace(text[posStar - 1])
            if (s == "*") return deleteStar(text)
            val front = text.substring(0, posStar - 1)
            val back = text.substring(posStar, text.length)
            return deleteStar(front + s + back)
        }
        else -> return deleteStar(text)
    }
}

fun tryReplace(c: Char): String {
    return when ( c ) {
        'а'-> "á"
        'А'-> "Á"
        'о'-> "ó"
        'О'-> "Ó"
        'Е' -> "É"
        'е' -> "é"
        'у' -> "ý"
        'У'-> "Ý"
        'и' ->"и́"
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

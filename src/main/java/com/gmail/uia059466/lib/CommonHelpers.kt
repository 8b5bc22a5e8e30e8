/*
 * Small stateless extension helpers for strings, bundles, collections, BigDecimal money values and
 * bytes. The BigDecimal cent and percent conversions share Constants.HUNDRED as their divisor or
 * multiplier.
 */
package com.gmail.uia059466.lib

import android.os.Build
import android.os.Bundle
import android.text.Html

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Stack

fun String.isJsonArray(): Boolean {
    val trimmed = trim()
    return trimmed.startsWith('[') && trimmed.endsWith(']')
}

fun String.isJsonObject(): Boolean {
    val trimmed = trim()
    return trimmed.startsWith('{') && trimmed.endsWith('}')
}

/**
 * Keeps digits only, then normalises to 11 digits starting with 7. For example, "8 (912)
 * 345-67-89" gives "89123456789", which becomes "79123456789". Other lengths or prefixes give
 * null.
 */
fun String.toFederalPhone(): String? {
    val data = replace(Regex("[^\\d]"), "")
    return when {
        data.length == 10 && data.first() == '9' -> "7$data"
        data.length == 11 && data.startsWith("79") -> data
        data.length == 11 && data.startsWith("89") -> "7${data.substring(1)}"
        else -> null
    }
}

fun Bundle.toStringEx(): String {
    val stringBuilder = StringBuilder()

    for (key in this.keySet()) {
        stringBuilder.append("$key: ${this[key]?.toString()}\r\n")
    }

    return stringBuilder.toString()
}

@Suppress("DEPRECATION")
fun String.stripTags(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        return Html.fromHtml(this).toString()
    }
}

fun StringBuilder.replace(source: String, replacement: String) {
    var index = indexOf(source)
    while (index >= 0) {
        replace(index, index + source.length, replacement)
        // Searching resumes after the inserted text, so a replacement containing source, such as
        // "a" to "aa", is not rescanned and the loop ends.
        index = indexOf(source, index + replacement.length)
    }
}

inline fun <T> Boolean.ifTrue(transform: () -> T): T? {
    return if (this) transform() else null
}

fun <E> Stack<E>.peekOrNull(): E? {
    return if (this.isEmpty()) null else this.peek()
}

/**
 * A negative index counts from the end: with size 5, index -1 reads element 4, while -6 or 5 still
 * throw.
 */
fun <E> List<E>.getEx(index: Int): E {
    return if (index >= 0)
        get(index)
    else
        get(size + index)
}

fun <E> Collection<E>.containsAny(other: Collection<E>): Boolean {
    for (item in this) {
        if (item in other) return true
    }

    return false
}

fun <E> MutableCollection<E>.comReplaceAll(values: Collection<E>) {
    clear()
    addAll(values)
}

fun <T> ArrayList<T>.comReplaceAll(values: List<T>) {
    this.clear()
    this.addAll(values)
}

fun <T> MutableList<T>.comReplaceAll(values: List<T>) {
    clear()
    addAll(values)
}

/**
 * Заменяет объект в коллекции новым экземпляром
 * @return индекс заменённого объекта, либо null, если такого объекта не найдено
 */
fun <E> MutableList<E>.update(item: E): Int? {
    // Lookup uses equals, so the first element equal to item is swapped for item itself.
    val index = indexOf(item)
    if (index >= 0) {
        set(index, item)
    }
    return index.takeIf { it >= 0 }
}

fun <E> MutableSet<E>.toggle(item: E) {
    // add returns false when the item was already present, and in that case the item is removed
    // instead.
    if (!this.add(item))
        this.remove(item)
}

fun Iterable<BigDecimal>.sum(): BigDecimal {
    return fold(BigDecimal.ZERO) { total, next -> total + next }
}

fun BigDecimal.fromCents(): BigDecimal {
    // Two decimal places, rounded half-up: 12345 becomes 123.45.
    return this.divide(Constants.HUNDRED, 2, RoundingMode.HALF_UP)
}

fun BigDecimal.toCents(): Long {
    // longValueExact throws ArithmeticException if a fraction of a cent remains (1.005 gives
    // 100.5) or if the result overflows Long.
    return this.multiply(Constants.HUNDRED).longValueExact()
}

/**
 * compareTo ignores scale, so 0.00 counts as zero, unlike equals.
 */
val BigDecimal.isZero
    get() = compareTo(BigDecimal.ZERO) == 0

fun BigDecimal.percent(value: BigDecimal, scale: Int? = null): BigDecimal {
    // The result keeps this value's scale unless scale is given: 200.00 percent 15 gives 3000.00 /
    // 100 = 30.00.
    return multiply(value).divide(Constants.HUNDRED, scale ?: this.scale(), RoundingMode.HALF_UP)
}

fun <T> T.letIf(condition: Boolean, block: (T) -> T): T {
    return if (condition) block(this) else this
}

// Unsigned value of the byte (0..255)
fun Byte.toPositiveInt(): Int {
    return toInt() and 0xff
}

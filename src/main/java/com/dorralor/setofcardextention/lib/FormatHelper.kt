/*
 * Collects shared date and number formatters in one object, and the extension functions below each
 * pick one and apply it to the receiver. The Calendar variants format the calendar's instant as a
 * Date, so both receiver types give the same text. Date patterns use a fixed Russian locale for
 * month names. Number formats take their separators and currency from the device's default locale.
 */
package com.dorralor.setofcardextention.lib

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("UNUSED")
object FormatHelper {
    @JvmField val FORMAT_MYSQLDATE: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("ru", "ru"))
    @JvmField val FORMAT_MYSQLDATETIME: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale("ru", "ru"))
    /**
     * MMMM prints the full month name in the Russian locale, as day, month name and four-digit
     * year.
     */
    @JvmField val FORMAT_BIRTHDATE: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("ru", "ru"))
    @JvmField val FORMAT_BIRTHDAY: DateFormat = SimpleDateFormat("dd MMMM", Locale("ru", "ru"))
    @JvmField val FORMAT_DATETIME: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale("ru", "ru"))
    @JvmField val FORMAT_TIME: DateFormat = SimpleDateFormat("HH:mm", Locale("ru", "ru"))
    @JvmField val FORMAT_DATE: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "ru"))
    /**
     * The currency symbol and its placement come from the default locale, while FORMAT_CURRENCY2
     * fixes its symbol in the pattern.
     */
    @JvmField val FORMAT_CURRENCY: NumberFormat = DecimalFormat.getCurrencyInstance()
    @JvmField val FORMAT_QUANTITY: NumberFormat = DecimalFormat("0.000")
    @JvmField val FORMAT_PRICE: NumberFormat = DecimalFormat("0.00")
    /**
     * Groups the integer part by threes and keeps two decimals, so 1234567.8 becomes 1,234,567.80
     * where the locale groups with commas.
     */
    @JvmField val FORMAT_PRICE2: NumberFormat = DecimalFormat("###,###,##0.00")
    @JvmField val FORMAT_CURRENCY2: NumberFormat = DecimalFormat("#,##0.00\u20BD")
}

fun Number.formatPrice(): String = FormatHelper.FORMAT_PRICE.format(this)
fun Number.formatPriceSeparated(): String = FormatHelper.FORMAT_PRICE2.format(this)
fun Number.formatCurrency(): String = FormatHelper.FORMAT_CURRENCY.format(this)
fun Number.formatCurrencySymbol(): String = FormatHelper.FORMAT_CURRENCY2.format(this)

/**
 * Truncates to Int before zero-padding to the given width, so 7.9 with digits 3 gives 007.
 */
fun Number.formatInt(digits: Int): String = String.format("%0${digits}d", this.toInt())
/**
 * Goes through Float with Locale.US, so the mark is always a dot: 3.14159 with precision 2 gives
 * 3.14.
 */
fun Number.formatDecimal(precision: Int): String = String.format(Locale.US, "%.${precision}f", this.toFloat())

fun Date.formatBirthdate(): String = FormatHelper.FORMAT_BIRTHDATE.format(this)
fun Date.formatDatetime(): String = FormatHelper.FORMAT_DATETIME.format(this)
fun Date.formatTime(): String = FormatHelper.FORMAT_TIME.format(this)
fun Date.formatDate(): String = FormatHelper.FORMAT_DATE.format(this)

/**
 * Only the calendar's instant is passed on, so the formatter's own time zone decides the text, not
 * the calendar's.
 */
fun Calendar.formatDate(): String = FormatHelper.FORMAT_DATE.format(this.time)
fun Calendar.formatBirthdate(): String = FormatHelper.FORMAT_BIRTHDATE.format(this.time)
fun Calendar.formatBirthday(): String = FormatHelper.FORMAT_BIRTHDAY.format(this.time)
fun Calendar.formatDatetime(): String = FormatHelper.FORMAT_DATETIME.format(this.time)
fun Calendar.formatTime(): String = FormatHelper.FORMAT_TIME.format(this.time)

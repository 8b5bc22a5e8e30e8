@file:JvmName("FormatHelperKt")

package com.dorralor.setofcardextention.lib

import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Number.formatPrice(): String = FormatHelper.FORMAT_PRICE.format(this)
fun Number.formatPriceSeparated(): String = FormatHelper.FORMAT_PRICE2.format(this)
fun Number.formatCurrency(): String = FormatHelper.FORMAT_CURRENCY.format(this)
fun Number.formatCurrencySymbol(): String = FormatHelper.FORMAT_CURRENCY2.format(this)

/**
 * Truncates to Int first, so 7.9.formatInt(3) gives "007"; the default locale decides the digits.
 */
fun Number.formatInt(digits: Int): String = String.format("%0${digits}d", this.toInt())
/**
 * Locale.US keeps the dot separator; going through Float loses precision, e.g. large or
 * long-fraction values round.
 */
fun Number.formatDecimal(precision: Int): String = String.format(Locale.US, "%.${precision}f", this.toFloat())

fun Date.formatBirthdate(): String = FormatHelper.FORMAT_BIRTHDATE.format(this)
fun Date.formatDatetime(): String = FormatHelper.FORMAT_DATETIME.format(this)
fun Date.formatTime(): String = FormatHelper.FORMAT_TIME.format(this)
fun Date.formatDate(): String = FormatHelper.FORMAT_DATE.format(this)

/**
 * All Calendar variants format the calendar's instant, so its own time zone is ignored in favour
 * of the formatter's.
 */
fun Calendar.formatDate(): String = FormatHelper.FORMAT_DATE.format(this.time)
fun Calendar.formatBirthdate(): String = FormatHelper.FORMAT_BIRTHDATE.format(this.time)
fun Calendar.formatBirthday(): String = FormatHelper.FORMAT_BIRTHDAY.format(this.time)
fun Calendar.formatDatetime(): String = FormatHelper.FORMAT_DATETIME.format(this.time)
fun Calendar.formatTime(): String = FormatHelper.FORMAT_TIME.format(this.time)

package com.dorralor.setofcardextention.lib

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("UNUSED")
object FormatHelper {
    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must not be used from several
     * threads at once.
     */
    @JvmField val FORMAT_MYSQLDATE: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("ru", "ru"))
    @JvmField val FORMAT_MYSQLDATETIME: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale("ru", "ru"))
    @JvmField val FORMAT_BIRTHDATE: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("ru", "ru"))
    @JvmField val FORMAT_BIRTHDAY: DateFormat = SimpleDateFormat("dd MMMM", Locale("ru", "ru"))
    @JvmField val FORMAT_DATETIME: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale("ru", "ru"))
    @JvmField val FORMAT_TIME: DateFormat = SimpleDateFormat("HH:mm", Locale("ru", "ru"))
    @JvmField val FORMAT_DATE: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "ru"))
    /**
     * Uses the device default locale at class load, unlike the fixed Russian date formats.
     */
    @JvmField val FORMAT_CURRENCY: NumberFormat = DecimalFormat.getCurrencyInstance()
    @JvmField val FORMAT_QUANTITY: NumberFormat = DecimalFormat("0.000")
    @JvmField val FORMAT_PRICE: NumberFormat = DecimalFormat("0.00")
    /**
     * Example: 1234567.5 becomes "1,234,567.50" with grouping symbols of the default locale.
     */
    @JvmField val FORMAT_PRICE2: NumberFormat = DecimalFormat("###,###,##0.00")
    /**
     * Example: 1234.5 becomes "1,234.50₽".
     */
    @JvmField val FORMAT_CURRENCY2: NumberFormat = DecimalFormat("#,##0.00\u20BD")
}

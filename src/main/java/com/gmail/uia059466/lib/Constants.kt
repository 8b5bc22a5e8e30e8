/*
 * Shared time-unit constants in milliseconds and seconds, plus BigDecimal 100 and 1000. HUNDRED
 * drives the cent and percent conversions in CommonHelpers.
 */
package com.gmail.uia059466.lib

import java.math.BigDecimal

object Constants {
    const val MILLISECONDS_IN_SECOND = 1000L
    const val MILLISECONDS_IN_MINUTE = MILLISECONDS_IN_SECOND * 60
    const val MILLISECONDS_IN_HOUR = MILLISECONDS_IN_MINUTE * 60L
    const val MILLISECONDS_IN_DAY = MILLISECONDS_IN_HOUR * 24L
    const val SECONDS_1_MINUTE = 60L
    const val SECONDS_5_MINUTES = 300L
    const val SECONDS_24_HOURS = 86400L

    val HUNDRED = BigDecimal(100)
    val THOUSAND = BigDecimal(1000)
}

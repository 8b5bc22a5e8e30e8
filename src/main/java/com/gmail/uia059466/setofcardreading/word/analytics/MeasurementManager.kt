/*
 * Holds fixed event-name strings for Firebase Analytics and sends events that carry no parameters.
 * Callers pass one of these constants, or any other name, to recordCustomEvent. It logs the event
 * at once through the shared Firebase.analytics instance.
 */
package com.gmail.uia059466.setofcardreading.word.analytics

import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object MeasurementManager {
    const val open_settings = "settings_click"
    const val old_play = "old_play"
    const val new_play = "new_play"
    const val lesson_click_start = "lesson_click_start"
    const val errors_click_start = "errors_click_start"
    const val favorite_click_start = "favorite_click_start"
    const val custom_set_of_card_save = "custom_set_of_card_save"

    const val rate = "rate"
    const val feedback = "feedback"
    const val no_rate = "no_rate"
    const val share = "share"

    const val settings_select_5 = "settings_select_5"
    const val settings_select_10 = "settings_select_10"
    const val settings_select_25 = "settings_select_25"
    const val settings_select_999 = "settings_select_999"

    const val settings_display_accent_true = "settings_display_accent_true"
    const val settings_display_accent_false = "settings_display_accent_false"

    @JvmStatic
    fun recordCustomEvent(name: String) {
        val bundle = Bundle()
        Firebase.analytics.logEvent(name, bundle)
    }


}

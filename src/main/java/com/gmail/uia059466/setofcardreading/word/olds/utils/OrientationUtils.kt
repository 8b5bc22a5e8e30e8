/*
 * Two helpers set an activity's requested orientation: one locks it to landscape, either way round
 * by the sensor, and the other hands the choice back to the system. A null activity is ignored.
 */
package com.gmail.uia059466.setofcardreading.word.olds.utils

import android.app.Activity
import android.content.pm.ActivityInfo

object OrientationUtils {
    fun lockOrientationLandscape(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    fun unlockOrientation(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}

package com.gmail.uia059466.lib

/**
 * Lets fragments intercept back presses before the host handles them.
 */
interface OnBackPressedListener {
    /**
     * @return true, если обработка завершена и onBackPressed не нужно передавать дальше,
     * false в противном случае
     */
    fun onBackPressed(): Boolean
}

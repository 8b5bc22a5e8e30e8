/*
 * Maps stored raw strings to Mode; fromString throws NoSuchElementException when none matches.
 */
package com.gmail.uia059466.lib.data

enum class Mode(val rawValue: String) {
    SYSTEM("system"), LIGHT("light"), DARK("dark");

    companion object {
        fun fromString(raw: String): Mode = Mode.values().single { it.rawValue == raw }
    }
}

/*
 * Maps swipe card modes to and from stored strings, and fromString throws unless exactly one entry
 * matches.
 */
package com.gmail.uia059466.trainerlib.data

enum class TypeSwipeCard(val rawValue: String) {
    HAND("hand"), BUTTON("button");

    companion object {
        fun fromString(raw: String): TypeSwipeCard = TypeSwipeCard.values().single { it.rawValue == raw }
        fun toString(value: TypeSwipeCard) = value.rawValue
    }
}

// Replacement for the card-stack library (no registry here serves it), written from this project's
// callers: the settings types of CardStackLayoutManager.
package com.yuyakaido.android.cardstackview

import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator

/**
 * Only Left and Right here; the library's Direction also has Top and Bottom.
 */
enum class Direction {
    Left, Right;

    companion object {
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)
    }
}

enum class Duration(val duration: Int) {
    Normal(200), Slow(500)
}

enum class StackFrom {
    None
}

enum class SwipeableMethod(val canSwipeManually: Boolean) {
    Automatic(false), AutomaticAndManual(true)
}

class SwipeAnimationSetting private constructor(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator
) {
    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration
        private var interpolator: Interpolator = AccelerateInterpolator()

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}

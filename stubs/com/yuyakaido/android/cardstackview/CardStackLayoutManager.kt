// Replacement for the card-stack library (no registry here serves it), written from this project's
// callers: lays out the adapter's top card with the visible count stacked behind it, and swipes it.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.pow

class CardStackLayoutManager(
    context: Context?,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    var topPosition = 0
        private set
    private var appearedPosition = RecyclerView.NO_POSITION
    private var visibleCount = 3
    private var translationInterval = 8f
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions: List<Direction> = Direction.HORIZONTAL
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var swiping = false
    private val density = context?.resources?.displayMetrics?.density ?: 1f

    /**
     * An empty body: the StackFrom is ignored, while the library uses it to pick the side the
     * cards behind show from. This stub always shifts deeper cards down by translationInterval.
     */
    fun setStackFrom(stackFrom: StackFrom) {}
    fun setVisibleCount(count: Int) { visibleCount = count }
    fun setTranslationInterval(interval: Float) { translationInterval = interval }
    fun setScaleInterval(interval: Float) { scaleInterval = interval }
    fun setSwipeThreshold(threshold: Float) { swipeThreshold = threshold }
    fun setMaxDegree(degree: Float) { maxDegree = degree }
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setSwipeableMethod(method: SwipeableMethod) { swipeableMethod = method }
    /**
     * An empty body: the interpolator is ignored. The library uses it for the swipe-direction
     * overlays, which this stub does not draw.
     */
    fun setOverlayInterpolator(interpolator: Interpolator) {}
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { swipeAnimationSetting = setting }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition > state.itemCount) topPosition = state.itemCount
        val last = minOf(topPosition + visibleCount, state.itemCount) - 1
        // Cards behind the top one are added first, so the top card is drawn over them.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val depth = position - topPosition
            view.translationX = 0f
            view.rotation = 0f
            view.translationY = depth * translationInterval * density
            view.scaleX = scaleInterval.pow(depth)
            view.scaleY = scaleInterval.pow(depth)
        }
        val top = topView()
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(top, topPosition)
        }
    }

    private fun topView(): View? = (0 until childCount).mapNotNull { getChildAt(it) }
        .firstOrNull { getPosition(it) == topPosition }

    fun canSwipeManually() = swipeableMethod.canSwipeManually && !swiping

    /** Sends the top card off in the direction of the last SwipeAnimationSetting. */
    fun swipeTop() {
        if (swiping) return
        val view = topView() ?: return
        val setting = swipeAnimationSetting
        swiping = true
        val sign = if (setting.direction == Direction.Left) -1 else 1
        view.animate()
            .translationX(sign * width * 1.5f)
            .rotation(sign * maxDegree)
            .setDuration(setting.duration.toLong())
            .setInterpolator(setting.interpolator)
            .withEndAction { finishSwipe(view, setting.direction) }
            .start()
    }

    private fun finishSwipe(view: View, direction: Direction) {
        swiping = false
        val position = topPosition
        listener.onCardDisappeared(view, position)
        topPosition = position + 1
        listener.onCardSwiped(direction)
        requestLayout()
    }

    fun drag(dx: Float, dy: Float) {
        val view = topView() ?: return
        if (canScrollHorizontal) view.translationX = dx
        if (canScrollVertical) view.translationY = dy
        val ratio = if (width == 0) 0f else minOf(abs(dx) / width, 1f)
        view.rotation = maxDegree * ratio * (if (dx < 0) -1 else 1)
        listener.onCardDragging(if (dx < 0) Direction.Left else Direction.Right, ratio)
    }

    /** A drag past the swipe threshold, in an allowed direction, swipes the card that way. */
    fun release(dx: Float) {
        val view = topView() ?: return
        val direction = if (dx < 0) Direction.Left else Direction.Right
        if (width > 0 && abs(dx) / width > swipeThreshold && direction in directions) {
            swipeAnimationSetting = SwipeAnimationSetting.Builder()
                .setDirection(direction)
                .setDuration(swipeAnimationSetting.duration)
                .setInterpolator(swipeAnimationSetting.interpolator)
                .build()
            swipeTop()
        } else {
            view.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(100).start()
            listener.onCardCanceled()
        }
    }
}

// Replacement for the card-stack library (no registry here serves it), written from this project's
// callers: a RecyclerView whose CardStackLayoutManager shows the top card; swipe() sends it off,
// and so does a drag by hand where the manager allows manual swipes.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    private val cardManager get() = layoutManager as? CardStackLayoutManager

    /**
     * There is no rewind() here, unlike the library, which brings back the last swiped card.
     */
    fun swipe() {
        cardManager?.swipeTop()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
        }
        return cardManager?.canSwipeManually() == true
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = cardManager ?: return super.onTouchEvent(e)
        if (!manager.canSwipeManually()) return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> manager.drag(e.x - downX, e.y - downY)
            MotionEvent.ACTION_UP -> manager.release(e.x - downX)
            MotionEvent.ACTION_CANCEL -> manager.release(0f)
        }
        return true
    }
}

/*
 * Drives page turns from one Runnable posted on a main-thread Handler: startAutoScroll and each
 * finished turn reschedule it, and every reschedule first removes any pending copy, so at most one
 * turn is queued. scrollTask checks isAutoScroll and isPausedByTouch again when it runs, so a task
 * that outlived a stop or pause does nothing. Touch, detach and attach only cancel or repost that
 * same task.
 */
package bee.bee.worldyouthforum.utiles

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that turns to the next page every [interval] ms once [startAutoScroll] is called,
 * until [stopAutoScroll]. With [isCycle] the last page is followed by the first; otherwise the
 * scrolling stops at the last page. With [isStopScrollWhenTouch] a touch pauses the scrolling
 * until the finger is lifted.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** Time between two page turns, in milliseconds. */
    var interval: Long = DEFAULT_INTERVAL

    var isCycle: Boolean = true

    var isStopScrollWhenTouch: Boolean = true

    /** Whether [startAutoScroll] is in effect (a touch pause does not clear it). */
    var isAutoScroll: Boolean = false
        private set

    private var isPausedByTouch = false

    private val scrollHandler = Handler(Looper.getMainLooper())

    private val scrollTask = Runnable {
        if (isAutoScroll && !isPausedByTouch) {
            scrollOnce()
            scheduleNext()
        }
    }

    fun startAutoScroll() {
        isAutoScroll = true
        scheduleNext()
    }

    fun stopAutoScroll() {
        isAutoScroll = false
        scrollHandler.removeCallbacks(scrollTask)
    }

    private fun scheduleNext() {
        scrollHandler.removeCallbacks(scrollTask)
        scrollHandler.postDelayed(scrollTask, interval)
    }

    private fun scrollOnce() {
        // With no adapter or a single page nothing turns, but scrollTask still reschedules, so the
        // pager picks up pages added later.
        val count = adapter?.count ?: return
        if (count <= 1) return
        val next = currentItem + 1
        if (next < count) {
            setCurrentItem(next, true)
        } else if (isCycle) {
            setCurrentItem(0, true)
        } else {
            // Clears isAutoScroll, so the task that scrollTask posts right after this finds it
            // false and does nothing.
            stopAutoScroll()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isStopScrollWhenTouch && isAutoScroll) {
            // ACTION_DOWN comes only for the first finger and ACTION_UP only for the last, so a
            // pause spans the whole multi-finger gesture.
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isPausedByTouch = true
                    scrollHandler.removeCallbacks(scrollTask)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isPausedByTouch) {
                        isPausedByTouch = false
                        scheduleNext()
                    }
                }
            }
        }
        // The touch still reaches the pager, so swiping works during a pause.
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAutoScroll) scheduleNext()
    }

    override fun onDetachedFromWindow() {
        // Keeps isAutoScroll, so the scrolling resumes if the view is attached again.
        scrollHandler.removeCallbacks(scrollTask)
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_INTERVAL = 3000L
    }
}

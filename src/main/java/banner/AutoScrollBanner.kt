/*
 * Moves a ViewPager2 forward one page every intervalMillis on the main thread, and goes back to
 * the first page after the last one. start() posts a task that posts itself again after each run,
 * and stop() removes it. start() first removes any pending run, so repeated calls leave only one
 * chain running.
 */
package banner

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.quararo.game.game_redpackage.util.ViewPager2SlowScroller

class AutoScrollBanner(
    val viewPager: ViewPager2,
    private val intervalMillis: Long
) {

    // 滚动控制
    val handler = Handler(Looper.getMainLooper())
    val slowScroller = ViewPager2SlowScroller(viewPager, 400)

    /**
     * 滑动任务
     */
    private val scrollTask = object : Runnable {
        override fun run() {
            // With no adapter, or with one page or none, the task returns without posting itself
            // again, so scrolling stops until start() is called again.
            val adapter = viewPager.adapter ?: return
            val itemCount = adapter.itemCount

            if (itemCount <= 1) return
            // With 5 items and current page 4, (4 + 1) % 5 = 0, so the banner goes back to the
            // first page.
            val nextItem = (viewPager.currentItem + 1) % itemCount

            if (nextItem == 0) {
                viewPager.setCurrentItem(nextItem, true) // 跳到第一页时用平滑滚动
            } else {
                slowScroller.scrollToPage(nextItem)
            }

            handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        handler.removeCallbacks(scrollTask)
        handler.postDelayed(scrollTask, intervalMillis)
    }

    fun stop() {
        handler.removeCallbacks(scrollTask)
    }

}

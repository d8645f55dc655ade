/*
 * Runs repeating view animations bound to a LifecycleOwner, replaying a fresh animator every 2000
 * ms. Jobs are kept per view in two maps, one per animation kind, so stop calls can cancel them
 * and each start replaces the previous loop for that view.
 */
package garden

import android.view.View
import app.env.AppInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2

class LoopAnimManager {
    // 下移动画 持有jobs
    private val downUpJobs = mutableMapOf<View, Job>()
    // 缩放动画 持有jobs
    private val scaleJobs = mutableMapOf<View, Job>()

    // 启动 下移 动画
    fun startDownUpAnim(owner: LifecycleOwner, animView: View) {
        // Without this, a second start on the same view would leave the old loop running and its
        // job unreachable.
        stopDownUpAnim(animView) // 启动前，先执行停止动画
        val job = owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop when the owner drops below STARTED and restarts
            // it on return, so the job lasts until cancelled or the owner is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (this.isActive) {
                    val animator = AppInfo.downUpAnimator(animView)
                    animator.start()
                    // 延迟几秒
                    delay(2000)
                }
            }
        }
        downUpJobs[animView] = job // 记录 对应的job
        Logger2.log("TAG-hh", "put map: job=${downUpJobs[animView]}")
        job.invokeOnCompletion {
            // The identity check keeps a late completion of a replaced job from removing the newer
            // job stored for this view.
            if (downUpJobs[animView] == job) { // 移除 对应的job
                downUpJobs.remove(animView)
                Logger2.log("TAG-hh", "invokeOnCompletion: job=$job")
            }
        }
    }

    // 启动 缩放 动画
    fun startScaleAnim(owner: LifecycleOwner, animView: View) {
        stopScaleAnim(animView) // 启动前，先执行停止动画
        val job = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (this.isActive) {
                    val animator = AppInfo.scaleAnimator(animView)
                    animator.start()
                    // 延迟几秒
                    delay(2000)
                }
            }
        }
        scaleJobs[animView] = job // 记录 对应的job
        job.invokeOnCompletion {
            if (scaleJobs[animView] == job) { // 移除 对应的job
                scaleJobs.remove(animView)
            }
        }
    }

    // 停止 下移 动画
    fun stopDownUpAnim(animView: View) {
        val job = downUpJobs[animView]
        job?.cancel()
        downUpJobs.remove(animView)
        Logger2.log("TAG-hh", "stopDownUpAnim: job=$job")
    }

    // 停止 缩放 动画
    fun stopScaleAnim(animView: View) {
        val job = scaleJobs[animView]
        job?.cancel()
        scaleJobs.remove(animView)
    }

}

/*
 * Hosts a restaurant game inside a container and covers it with an opaque foreground and a loading
 * cover until the bound view model reports launch. bindViewModel starts coroutines that collect
 * progressFlow and switch the covers between loading, error and launched states; a launch makes
 * the game container visible and fades the foreground out after a short hold. initData and
 * reattachGameIfNeeded hand the container to the view model's showGame, so a view model must be
 * bound first or nothing is shown. The companion hides or restores the room's surrounding controls
 * depending on the room type.
 */
package com.cydanix.dranolor.dranolor_api.restaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhRestaurantOverlayBinding
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantGameViewModel
import app.env.AppInfo
import com.daltavia.core.common.kotlin_ext.safeLaunch
import velvidor.RestaurantGameLogger
import logging.Logger2
import solmenia.RestaurantPreloader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fade length; with the hold below, the foreground is gone 480 ms after a fade is requested.
 */
private const val FOREGROUND_FADE_MS = 220L

/**
 * Start delay before the fade begins, so the foreground stays opaque while the game draws its
 * first frames.
 */
private const val FOREGROUND_HOLD_MS = 260L
private const val TAG = "JhRestaurantGameOverlayView"

class JhRestaurantGameOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = DranoLorJhRestaurantOverlayBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set while a fade is scheduled, so repeated launched emissions do not restart the fade, and
     * cancelForegroundFadeOut only acts when one is pending.
     */
    private var mForegroundFadeOutPending = false
    private var mObserveJob: Job? = null
    private var mViewModel: JhRestaurantGameViewModel? = null

    /**
     * The previous job is cancelled first so only one pair of collectors exists. The job runs in
     * viewModelScope rather than a view scope, so it outlives the view unless onDetachedFromWindow
     * cancels it.
     */
    private fun observeData(viewModel: JhRestaurantGameViewModel) {
        mObserveJob?.cancel()
        mObserveJob = viewModel.viewModelScope.safeLaunch {
            launch {
                viewModel.progressFlow.collect { progress ->
                    val errorMessage = progress.errorMessage
                    when {
                        // An error wins over launched: a progress with launched true and a
                        // non-blank errorMessage shows the error.
                        !errorMessage.isNullOrBlank() -> showLoadError(errorMessage)
                        progress.launched -> hideLoading()
                        else -> showLoading(progress.progress)
                    }
                }
            }
            launch {
                viewModel.nativeUiVisibleFlow.collect { visible ->
                    Logger2.i(
                        TAG,
                        "nativeUiVisibleFlow: $visible (no native chrome)"
                    )
                }
            }
        }
    }

    fun bindViewModel(vm: JhRestaurantGameViewModel) {
        // Binding the same view model while collection is active does nothing; after detach the
        // job is null, so binding again restarts collection.
        if (mViewModel === vm && mObserveJob?.isActive == true) return
        mViewModel = vm
        observeData(vm)
    }

    fun initData(forceRecreate: Boolean = false) {
        visibility = View.VISIBLE
        // A missing view model or a value without launched counts as not launched.
        val alreadyLaunched = (mViewModel?.progressFlow?.value)?.launched == true
        val preloadReady = RestaurantPreloader.isPreloadEnabled() && RestaurantPreloader.isPreloadReady()
        RestaurantGameLogger.log(
            "overlay.initData forceRecreate=$forceRecreate alreadyLaunched=$alreadyLaunched syncPreloaded=$preloadReady selfVis=$visibility containerVis=${gameContainer.visibility} child=${gameContainer.childCount} vmNull=${mViewModel == null}"
        )
        // 游戏已启动时不再盖封面。
        if (!alreadyLaunched) {
            ensureForegroundVisible()
            // -1 lies outside 0..100, so the loading text is shown without a percentage.
            showLoading(-1)
        }
        // Without a bound view model the game is never shown; forceRecreate is passed through as
        // retry.
        mViewModel?.showGame(gameContainer, immediate = preloadReady, retry = forceRecreate)
        RestaurantGameLogger.log(
            "overlay.initData afterShowGame selfVis=$visibility containerVis=${gameContainer.visibility} child=${gameContainer.childCount}"
        )
    }

    fun coverForSurfaceRefresh() {
        ensureForegroundVisible()
    }

    /**
     * A pending fade is cancelled first, otherwise its end action could later set the foreground
     * to GONE over this forced opaque state.
     */
    private fun ensureForegroundVisible() {
        cancelForegroundFadeOut()
        mBinding.restaurantGameFg.animate().cancel()
        mBinding.restaurantGameFg.alpha = 1f
        mBinding.restaurantGameFg.visibility = View.VISIBLE
        pinCoverAboveGame()
    }

    private fun pinCoverAboveGame() {
        // Order matters: the loading cover is raised last, so it sits above the foreground, which
        // sits above the game container.
        mBinding.restaurantGameFg.bringToFront()
        mBinding.restaurantLoadingCover.bringToFront()
    }

    private fun fadeOutForeground() {
        val view = mBinding.restaurantGameFg
        // No fade if the foreground is already hidden or a fade is already scheduled.
        if (view.visibility != View.VISIBLE) return
        if (mForegroundFadeOutPending) return
        mForegroundFadeOutPending = true
        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .setStartDelay(FOREGROUND_HOLD_MS)
            .setDuration(FOREGROUND_FADE_MS)
            .withEndAction {
                mForegroundFadeOutPending = false
                view.visibility = View.GONE
                // Alpha is reset to 1 so the next time the foreground is made visible it is
                // opaque.
                view.alpha = 1f
            }
            .start()
    }

    private fun cancelForegroundFadeOut() {
        if (!mForegroundFadeOutPending) return
        // The flag is cleared before cancelling so a later fadeOutForeground can schedule a new
        // fade.
        mForegroundFadeOutPending = false
        mBinding.restaurantGameFg.animate().cancel()
    }

    fun uncoverAfterSurfaceRefresh() {
        fadeOutForeground()
    }

    private fun showLoading(progress: Int) {
        // INVISIBLE keeps the container's layout size while the game under the covers is hidden.
        mBinding.flJhRestaurantGameContainer.visibility = View.INVISIBLE
        ensureForegroundVisible()
        mBinding.restaurantLoadingCover.visibility = View.VISIBLE
        // The cover takes clicks and focus during loading so touches do not reach the game
        // beneath.
        mBinding.restaurantLoadingCover.isClickable = true
        mBinding.restaurantLoadingCover.isFocusable = true
        mBinding.restaurantLoadingProgress.visibility = View.VISIBLE
        mBinding.restaurantLoadingText.visibility = View.VISIBLE
        mBinding.restaurantErrorText.visibility = View.GONE

        mBinding.restaurantLoadingText.text =
            if (progress in 0..100) "餐厅加载中 $progress%" else "餐厅加载中..."
    }

    private fun showLoadError(message: String) {
        Logger2.e(TAG, "restaurant load error: $message")
        mBinding.flJhRestaurantGameContainer.visibility = View.INVISIBLE
        ensureForegroundVisible()
        mBinding.restaurantLoadingCover.visibility = View.VISIBLE
        // On error the cover stops claiming clicks and focus, and only the message is shown.
        mBinding.restaurantLoadingCover.isClickable = false
        mBinding.restaurantLoadingCover.isFocusable = false
        mBinding.restaurantLoadingProgress.visibility = View.GONE
        mBinding.restaurantLoadingText.visibility = View.GONE
        mBinding.restaurantErrorText.visibility = View.VISIBLE
        mBinding.restaurantErrorText.text = message
    }

    private fun hideLoading() {
        mBinding.restaurantLoadingCover.visibility = View.GONE
        mBinding.restaurantLoadingCover.isClickable = true
        mBinding.restaurantLoadingCover.isFocusable = true
        // Progress and text are reset to their loading defaults so a later showLoading only has to
        // show the cover.
        mBinding.restaurantLoadingProgress.visibility = View.VISIBLE
        mBinding.restaurantLoadingText.visibility = View.VISIBLE
        mBinding.restaurantErrorText.visibility = View.GONE
        // The foreground is made opaque before the container becomes visible, so the game appears
        // beneath it and is revealed by the delayed fade.
        ensureForegroundVisible()
        mBinding.flJhRestaurantGameContainer.visibility = View.VISIBLE
        fadeOutForeground()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mObserveJob?.cancel()
        mObserveJob = null
        cancelForegroundFadeOut()
        // After detach a new bindViewModel is needed before initData or reattachGameIfNeeded can
        // show the game.
        mViewModel = null
    }

    val gameContainer: ViewGroup get() = mBinding.flJhRestaurantGameContainer

    fun reattachGameIfNeeded() {
        // Skipped while the overlay is hidden, for example when it yields to another playing game.
        if (visibility != View.VISIBLE) return
        val alreadyLaunched = (mViewModel?.progressFlow?.value)?.launched == true
        if (!alreadyLaunched) {
            // Only the covers are raised here; the loading text is left as it was, and showGame is
            // called without retry.
            mBinding.flJhRestaurantGameContainer.visibility = View.INVISIBLE
            ensureForegroundVisible()
            mBinding.restaurantLoadingCover.visibility = View.VISIBLE
        }
        val vm = mViewModel ?: return
        vm.showGame(
            gameContainer,
            immediate = RestaurantPreloader.isPreloadEnabled() && RestaurantPreloader.isPreloadReady()
        )
    }

    companion object {
        /**
         * A room that is not a restaurant room, a null room, or an app that is not known hides and
         * resets the overlay. Input and rank controls are restored only when an overlay exists and
         * the room is not a mining room, and gift options only when it is also not a fishing room.
         * The bottomExtras views are hidden for restaurant rooms but not restored here.
         */
        fun applyRestaurantUi(
            room: DranoLorRoom?,
            gameOverlayView: JhRestaurantGameOverlayView?,
            inputLayout: View?,
            bottomExtras: List<View?>,
            rankOnlineLayout: View?,
            giftOptions: View?,
            hasPlayingGame: Boolean
        ) {
            if (!AppInfo.isAnyKnownApp || room?.isJhRestaurantRoom() != true) {
                gameOverlayView?.visibility = View.GONE
                gameOverlayView?.hideLoading()
                if (gameOverlayView != null && room?.isJhMiningRoom() != true) {
                    inputLayout?.visibility = View.VISIBLE
                    rankOnlineLayout?.visibility = View.VISIBLE
                    if (room?.isJhFishingRoom() != true) {
                        giftOptions?.visibility = View.VISIBLE
                    }
                }
                return
            }
            inputLayout?.visibility = View.GONE
            for (chatOption in bottomExtras) {
                chatOption?.visibility = View.GONE
            }
            rankOnlineLayout?.visibility = View.GONE
            giftOptions?.visibility = View.GONE
            // The chrome stays hidden even without an overlay; the call is only logged.
            if (gameOverlayView == null) {
                Logger2.i(TAG, "applyUi overlay=null")
                RestaurantGameLogger.log("applyUi overlay=null")
                return
            }
            val before = gameOverlayView.visibility
            // A game already being played takes precedence: with hasPlayingGame true the overlay
            // is GONE, so reattachGameIfNeeded will also skip.
            gameOverlayView.visibility = if (hasPlayingGame) View.GONE else View.VISIBLE
            RestaurantGameLogger.log(
                "applyUi yield=$hasPlayingGame before=$before after=${gameOverlayView.visibility} playingGame=${room?.isPlayingGame()}"
            )
        }
    }
}

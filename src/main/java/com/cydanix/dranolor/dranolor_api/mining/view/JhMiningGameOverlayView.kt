/*
 * Shows a mining game inside a FrameLayout overlay and switches between a loading or retry mask
 * and the game container. bindViewModel starts a coroutine in the view model's scope that merges
 * progressFlow and roomLoadState, and each merged pair picks showLoading, hideLoading or
 * showLoadError. initData and reattachGameIfNeeded prepare the room session, set the mask from the
 * current state, and then call showGame on the container. A view model must be bound first,
 * because every model call goes through the nullable mViewModel, and detaching from the window
 * drops both the job and the model.
 */
package com.cydanix.dranolor.dranolor_api.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import app.env.AppInfo
import app.dranolor.bosom.JhWebGameProgress
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhMiningOverlayBinding
import com.cydanix.dranolor.dranolor_api.mining.JhMiningGameViewModel
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager
import logging.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 矿工挖矿游戏浮层 View
 *
 * 职责：
 * - 持有独立的 ViewBinding
 * - 在 flJhMiningGameContainer 中挂载游戏
 * - 将 bottomLayout / bottomExtras / managerTopWrapper 的可见性与游戏层互斥控制
 * - 处理游戏加载/重试状态（loadingLayout / retryText / loadingText）
 */
class JhMiningGameOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 独立 ViewBinding
    private val mBinding = DranoLorJhMiningOverlayBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Set by bindViewModel and cleared on detach; while it is null, the init, reattach and retry
     * paths make no model calls.
     */
    private var mViewModel: JhMiningGameViewModel? = null
    private var mObserveJob: Job? = null
    /** 当前已展示的房间 token：用于判断是否换房 */
    private var displayedRoomToken: RoomTokenManager.RoomToken? = null

    /** 可获取游戏父容器 */
    fun getGameContainer(): ViewGroup = mBinding.flJhMiningGameContainer

    // ── ViewModel 绑定 ─────────────────────────────────────────────────────────

    fun bindViewModel(vm: JhMiningGameViewModel) {
        // Skips rebinding the same model while its collector is still active, so two collectors
        // never drive the same views.
        if (mViewModel === vm && mObserveJob?.isActive == true) return
        mViewModel = vm
        observeData(vm)
    }


    // ── 数据观察 ──────────────────────────────────────────────────────────────

    private fun observeData(vm: JhMiningGameViewModel) {
        // Cancels any earlier collector, so only one model updates the mask at a time.
        mObserveJob?.cancel()
        // The job runs in viewModelScope, which can outlive this view; onDetachedFromWindow
        // cancels it.
        mObserveJob = vm.viewModelScope.launch {
            // 游戏进度（launched / error）→ 控制加载/重试 UI
            launch {
                // combine emits again when either flow changes, so a progress update and a
                // room-state change both re-evaluate the mask.
                combine(
                    vm.progressFlow, vm.roomLoadState
                ) { p, status ->
                    Pair(p, status)
                }.collect { (p, status) ->
                    if (p.launched) {
                        // Called on every emission where launched is true, not only the first one.
                        vm.onEngineLaunched()
                    }
                    // An engine error wins over room state: a non-blank errorMessage shows a retry
                    // that relaunches the game, and the room status is checked only when there is
                    // no such error.
                    if (p.errorMessage?.isNotBlank() == true) {
                        showLoadError(p.errorMessage, true)
                    } else {
                        if(status.error){
                            showLoadError("房间数据加载失败，请重试", false)
                        }else if(status.waiting && status.isResume && p.launched && status.token == RoomTokenManager.findCurrentToken()){
                            hideLoading()
                        }else if(status.waiting){
                            showLoading(-1)
                        }else{
                            // With no error and no wait, the mask lifts only after launch, and
                            // until then the percentage is shown.
                            if (p.launched) {
                                hideLoading()
                            } else {
                                showLoading(p.progress)
                            }
                        }
                    }
                }
            }

            // 原生 UI 可见性：矿工游戏无原生 UI，仅记录日志
            launch {
                vm.nativeUiVisibleFlow.collect { visible ->
                    Logger2.log(TAG, "nativeUiVisibleFlow: $visible (no native chrome)")
                }
            }
        }
    }

    // ── 加载状态 ──────────────────────────────────────────────────────────────

    /** 展示加载中（可选进度 0～100；-1 = 只显示「加载中」无百分比） */
    private fun showLoading(progress: Int) {
        // INVISIBLE keeps the container laid out behind the mask, whereas GONE would drop it from
        // layout.
        mBinding.flJhMiningGameContainer.visibility = INVISIBLE
        mBinding.loadingLayout.visibility = VISIBLE
        // A clickable, focusable mask consumes touches so they do not reach the game underneath.
        mBinding.loadingLayout.isClickable = true
        mBinding.loadingLayout.isFocusable = true
        mBinding.loadingProgress.visibility = VISIBLE
        mBinding.loadingText.visibility = VISIBLE
        mBinding.retryText.visibility = GONE
        // Example: 42 gives a percentage label; -1 or 150 falls outside 0..100 and gives the plain
        // label.
        mBinding.loadingText.text = if (progress in 0..100) "加载中 $progress%" else "加载中"
    }

    /** 隐藏加载 UI，显示游戏容器 */
    private fun hideLoading() {
        mBinding.loadingLayout.visibility = GONE
        mBinding.flJhMiningGameContainer.visibility = VISIBLE
    }

    /**
     * isLaunchError selects the retry action: true relaunches the game in the container, and false
     * resumes the room load.
     */
    private fun showLoadError(message: String?, isLaunchError: Boolean) {
        mBinding.flJhMiningGameContainer.visibility = INVISIBLE
        mBinding.loadingLayout.visibility = VISIBLE
        mBinding.loadingProgress.visibility = GONE
        mBinding.loadingText.visibility = GONE
        mBinding.retryText.visibility = VISIBLE
        mBinding.retryText.text =
            if (message.isNullOrBlank()) "加载失败" else message
        // mViewModel is read at click time, so a click after detach does nothing.
        mBinding.retryText.setOnClickListener {
            if (isLaunchError) {
                mViewModel?.launchGameInContainer(getGameContainer())
            } else {
                mViewModel?.resumeRoomLoad()
            }
        }
    }

    // ── 初始化 / 生命周期 ──────────────────────────────────────────────────────

    /**
     * 初始化数据 isFirstEnter 是否首次进入房间（绑定房间）
     */
    fun initData(isFirstEnter: Boolean = false){
        visibility = VISIBLE
        val newToken = RoomTokenManager.findCurrentToken()
        // A room counts as changed only when a token exists and differs from the last one shown; a
        // null token is never a change but still overwrites displayedRoomToken.
        val sameToken = newToken == displayedRoomToken
        val roomChanged =
            newToken != null && !sameToken

        displayedRoomToken = newToken

        if (roomChanged) {
            // Progress is reset only when the model reports no preload; with a preload, the
            // existing progress is kept.
            if (mViewModel?.hasSelectedPreload==false) {
                mViewModel?.progressFlow?.value = JhWebGameProgress()
            }
            mViewModel?.beginRoomLoad()
        }

        // 仅当有预加载时标记房间协议就绪
        val hasPreload = mViewModel?.hasSelectedPreload == true
        if (hasPreload) {
            mViewModel?.onRoomSessionProtocolReady()
        }
        mViewModel?.prepareRoomSession()
        val alreadyLaunched = mViewModel?.progressFlow?.value?.launched == true
        val preloadExists = mViewModel?.hasSelectedPreload == true
        // Example: launched true and waiting false makes no mask call and keeps the current UI;
        // launched false always shows the mask.
        val needsLoadingUi = !alreadyLaunched ||
            (mViewModel?.roomLoadState?.value?.waiting == true)
        if (needsLoadingUi) {
            showLoading(progress = -1)
        }
        // retry is true on first entry or on a new room without a preload; immediate follows the
        // preload flag.
        mViewModel?.showGame(
            gameContainer = getGameContainer(),
            immediate = preloadExists,
            retry = isFirstEnter ||(roomChanged && !preloadExists)  // 新房间重置状态
        )
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, reattachGameIfNeeded and initData make no model calls until bindViewModel
        // runs again.
        mObserveJob?.cancel()
        mObserveJob = null
        mViewModel = null
    }

    /**
     * 重新挂载游戏（仅在浮层可见时）
     */
    fun reattachGameIfNeeded() {
        // Does nothing while the overlay is hidden, for example after updateRoomVisibility set it
        // to GONE.
        if (visibility != VISIBLE) return
        if (mViewModel?.hasSelectedPreload == true) {
            mViewModel?.onRoomSessionProtocolReady()
        }
        mViewModel?.prepareRoomSession()
        mViewModel?.tryResumeRoomSession()
        val state = mViewModel?.roomLoadState?.value
        val launched = mViewModel?.progressFlow?.value?.launched == true
        // 先按当前状态切换加载遮罩，再挂载游戏
        when {
            // Uses the same resume condition as the collector, so reattaching in a resumed,
            // launched room does not flash the mask.
            state?.waiting == true && state.isResume && launched && state.token == RoomTokenManager.findCurrentToken() -> hideLoading()
            state?.waiting == true || !launched -> showLoading(progress = -1)
            else -> { /* 已启动且无 Waiting：保持当前状态 */ }
        }
        // retry is left at its default here, unlike initData.
        mViewModel?.showGame(
            gameContainer = getGameContainer(),
            immediate = mViewModel?.hasSelectedPreload == true
        )
    }

    companion object {
        private const val TAG = "JhMiningGameOverlayView"
        /**
         * 更新JhMiningGameOverlayView覆盖层的可见性
         * @param jhMiningHomeOverlayManager JhMiningGameOverlayView
         * @param bottomLayout 主房间底部栏
         * @param bottomExtras 底部额外栏
         */
        fun updateRoomVisibility(
            dranoLorRoom: DranoLorRoom?,
            jhMiningHomeOverlayManager: JhMiningGameOverlayView?,
            bottomLayout: View?,
            bottomExtras: List<View?>,
            managerTopWrapper: View?
        ){
            val isAnyKnownApp = AppInfo.isAnyKnownApp
            // A room is treated as a mining room only when AppInfo.isAnyKnownApp is true and the
            // room is non-null.
            val isJhMining = isAnyKnownApp && dranoLorRoom != null && dranoLorRoom.isJhMiningRoom()

            if (isJhMining) {
                // 矿工游戏：隐藏所有原生 chrome，显示游戏覆盖层
                bottomLayout?.visibility = GONE
                bottomExtras.forEach { it?.visibility = GONE }
                managerTopWrapper?.visibility = GONE
                jhMiningHomeOverlayManager?.visibility = VISIBLE
            } else {
                // 非矿工房：恢复原生 UI
                jhMiningHomeOverlayManager?.visibility = GONE

                // Native bars come back only when an overlay instance is passed and the room is
                // neither a fishing room nor a restaurant room; a null room with an overlay
                // restores them, and bottomExtras are never restored here.
                if (jhMiningHomeOverlayManager != null
                    && !(dranoLorRoom != null && dranoLorRoom.isJhFishingRoom())
                    && !(dranoLorRoom != null && dranoLorRoom.isJhRestaurantRoom())) {
                    bottomLayout?.visibility = VISIBLE
                    managerTopWrapper?.visibility = VISIBLE
                }
            }
        }

    }
}

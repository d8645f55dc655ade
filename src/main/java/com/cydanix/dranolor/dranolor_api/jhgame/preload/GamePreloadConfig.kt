package com.cydanix.dranolor.dranolor_api.jhgame.preload

import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import app.dranolor.bosom.RetryHelper

/**
 * 预拉取「配置 + 策略」聚合：由调用方注入。
 */
class GamePreloadConfig<T : JhLiveWebGameFragment>(
    /** 游戏宿主 Fragment 的 tag，由调用方注入 */
    val fragmentTag: String,
    /** 预拉取 containerView 的 id */
    val preloadContainerId: Int,
    /** 每游戏独立日志 tag */
    val logTag: String,
    /** 重试与限流 */
    val retryHelper: RetryHelper,
    /** 开关：true 为开启该游戏预拉取 */
    val isPreloadSwitchOn: () -> Boolean,
    /** 构建宿主 Fragment 的工厂 */
    val createFragment: () -> T,
    /** 触发重新 attach / 重试的 lambda */
    val sendReattachRequest: () -> Unit,
    /** 是否在 onResume 且尚无宿主时发起预拉取 */
    val requestPreloadOnResumeIfNoHost: Boolean,
    /**
     * 门槛：除「开关+重试未满」外的额外允许条件。
     * 默认恒 true（无额外门槛）。
     */
    val extraCanStartPreload: () -> Boolean = { true },
    /**
     * 启动前的放行策略：按传入的 String 决定立刻放行还是延后启动。
     * 默认全部 true：直接放行。
     */
    val passOrDeferStart: (String) -> Boolean = { true },
    /** 收起宿主 Fragment 的钩子；默认空操作 */
    val onParkHost: (T) -> Unit = { },
    /** 确保 preloadContainer 已移走的钩子；默认空操作 */
    val onEnsureContainerMoved: (T) -> Unit = { },
    /** 登出钩子（额外处理；无则传空 lambda） */
    val onLogoutExtra: () -> Unit = { },
    /** 开始游戏成功钩子（额外处理；无则传空 lambda） */
    val onGameLaunched: () -> Unit = { },
    /** 初始化时的额外处理；默认空操作 */
    val ensureInitializedExtra: () -> Unit = { },
    /** 预拉取下载失败后重新打开的延迟（ms），默认 800 */
    val downloadFailReopenDelayMs: Long = 800L
) {}

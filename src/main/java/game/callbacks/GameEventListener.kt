package game.callbacks

/**
 * 游戏事件接口
 */
interface GameEventListener {


    /**
     * 异常事件拦截, 返回true时拦截
     * @param json 原始JSON数据
     */
    fun onInterceptEvent(json: String): Boolean {
        // Returning false lets every event through by default. An implementation returns true for
        // a raw JSON payload to mark it as intercepted.
        return false
    }

    /**
     * 游戏事件通知
     * @param event 事件
     * @param eventData 事件数据
     */
    fun onGameStage(event: String, eventData: String)

    /**
     * 游戏已检查回调
     * @param success 是否成功
     */
    fun onGameChecked(success: Boolean) {}

    /**
     * 游戏正在加载中
     */
    fun onGameLoading()

    /**
     * 游戏加载完成
     */
    fun onGameLoaded()

    /**
     * 游戏正在运行中
     */
    fun onGamePlaying()

    /**
     * 请求获取用户信息
     * @param callbackId 回调ID
     */
    fun onGetUserInfo(callbackId: Int) {}

    /**
     * 请求获取房间信息
     */
    fun onGetRoomInfo(callbackId: Int) {}

    /**
     * 请求打开玩家信息页
     * @param userId 用户ID
     */
    fun onOpenPlayerInfo(userId: String) {}

    /**
     * 玩家加入队伍
     * @param userId 用户ID
     * @param callbackId 回调ID
     */
    fun onPlayerJoinTeam(userId: String, callbackId: Int) {}

    /**
     * 玩家加入队伍异常回调
     * @param userId 用户ID
     * @param code 错误码
     * @param error 错误
     * @param data 详情JSON
     */
    fun onPlayerJoinTeamError(
        userId: String,
        code: Int,
        error: String,
        data: String?
    ) {}

    /**
     * 玩家退出队伍
     * @param userId 用户ID
     * @param callbackId 回调ID
     */
    fun onPlayerQuitTeam(userId: String, callbackId: Int) {}

    /**
     * 准备开始游戏回调
     */
    fun onGamePrepare()

    /**
     * 开始游戏回调
     */
    fun onGameStartLaunch()

    /**
     * 游戏启动回调
     */
    fun onGameLaunch()

    /**
     * 退出游戏回调
     * @param callbackId 回调ID
     */
    fun onExitGame(callbackId: Int) {}

    /**
     * 游戏结束回调
     */
    fun onGameEnd()

    /**
     * 多局游戏-再来一局
     */
    fun onRematchGame(callbackId: Int) {}

    /**
     * 播放音效
     *
     * @param url       音效地址
     * @param isLoop    是否循环播放
     */
    fun onPlayEffect(url: String, isLoop: Boolean, isPlay: Boolean)

    /**
     * 播放音乐
     *
     * @param url       音频地址
     * @param isLoop    是否循环播放
     */
    fun onPlayMusic(url: String, isLoop: Boolean, isPlay: Boolean)
}

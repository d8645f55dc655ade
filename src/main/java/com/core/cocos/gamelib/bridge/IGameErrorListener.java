package com.core.cocos.gamelib.bridge;

/**
 * 插件错误监听
 */
public interface IGameErrorListener {

    /**
     * GameError 分类消息回调
     *
     * @param code      错误码
     * @param errorMsg  错误描述
     * @param cause     异常（可为 null）
     */
    void onGameError(int code, String errorMsg, Throwable cause);

    /**
     * PlayerJoinTeamError — 加入小队失败
     */
    void onPlayerJoinTeamError(String userId, int code, String errorMsg, String dataJson);
}

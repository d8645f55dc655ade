package com.core.cocos.gamelib.bridge;

import java.util.HashMap;

/**
 * 数据提供者
 */
public interface IGameProvider {

    /**
     * 获取用户信息（JSON Map 格式）
     */
    HashMap<String, Object> getUserInfo();

    /**
     * 获取房间信息
     */
    HashMap<String, Object> getRoomInfo();

    /**
     * 获取游戏局信息
     */
    HashMap<String, Object> getGameRoundInfo();
}

package app.misanix.gamelist

import android.util.Log
import app.service.ServiceManager
import gameengine.GameLogger2
import logging.xlog.Logger

/**
 * Web游戏日志记录器
 * 实现GameLogger2接口，用于在游戏运行时记录日志信息
 * 提供统一的日志记录功能，支持普通日志和带标签的日志记录
 */
object TTWebGameLogger : GameLogger2 {
    /**
     * While this is false, messages are dropped silently when the Logger service is missing.
     */
    private const val DEBUG = false // 日志服务不可用时是否输出到系统日志
    private const val TAG = "TTWebGameLog"
    
    /**
     * 记录带标签的日志
     * 将tag拼接在消息内容之前后输出
     *
     * @param tag 日志标签
     * @param msg 日志消息内容
     * @param needWrite 是否需要输出该日志
     */
    override fun logTagged(
        tag: String,
        msg: String,
        needWrite: Boolean
    ) {
        // needWrite defaults to false in GameLogger2, so calls that omit it write nothing.
        log("${tag}: $msg", needWrite)
    }
    
    /**
     * 记录日志
     * 仅在needWrite为true时输出日志
     *
     * @param msg 日志消息内容
     * @param needWrite 是否需要输出该日志
     */
    override fun log(msg: String, needWrite: Boolean) {
        // Only calls with needWrite true reach the output.
        if (!shouldLog(needWrite)) {
            return
        }
        logRaw(TAG, msg)
    }
    
    /**
     * 判断是否应该记录日志
     *
     * @param isSave 是否需要输出该日志
     * @return true-应该记录日志，false-不应该记录日志
     */
    fun shouldLog(isSave: Boolean): Boolean {
        return isSave;
    }

    /**
     * 实际日志记录方法
     * 优先使用宿主App的Logger服务输出日志，如果Logger不可用，则回退到系统日志输出
     *
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    fun logRaw(tag: String, msg: String) {
        // 尝试获取并使用宿主App提供的日志服务
        val logUtil = ServiceManager.getService(Logger::class.java)
        if (logUtil != null) {
            // 使用宿主App的Logger服务记录日志
            logUtil.i(tag, msg)
        } else {
            // 如果日志服务不可用且处于调试模式，则使用系统日志输出
            if (DEBUG) {
                // This uses TAG, not the tag parameter. The caller's tag survives only as the
                // message prefix.
                Log.i(TAG, msg)
            }
        }
    }
}

package chat.ui

/**
 * 消息同步结果回调
 */
interface SyncResultCallback

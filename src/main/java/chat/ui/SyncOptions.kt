package chat.ui

/**
 * 同步选项
 */
interface SyncOptions

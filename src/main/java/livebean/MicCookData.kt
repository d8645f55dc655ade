package livebean

/** The mic seat a mic apply took and its mic cook type. */
data class MicCookData(val micNum: Int?, val micCookType: Int?)

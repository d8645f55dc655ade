package wss.core

/** The wss connection state shown in test builds: [state] 0 closed, 1 open, 2 connecting; [msg] what happened last. */
data class WssState(var state: Int = 0, var msg: String? = null)

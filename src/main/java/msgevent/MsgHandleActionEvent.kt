package msgevent

/** A batch-edit action on the message list ("show", "cancel", "all_check", ...) with its item count. */
class MsgHandleActionEvent(private val action: String?, val count: Int) {
    fun getAction(): String? = action
}

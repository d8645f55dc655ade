/*
 * Defines notification channels with sound, vibration and importance settings, plus two predefined
 * channels gathered in a set.
 */
package app.notify2

class NotifyChannel(
    // 基础属性
    val id: String,
    val channelName: String,
    val sound: Boolean,
    val vibration: Boolean,
    val importance: Int
) {

    val channelId: String get() = id

    /**
     * Equality and hash use only id, so same-id channels with different settings are equal.
     */
    override fun equals(other: Any?): Boolean {
        return id == (other as? NotifyChannel)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {

        val SUBSCRIBE = NotifyChannel("subscribe", "通知消息", true, true, 4)
        val UPDATE = NotifyChannel("update", "应用更新", false, false, 1)
        val channels = setOf(SUBSCRIBE, UPDATE)

        fun getUpdate() = UPDATE
    }
}

package emojiutil

/** Custom (collected) emojis travel as the link of their gif: a message that is only such a link is one. */
object EmojiCustomUtils {
    class CustomEmoji(val gif: String)

    private val GIF = Regex("^https?://\\S+\\.gif(\\?\\S*)?$", RegexOption.IGNORE_CASE)

    fun findCustom(text: String?): CustomEmoji? = text?.trim()?.takeIf { GIF.matches(it) }?.let { CustomEmoji(it) }
}

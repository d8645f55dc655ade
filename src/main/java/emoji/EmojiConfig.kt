/*
 * Holds two fixed pages of eight emoji entries each, with ids 1 to 8 and 9 to 16, and answers
 * lookups by id against them. Each entry pairs an id with a drawable resource, a label and an
 * .svga file name. A lookup scans the first page and then the second, and returns the first
 * match's resource or name, or null when neither page has the id.
 */
package emoji

import app.res.primary.DrawableIds
import model.EmojiItem

object EmojiConfig {

    /** 第一页表情 */
    private val firstPageEmojis = listOf(
        EmojiItem(1, DrawableIds.res09, "送心", "moment_emoji_1.svga"),
        EmojiItem(2, DrawableIds.res11, "贴贴", "moment_emoji_2.svga"),
        EmojiItem(3, DrawableIds.res16, "肿么了", "moment_emoji_3.svga"),
        EmojiItem(4, DrawableIds.res15, "真的会谢", "moment_emoji_4.svga"),
        EmojiItem(5, DrawableIds.res12, "想开点", "moment_emoji_5.svga"),
        EmojiItem(6, DrawableIds.res13, "消消气", "moment_emoji_6.svga"),
        EmojiItem(7, DrawableIds.res05, "狗", "moment_emoji_7.svga"),
        EmojiItem(8, DrawableIds.res01, "便便", "moment_emoji_8.svga")
    )

    /** 第二页表情 */
    private val secondPageEmojis = listOf(
        EmojiItem(9, DrawableIds.res07, "kisskiss", "moment_emoji_9.svga"),
        EmojiItem(10, DrawableIds.res02, "戳脸蛋", "moment_emoji_10.svga"),
        EmojiItem(11, DrawableIds.res03, "打屁屁", "moment_emoji_11.svga"),
        EmojiItem(12, DrawableIds.res08, "撒花", "moment_emoji_12.svga"),
        EmojiItem(13, DrawableIds.res10, "舔", "moment_emoji_13.svga"),
        EmojiItem(14, DrawableIds.res04, "干杯", "moment_emoji_14.svga"),
        EmojiItem(15, DrawableIds.res06, "嗨起来", "moment_emoji_15.svga"),
        EmojiItem(16, DrawableIds.res14, "一起摸鱼", "moment_emoji_16.svga")
    )

    /** 在列表中按 ID 查找表情 */
    fun findInList(id: Int?, list: List<EmojiItem>?): EmojiItem? {
        // A null list gives size 0, so the loop is skipped and the method returns null.
        val size = list?.size ?: 0
        for (i in 0 until size) {
            // This is a linear scan where the first match wins, so with a duplicate id the
            // earliest entry is returned. The == comparison means a null id matches only an item
            // whose id is itself null.
            if (list?.get(i)?.id == id) {
                return list?.get(i)
            }
        }
        return null
    }

    /** 通过 ID 获取资源 */
    fun getEmojiResId(id: Int?): Int? {
        // For example, id 12 misses the first page and is then found on the second, so the
        // second-page entry's resId is returned.
        val first = findInList(id, firstPageEmojis)
        if (first != null) {
            return first.resId
        }
        // An id outside both pages, such as 0 or 17, gives null here.
        return findInList(id, secondPageEmojis)?.resId
    }

    /** 通过 ID 获取名称 */
    fun getEmojiName(id: Int?): String? {
        // Names are resolved in the same order as getEmojiResId: first page, then second page,
        // then null.
        val first = findInList(id, firstPageEmojis)
        if (first != null) {
            return first.name
        }
        return findInList(id, secondPageEmojis)?.name
    }

    /** 获取第一页列表 */
    fun getFirstPageEmojis(): List<EmojiItem> = firstPageEmojis

    /** 获取第二页列表 */
    fun getSecondPageEmojis(): List<EmojiItem> = secondPageEmojis
}

/*
 * Reorders a gift list page by page, eight slots per page. Slots past the end of the input are
 * padded with blank Gift() objects, so each page yields eight entries. Each page is read as two
 * rows of four and emitted column by column.
 */
package app.gift.util

import com.cydanix.core.common.data.gift.Gift
import logging.Logger2
import java.util.LinkedList

/**
 * 礼物排序工具类
 * 用于将礼物列表按照特定顺序排列，每页 8 个礼物
 */
object GiftSorter {

    /**
     * 对礼物列表进行排序
     * 排序规则：每页 8 个礼物按特定位置顺序排列，不足的位置补空礼物
     * @param gifts 原始礼物列表
     * @return 排序后的礼物列表
     */
    fun sortGiftList(gifts: List<Gift>?): LinkedList<Gift> {
        val result: LinkedList<Gift> = LinkedList()
        // Null or empty input returns an empty list with no padding.
        if (gifts.isNullOrEmpty()) {
            return result
        }

        // 计算页数（每页 8 个礼物）
        val pageCount: Int = if (gifts.size % 8 == 0) {
            gifts.size / 8
        } else {
            gifts.size / 8 + 1
        }
        Logger2.d("Utils", "sortGiftList :: pageCount = $pageCount")

        // With 10 gifts, page 1 reads indices 8 to 15. Only 8 and 9 exist, so it emits gift 8, a
        // blank, gift 9, then five blanks.
        for (i in 0 until pageCount) {
            // 按页内位置 0, 4, 1, 5, 2, 6, 3, 7 的顺序添加
            val index1 = i * 8
            if (index1 < gifts.size) {
                gifts[index1]?.let { result.add(it) }
            } else {
                // The blank filler keeps every later gift in its computed slot.
                result.add(Gift())
            }

            val index2 = index1 + 4
            if (index2 < gifts.size) {
                gifts[index2]?.let { result.add(it) }
            } else {
                result.add(Gift())
            }

            val index3 = index1 + 1
            if (index3 < gifts.size) {
                gifts[index3]?.let { result.add(it) }
            } else {
                result.add(Gift())
            }

            val index4 = index1 + 5
            if (index4 < gifts.size) {
                gifts[index4]?.let { result.add(it) }
            } else {
                result.add(Gift())
            }

            val index5 = index1 + 2
            if (index5 < gifts.size) {
                gifts[index5]?.let { result.add(it) }
            } else {
                result.add(Gift())
            }

            val index6 = index1 + 6
            if (index6 < gifts.size) {
                gifts[index6]?.let { result.add(it) }
            } else {
                result.add(Gift())
            }

            val index7 = index1 + 3
            if (index7 < gifts.size) {
                gifts[index7]?.let { result.add(it) }
            } else {
                result.add(Gift())
            }

            val index8 = index1 + 7
            if (index8 < gifts.size) {
                gifts[index8]?.let { result.add(it) }
            } else {
                result.add(Gift())
            }
        }

        return result
    }
}

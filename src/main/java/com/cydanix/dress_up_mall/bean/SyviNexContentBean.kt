/*
 * Holds one backpack gift item: ids, name, icon, expiry, count, price, in-use and selected flags,
 * nickname colors and an attack bonus. nickColors converts the color_nick strings to color ints on
 * every read, attackBonusDisplay picks the bonus text to show, and copy builds a new instance with
 * the same field values.
 */
package com.cydanix.dress_up_mall.bean

import android.graphics.Color

import com.daltavia.core.common.bean.BaseBean

class SyviNexContentBean : BaseBean() {
    var id: Int? = null // 礼物id
    var package_gift_id: Int? = null // 背包id
    var name: String? = null // 礼物名称
    var icon_url: String? = null // 图标地址
    var package_gift_expire: Long = -1
    var rest_count: Int = 0 // 剩余数量
    var gift_type: Int = 0 // 礼物类型
    var pkg_gift_price: Long = 0
    var is_using: Boolean = false
    var selected: Boolean = false
    var color_nick: List<String>? = null
    /**
     * Parsed again on each access; Color.parseColor throws IllegalArgumentException for a string
     * it cannot parse.
     */
    val nickColors: List<Int>?
        get() = color_nick?.map { Color.parseColor(it) }
    var bonus_bp: Int = 0 // 攻击力加成，单位万分之一
    var desc: String? = null // 描述信息

    /** 返回非空白的 desc，否则将 bonus_bp 格式化为 +x% 字符串 */
    fun attackBonusDisplay(): String {
        // 优先展示非空白的 desc 文案
        desc?.let {
            if (it.isNotBlank()) return it
        }
        // A zero or negative bonus with no desc gives an empty string.
        return if (bonus_bp > 0) {
            // Whole percents skip the decimals: 1500 gives "+15%", while 1250 gives 12.5 and
            // "+12.5%", and 5 gives "+0.05%".
            val percent = if (bonus_bp % 100 == 0) {
                (bonus_bp / 100).toString()
            } else {
                (bonus_bp / 100.0).toString().trimEnd('0').trimEnd('.')
            }
            "+${percent}%"
        } else {
            ""
        }
    }

    fun copy(): SyviNexContentBean {
        val copied = SyviNexContentBean()
        copied.id = id
        copied.package_gift_id = package_gift_id
        copied.name = name
        copied.icon_url = icon_url
        copied.package_gift_expire = package_gift_expire
        copied.rest_count = rest_count
        copied.gift_type = gift_type
        copied.pkg_gift_price = pkg_gift_price
        copied.is_using = is_using
        copied.selected = selected
        // The copy refers to the same color_nick list as the original.
        copied.color_nick = color_nick
        copied.bonus_bp = bonus_bp
        copied.desc = desc
        return copied
    }
}

/*
 * Describes one tier as an order threshold, a game mic count, a chat count and five per-method
 * counts, and renders them as Chinese display lines. The no-arg constructor keeps the field
 * defaults, and the eight-argument one sets every field.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantScaleTier() : BaseBean() {

    var order_ge: Int = 0
    var game_mics: Int = 8
    var chat: Int = 8

    var fry: Int = 0
    var pan: Int = 0
    var boil: Int = 0
    var steam: Int = 0
    var grill: Int = 0

    constructor(
        orderGe: Int,
        gameMics: Int,
        fry: Int,
        pan: Int,
        boil: Int,
        steam: Int,
        grill: Int,
        chat: Int
    ) : this() {
        this.order_ge = orderGe
        this.game_mics = gameMics
        this.fry = fry
        this.pan = pan
        this.boil = boil
        this.steam = steam
        this.grill = grill
        this.chat = chat
    }

    /**
     * Emits the counts in a fixed order. For example, fry 3 and pan 2 start the text with 3炸，2煎.
     */
    fun descText(): String {
        return "${fry}炸，${pan}煎，${boil}煮，${steam}蒸，${grill}烤，${chat}挂麦位"
    }

    fun titleText(): String {
        // An order_ge of zero or less picks the initial-scale title, so the default 0 tier shows
        // no threshold.
        return if (order_ge <= 0) {
            "家族初始规模（${game_mics}游戏麦位）："
        } else {
            "家族完成 ≥ $order_ge 个订单（${game_mics}游戏麦位）："
        }
    }
}

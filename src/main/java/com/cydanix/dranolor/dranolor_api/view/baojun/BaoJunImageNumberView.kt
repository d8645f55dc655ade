/*
 * Draws an integer as a row of digit images in an orange or pink style, led by a plus-sign image.
 * showNum sets type first, because getDrawableRes reads it for every image. It then clears the
 * row, clamps the number to SUPPORT_MAX_NUM and adds one ImageView per character of its decimal
 * string.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.ids.DrawableIds

class BaoJunImageNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Eight digits at most; e.g. 123456789 is shown as 99999999.
         */
        const val SUPPORT_MAX_NUM = 99999999
        const val TYPE_ORANGE = 0
        const val TYPE_PINK = 1
    }

    private var realNum = 0
    private var type = 0

    init {
        orientation = HORIZONTAL
    }

    @DrawableRes
    private fun getDrawableRes(num: String): Int {
        // Any type other than TYPE_ORANGE falls through to the pink images.
        if (type == TYPE_ORANGE) {
            // Any character other than 0-9, including the leading "+", maps to the plus image.
            return when (num) {
                "0" -> DrawableIds.orange_num_0
                "1" -> DrawableIds.orange_num_1
                "2" -> DrawableIds.orange_num_2
                "3" -> DrawableIds.orange_num_3
                "4" -> DrawableIds.orange_num_4
                "5" -> DrawableIds.orange_num_5
                "6" -> DrawableIds.orange_num_6
                "7" -> DrawableIds.orange_num_7
                "8" -> DrawableIds.orange_num_8
                "9" -> DrawableIds.orange_num_9
                else -> DrawableIds.orange_num_plus
            }
        }

        return when (num) {
            "0" -> DrawableIds.pink_num_0
            "1" -> DrawableIds.pink_num_1
            "2" -> DrawableIds.pink_num_2
            "3" -> DrawableIds.pink_num_3
            "4" -> DrawableIds.pink_num_4
            "5" -> DrawableIds.pink_num_5
            "6" -> DrawableIds.pink_num_6
            "7" -> DrawableIds.pink_num_7
            "8" -> DrawableIds.pink_num_8
            "9" -> DrawableIds.pink_num_9
            else -> DrawableIds.pink_num_plus
        }
    }

    private fun getMaxDigits(): Int {
        return realNum.toString().length
    }

    /**
     * The index is 1-based: for 305, index 1 gives "3" and index 3 gives "5".
     */
    private fun getDigitNum(num: Int): String {
        return realNum.toString().toCharArray()[num - 1].toString()
    }

    fun showNum(originNum: Int, type: Int = 0) {
        this.type = type
        removeAllViews()
        addView(createImageView("+"))
        this.realNum = originNum
        if (originNum > SUPPORT_MAX_NUM) {
            this.realNum = SUPPORT_MAX_NUM
        }
        val digit = getMaxDigits()
        for (index in 1..digit) {
            addView(createImageView(getDigitNum(index)))
        }

        // Digit images of different heights line up along the bottom edge.
        gravity = Gravity.BOTTOM
    }

    private fun createImageView(number: String): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(getDrawableRes(number))
        return imageView
    }
}

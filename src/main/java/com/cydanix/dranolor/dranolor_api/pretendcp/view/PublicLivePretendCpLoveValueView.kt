/*
 * Shows one number in a text view inflated from a layout resource. The constructor inflates the
 * layout and looks up the text view once, and setLoveValue writes the number as plain decimal
 * text.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds

class PublicLivePretendCpLoveValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var mView: View? = null
    private var tvLoveValue: TextView? = null

    init {
        // With this view passed as root, the layout is attached to this view, and the returned
        // view is used only to find the text view.
        mView = View.inflate(context, LayoutIds.public_live_pretend_cp_love_value_view, this)
        tvLoveValue = mView?.findViewById(DranolorApiConstants.tv_love_value)
    }

    /**
     * 设置恩爱值
     */
    fun setLoveValue(loveValue: Long) {
        // If the lookup found no text view, the safe call makes this do nothing.
        tvLoveValue?.text = loveValue.toString()
    }

}

/*
 * A FrameLayout that inflates its bound layout into itself during construction and shows a wedding
 * bless value as plain text.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveWeddingBlessValueViewBinding

class PublicLiveWeddingBlessValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var mBinding: PublicLiveWeddingBlessValueViewBinding? = null

    init {
        mBinding =
            PublicLiveWeddingBlessValueViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Writes the plain decimal string of the value, so 1200 shows as "1200", with no grouping or
     * other formatting.
     */
    fun updateValue(value: Long) {
        mBinding?.valueText?.text = value.toString()
    }
}

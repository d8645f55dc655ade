/*
 * Wraps a progress bar and a text label from a view binding, with the bar's max fixed at 100. The
 * binding is inflated in a property initializer, which runs before either constructor body, so
 * mBinding is already set when max is assigned.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaoJunProgressViewBinding

class PublicLiveBaoJunProgressView : ConstraintLayout {
    private val TAG: String = PublicLiveBaoJunProgressView::class.java.simpleName
    private var mBinding: PublicLiveBaoJunProgressViewBinding? =
        PublicLiveBaoJunProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        mBinding?.progressBar?.max = 100
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mBinding?.progressBar?.max = 100
    }

    fun setProgress(progress: Int, text: String? = null) {
        mBinding?.progressBar?.progress = progress
        // Non-null text, even empty, is set as given. Only null text reaches the run branch, which
        // clears the label.
        text?.isNotEmpty()?.let {
            mBinding?.tvProgress?.setText(text)
        } ?: kotlin.run {
            mBinding?.tvProgress?.setText("")
        }
    }

    fun setProgressDrawable(resId: Int) {
        // Replaces the bar's drawable with the given resource.
        mBinding?.progressBar?.progressDrawable = resources.getDrawable(resId)
    }
}

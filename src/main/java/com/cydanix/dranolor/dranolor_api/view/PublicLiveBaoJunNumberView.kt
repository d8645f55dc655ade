/*
 * Shows a number beside a label icon in one of two forms: a damage form with a circular avatar and
 * an optional mount image, or an intimacy form without the avatar. Each show method sets its own
 * label drawable and passes the number to numberView with its own second argument, 0 or 1.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import imageload.ImageLoader
import app.util.isNullString
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaojunNumberViewBinding

class PublicLiveBaoJunNumberView : FrameLayout {

    private var mData: PeldeTiaMemberInfo? = null
    private val TAG: String? = PublicLiveBaoJunNumberView::class.java.simpleName
    private var binding : PublicLiveBaojunNumberViewBinding?= null

    init {
        binding = PublicLiveBaojunNumberViewBinding.inflate(LayoutInflater.from(context), this ,true)
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * The mount image shows only when mountUrl passes the isNullString check. The avatar is made
     * visible again because showIntimacy hides it.
     */
    fun showHurt(hurtUrl: String?, mountUrl: String?, num: Int) {
        binding?.let {
            if(!isNullString(mountUrl)){
                ImageLoader.load(it.ivMount, mountUrl)
                ViewUtils.show(it.ivMount)
            } else {
                ViewUtils.hide(it.ivMount)
            }
            ImageLoader.load(it.ivHurt, hurtUrl, isCircle = true)
            it.ivHurt.visibility = View.VISIBLE
            it.ivLabel.setImageResource(R.drawable.com_cydanix_dranolor_x)
            it.numberView.showNum(num, 0)
        }

    }

    /**
     * Hides the avatar but leaves the mount image as the last showHurt set it.
     */
    fun showIntimacy(num: Int){
        binding?.let {
            it.ivHurt.visibility = View.GONE
            it.ivLabel.setImageResource(R.drawable.com_cydanix_dranolor_intimacy_add)
            it.numberView.showNum(num, 1)
        }
    }

}

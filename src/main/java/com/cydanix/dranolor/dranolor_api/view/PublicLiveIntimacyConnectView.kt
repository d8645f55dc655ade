package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import imageload.ImageLoader
import spine.SpinePetView

/**
 * The link drawn between two neighbouring mics: the pair's keepsake connect image, the pet they
 * raise together and their clock-in streak. The owner sets the two members, then binds the
 * relation it fetched for them (null clears the link).
 */
class PublicLiveIntimacyConnectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var mLeftMember: DranoLorMember? = null
    var mRightMember: DranoLorMember? = null

    /** The relation last bound, or null when cleared. */
    var intimacyData: PersonIntimacyRelationItem? = null
        private set

    private val connectImage = ImageView(context)
    val spineView = SpinePetView(context)
    private val streakText = TextView(context).apply { textSize = 10f }

    init {
        addView(connectImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(spineView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(streakText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
    }

    fun bind(item: PersonIntimacyRelationItem?) {
        intimacyData = item
        val url = item?.keepsake_connect_img
        connectImage.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        ImageLoader.load(connectImage, url)
        spineView.bindData(item?.pet)
        spineView.visibility = if (item?.pet == null) View.GONE else View.VISIBLE
        val days = item?.check_in_streak_days ?: 0
        streakText.visibility = if (days > 0) View.VISIBLE else View.GONE
        streakText.text = days.toString()
    }

    fun onDestroy() {
        spineView.release()
        intimacyData = null
    }
}

package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import imageload.ImageLoader
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import router.Router

/** Posts one sticker [emoticon] as a moment: the sticker, and a button that opens the publish page with it. */
class PublicStickersEmojiFragment : Fragment() {
    private var emoticon: EmoticonBean? = null
    private var fromPublish = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).also { ImageLoader.display(it, emoticon?.link) }, LinearLayout.LayoutParams(400, 400))
            addView(TextView(context).apply {
                text = "发布"; textSize = 18f; setPadding(0, 48, 0, 0)
                setOnClickListener {
                    DefaultNavigator.goBack()
                    if (!fromPublish) Router.build("/moment/publish").withParam("type", "photo").navigate()
                }
            })
        }

    companion object {
        fun newInstance(fromPublish: Boolean, emoticon: EmoticonBean?) = PublicStickersEmojiFragment().also {
            it.fromPublish = fromPublish
            it.emoticon = emoticon
        }
    }
}

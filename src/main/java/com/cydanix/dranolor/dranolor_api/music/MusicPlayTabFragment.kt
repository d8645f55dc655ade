package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.core.uikit.containers.BaseDialogFragment
import router.Router

/**
 * The room's music player panel (opened by the owner from the top bar): its tabs open the owner's
 * play menu, the uploaded music and the upload page; choosing one closes the panel.
 */
class MusicPlayTabFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tabs = LinearLayout(inflater.context).apply { orientation = LinearLayout.HORIZONTAL }
        for ((title, path) in TABS) {
            tabs.addView(TextView(inflater.context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(24, 24, 24, 24)
                setOnClickListener {
                    Router.build(path).navigate()
                    dismissAllowingStateLoss()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return tabs
    }

    companion object {
        private val TABS = listOf(
            "播放列表" to "/public/my/musicMenu",
            "我的音乐" to "/public/my/musicInfo",
            "上传音乐" to "/public/music/upload"
        )

        fun newInstance() = MusicPlayTabFragment()
    }
}

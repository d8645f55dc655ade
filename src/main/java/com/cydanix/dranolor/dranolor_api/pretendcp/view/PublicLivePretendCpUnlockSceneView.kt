/*
 * Displays an unlock card for two people. The constructor inflates the layout and caches four
 * child views. setView then fills all four in one call: it loads both avatars as circles through
 * ImageLoader and writes the time and scene name as text.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import imageload.ImageLoader
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds

class PublicLivePretendCpUnlockSceneView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle){

    private var mView: View? = null
    private var mIvAvatarMale: ImageView? = null
    private var mIvAvatarFemale: ImageView? = null
    private var mTvTime: TextView? = null
    private var mTvSceneName: TextView? = null

    init {
        mView = View.inflate(context, LayoutIds.public_live_pretend_cp_unlock_scene_view, this)
        mIvAvatarMale = mView?.findViewById(DranolorApiConstants.iv_avatar_male)
        mIvAvatarFemale = mView?.findViewById(DranolorApiConstants.iv_avatar_female)
        mTvTime = mView?.findViewById(DranolorApiConstants.tv_time)
        mTvSceneName = mView?.findViewById(DranolorApiConstants.tv_scene_name)
    }

    /**
     * 设置view
     * @maleAvatar 男嘉宾头像
     * @femaleAvatar 女嘉宾头像
     * @time 时间
     * @sceneName 不同的场景名字
     */
    fun setView(maleAvatar: String?, femaleAvatar: String?, time: Long, sceneName: String?){
        // Both avatar strings may be null, and they are passed on to ImageLoader unchanged.
        ImageLoader.load(mIvAvatarMale, maleAvatar, isCircle = true)
        ImageLoader.load(mIvAvatarFemale, femaleAvatar, isCircle = true)
        // The time is shown as its raw Long digits with no date formatting, so 90 becomes "90".
        mTvTime?.text = time.toString()
        // A null sceneName clears the text rather than keeping the old one.
        mTvSceneName?.text = sceneName
    }


}

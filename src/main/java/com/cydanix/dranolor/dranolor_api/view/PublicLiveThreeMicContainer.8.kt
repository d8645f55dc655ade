package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import imageload.loadImage
import app.dranolor.view.RelationView
import app.util.isNullString

/**
 * Three-mic public live container; it implements RelationView.
 */
class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), RelationView {

    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var isBlackRoom = false
    private lateinit var mFriendStepList: List<String>

    /**
     * Every view is reached through mBinding, so with no binding each call does nothing.
     * mFriendStepList must be set before the first call, or the lateinit read throws.
     */
    private fun showLeftRelationButton(
        isMic: Boolean,
        uid: String?,
        name: String,
        step: Int
    ) {
        // Light and black variants sit side by side; isBlackRoom picks the visible one and the
        // other is set GONE.
        if (isBlackRoom) {
            mBinding?.leftRelationBgBlack?.visibility = View.VISIBLE
            mBinding?.leftRelationBg?.visibility = View.GONE
            mBinding?.leftRelationLayoutBlack?.visibility = View.VISIBLE
            mBinding?.leftRelationLayout?.visibility = View.GONE
        } else {
            mBinding?.leftRelationBgBlack?.visibility = View.GONE
            mBinding?.leftRelationBg?.visibility = View.VISIBLE
            mBinding?.leftRelationLayoutBlack?.visibility = View.GONE
            mBinding?.leftRelationLayout?.visibility = View.VISIBLE
        }
        // Friend art when name is in mFriendStepList, other art otherwise; isMic picks the enabled
        // or disabled image. Both themes always get an image.
        mBinding?.ivLeftRelation?.setImageResource(
            if (mFriendStepList.contains(name)) {
                if (isMic) R.drawable.ic_relation_friend_enable else R.drawable.ic_relation_friend_disable
            } else {
                if (isMic) R.drawable.ic_relation_other_enable else R.drawable.ic_relation_other_disable
            }
        )
        mBinding?.ivLeftRelationBlack?.setImageResource(
            if (mFriendStepList.contains(name)) {
                if (isMic) R.drawable.ic_relation_friend_enable_black else R.drawable.ic_relation_friend_disable_black
            } else {
                if (isMic) R.drawable.ic_relation_other_enable_black else R.drawable.ic_relation_other_disable_black
            }
        )
        // With no usable uid, both avatars are hidden.
        if (uid.isNullString()) {
            mBinding?.ivLeftAvatar?.visibility = View.GONE
            mBinding?.ivLeftAvatarBlack?.visibility = View.GONE
        } else {

            if (isBlackRoom) {
                mBinding?.ivLeftAvatarBlack?.visibility = View.GONE
                mBinding?.ivLeftAvatarBlack.loadImage(uid)
            } else {
                mBinding?.ivLeftAvatar?.visibility = View.VISIBLE
                mBinding?.ivLeftAvatar.loadImage(uid)
            }

        }
        mBinding?.tvLeftRelationName?.text = name

        // Off mic, the name is dimmed to 30% opacity.
        mBinding?.tvLeftRelationName?.alpha = if (isMic) 1f else 0.3f
        mBinding?.tvLeftRelationNameBlack?.text = name
        mBinding?.tvLeftRelationNameBlack?.alpha = if (isMic) 1f else 0.3f
        // Only a positive step shows a count, e.g. step 3 shows "3". Zero or less hides all step
        // views and clears their text.
        if ((step) > 0) {
            if (isBlackRoom) {
                mBinding?.ivLeftStepBlack?.visibility = View.VISIBLE
            } else {
                mBinding?.ivLeftStep?.visibility = View.VISIBLE
            }
            if (isBlackRoom) {
                mBinding?.tvLeftStepBlack?.visibility = View.VISIBLE
            } else {
                mBinding?.tvLeftStep?.visibility = View.VISIBLE
            }

            // Text goes to both themes, though only one was made visible.
            mBinding?.tvLeftStep?.text = "$step"
            mBinding?.tvLeftStepBlack?.text = "$step"
        } else {
            mBinding?.ivLeftStep?.visibility = View.GONE
            mBinding?.ivLeftStepBlack?.visibility = View.GONE
            mBinding?.tvLeftStep?.visibility = View.GONE
            mBinding?.tvLeftStepBlack?.visibility = View.GONE
            mBinding?.tvLeftStep?.text = ""
            mBinding?.tvLeftStepBlack?.text = ""
        }
        // No step indicator while the button offers to add a playmate
        if (mBinding?.tvLeftRelationName?.text == "加玩伴") {
            mBinding?.ivLeftStep?.visibility = View.GONE
            mBinding?.ivLeftStepBlack?.visibility = View.GONE
            mBinding?.tvLeftStep?.visibility = View.GONE
            mBinding?.tvLeftStepBlack?.visibility = View.GONE
        }
    }

}

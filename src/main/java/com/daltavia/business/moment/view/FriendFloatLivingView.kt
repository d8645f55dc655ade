/*
 * Shows a friend's avatar, name and bonus on a floating card, with an optional pet animation in
 * the spine view. bindData fills these views and routes a click on the card to the caller's
 * callback. It then draws the pet from the cached pet, or fetches the current member's pet info
 * when nothing is cached. refreshSpineView shows the pet only when it wears slots, caching it so
 * later binds skip the request. releaseSpineView frees the animation and clears the cache, so the
 * next bind fetches again.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import moment.bonus.MomentBonusHelper
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.live.SpinePetInfo
import app.kit.dp2px
import com.daltavia.business.moment.databinding.MomentViewFloatLivingRoomBinding
import httpcall.enqueueResult
import imageload.ImageLoader
import app.moment.api.MomentApi
import app.auth.HttpClientManager
import resources.R
import router.Router
import app.session2.MemberSession

class FriendFloatLivingView : FloatingMagnetView {

    /**
     * Inflated once and attached to this view during construction, so the constructor bodies below
     * can already size its spine view.
     */
    private var mBinding: MomentViewFloatLivingRoomBinding? =
        MomentViewFloatLivingRoomBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds only a pet that wears slots; it is set in refreshSpineView and cleared in
     * releaseSpineView.
     */
    private var mCachePetInfo: Pet?= null

    constructor(context: Context) : super(context) {
        mBinding?.spineView?.setSize(100.dp2px(), 64.dp2px(), 100.dp2px(), 90.dp2px())
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mBinding?.spineView?.setSize(100.dp2px(), 64.dp2px(), 100.dp2px(), 90.dp2px())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding?.spineView?.setSize(100.dp2px(), 64.dp2px(), 100.dp2px(), 90.dp2px())
    }

    /**
     * A null avatar URL or name is shown as an empty string; each call replaces the previous click
     * listener.
     */
    fun bindData(avatarUrl: String?, name: String?, bonus: Long = 0, inviteCallback: () -> Unit) {
        ImageLoader.load(mBinding?.avatarView, avatarUrl ?: "", isCircle = true)
        mBinding?.nameView?.text = name ?: ""
        MomentBonusHelper.bindBonusView(mBinding?.root?.findViewById(R.id.bonusView), bonus)
        setMagnetViewListener(object : FloatingMagnetView.OnMagnetViewListener {
            override fun onClick(magnetView: FloatingMagnetView?) {
                inviteCallback()
            }

            override fun onDrag(magnetView: FloatingMagnetView?) {
            }
        })

        // let returns Unit, which is non-null, so a cached pet never triggers the request.
        mCachePetInfo?.let {
            refreshSpineView(mCachePetInfo)
        }?: getPetInfo(MemberSession.getUid()) { success, info ->
            if (success) {
                refreshSpineView(info?.pet)
            }
        }
    }

    /**
     * Failure and error both report false with no body, so callers cannot tell them apart.
     */
    private fun getPetInfo(id: String? = null, callback: (success: Boolean, info: SpinePetInfo?) -> Unit) {
        val api: MomentApi = HttpClientManager.create(MomentApi::class.java)
        api.getPetInfo(id).enqueueResult {
            onSuccess { _, body -> callback(true, body) }
            onFailure { _, _ -> callback(false, null) }
            onError { _, _ -> callback(false, null) }
        }
    }

    fun refreshSpineView(petInfo: Pet?){

        // A null pet, null slots or empty slots all count as zero and hide the view; this early
        // return leaves any earlier cached pet in place.
        val isWear = (petInfo?.current_slots?.size?:0) > 0
        if (!isWear) {
            mBinding?.spineView?.visibility = View.GONE
            return
        }
        mBinding?.spineView?.visibility = View.VISIBLE
        mCachePetInfo = petInfo
        mBinding?.spineView?.bindData(mCachePetInfo)
        // The pet is read when the click happens, so a later refresh changes the ids that are
        // sent.
        mBinding?.spineView?.setOnClickAction {
            // 跳转CP空间
            Router.build("/open/dialog/cp/space")
                .withParam("target_id", mCachePetInfo?.min_parent_user?.base?.id)
                .withParam("member_id", mCachePetInfo?.max_parent_user?.base?.id)
                .withParam("intimacy_relation", 1)
                .navigate()
        }
    }

    fun releaseSpineView(){
        mBinding?.spineView?.release()
        mCachePetInfo = null
    }

}

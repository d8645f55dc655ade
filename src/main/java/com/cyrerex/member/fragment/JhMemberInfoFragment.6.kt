package com.cyrerex.member.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.daltavia.core.common.kotlin_ext.safeLaunch
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.layout.LayoutWidgetIds
import app.util.isNullString
import imageloader.loadUrl
import app.env.AppInfo
import assets.AssetUtils
import live.LiveVolumeController

open class JhMemberInfoFragment : BaseImmersiveFragment() {

    private var mBinding: FragmentMemberInfoJhBinding? = null
    private var mMemberEffectLayout: ViewGroup? = null

    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null

    private val fragments: MutableList<Fragment> = ArrayList()


    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        mBinding?.let {
            // With no cp or no cp member, the whole intimacy block is hidden and the icon, gift
            // and click setup below are skipped.
            if (member.cp == null || member.cp?.member == null) {
                it.layoutIntimacy.visibility = View.GONE
                return
            }
            it.layoutIntimacy.visibility = View.VISIBLE
            loadUrl(it.ivCpAvatar, member.cp?.member?.avatar_url, circleCrop = true)
            // 优先显示亲密度标签，亲密度等级次之
            if (isNullString(member.cp?.intimacy_score_icon2)) {
                // Only one of the intimacy icon and the level view is visible at a time.
                it.ivIntimacyIcon.visibility = View.GONE
                it.intimacyLevelView.visibility = View.VISIBLE
            } else {
                loadUrl(it.ivIntimacyIcon, member.cp?.intimacy_score_icon2)
                it.ivIntimacyIcon.visibility = View.VISIBLE
                it.intimacyLevelView.visibility = View.GONE
            }

            // 亲密度礼物
            if (isNullString(member.cp?.gift?.icon_url)) {
                it.ivIntimacyGift.visibility = View.GONE
            } else {
                loadUrl(it.ivIntimacyGift, member.cp?.gift?.icon_url)
                it.ivIntimacyGift.visibility = View.VISIBLE
            }
            it.layoutIntimacy.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                }
            })
        }
    }

    private fun notifyMemberEffect(member: Member) {
        val floatId = member.float_id
        if (!floatId.isNullOrEmpty()) {
            if (mMemberEffectLayout == null) {
                // A ViewStub can be inflated only once, so the inflated layout is kept and reused
                // on later calls.
                mMemberEffectLayout = inflateFromViewStub(mBinding?.stubMemberEffect?.viewStub)
            }
            mMemberEffectLayout?.show()
            mMemberEffectMp4View = mMemberEffectLayout?.findViewById(LayoutWidgetIds.memberEffectMp4)
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)

            val path = LiveVolumeController.downloader.getGiftResPath(floatId.toString())
            val assetPath = AssetUtils.resolveAssetPath(AppInfo.requireContext(), path)

            // When the effect file is not available locally, a download is requested and nothing
            // plays this time; the layout shown above stays visible with no video.
            if (assetPath.isNullOrEmpty()) {
                LiveVolumeController.downloader.downSingleGiftResById(floatId, true)
            } else {
                mMemberEffectMp4View?.show()

                lifecycleScope.safeLaunch {
                    mMemberEffectMp4View?.setVideoFromUri(
                        AppInfo.requireContext(),
                        Uri.parse(assetPath)
                    )

                    // After playback ends, the whole effect layout is hidden, so the effect plays
                    // once per call.
                    mMemberEffectMp4View?.setOnVideoEndedListener {
                        mMemberEffectLayout?.hide()
                    }
                }
            }
        } else {
            // With no float_id, an effect layout left from earlier member data is hidden.
            mMemberEffectLayout?.hide()
        }
    }


    internal fun notifyMemberInfo(member: Member) {
        hideEmptyView()
        //toolbar相关
        mBinding?.appBarLayout?.visibility = View.VISIBLE

        notifyTitleBar(member)

        //loadGardenData
        loadGardenHeader(member)

        //头像昵称那一块
        notifyBaseInfo(member)

        notifyAvatarAndStatus(member)

        // Logged-out members get the logout state instead of moments.
        if (member.is_logout) {
            initMemberLogoutStatus()
        } else {
            //moment
            initMoments(member)
        }
        notifyState(member)
        notifyRelationButtons(member)
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
        notifyMemberInfoCard(member)
    }

    private fun notifyMemberInfoCard(member: Member?) {
        if (null != member) {
            val memberInfoCardFragment =
                fragments.firstOrNull { it is JhMemberOtherInfoCardFragment }
            if (memberInfoCardFragment is JhMemberOtherInfoCardFragment) {
                memberInfoCardFragment.bindUiWithData(member)
            }
        }
    }

    private fun notifyMemberTitle(member: Member?) {
        val title = member?.title
        // A null title and an empty decorate both hide the title image.
        if (title?.decorate.isNullOrEmpty()) {
            mBinding?.ivMemberTitle?.hide()
        } else {
            mBinding?.ivMemberTitle?.show()
            loadUrl(mBinding?.ivMemberTitle, title?.decorate)
            mBinding?.ivMemberTitle?.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    openHonorTitleDialog(title?.id)
                }
            })
        }
        // Honor titles load whether or not the title image is shown.
        loadHonorTitles(member)
    }


    private fun notifyMount(member: Member) {
        mBinding?.let {
            val mount = member.cp?.mount
            // With no mount, both mount layouts are hidden so an earlier mount does not stay on
            // screen.
            if (mount != null) {
                playMount(mount)
            } else {
                it.mountLayout.visibility = View.GONE
                it.mountEffectLayout.visibility = View.GONE
            }
        }
    }

    companion object

}

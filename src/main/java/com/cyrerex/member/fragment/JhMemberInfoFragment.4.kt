package com.cyrerex.member.fragment

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import assets.AssetUtils
import avatarcheck.AvatarCheckHelper
import com.google.android.material.appbar.AppBarLayout
import com.cyrerex.member.common.api.JhGardenProfileSummary
import com.cydanix.ChannelRiskHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.daltavia.core.common.kotlin_ext.safeLaunch
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import cyvanex.ConfigManager
import app.core.DimenUtils
import syvinex.api.AssetApi
import garden.profile.ProfileSummaryApi
import httpcall.request
import kotlin.math.abs
import kotlinx.coroutines.Job
import app.layout.LayoutAttrIds
import app.layout.LayoutExtraIds
import logging.Logger2
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager

class JhMemberInfoFragment : BaseImmersiveFragment() {

    var mBinding: FragmentMemberInfoJhBinding? = null

    private var mGardenHeaderJob: Job? = null

    private var mMemberId: String? = null

    val TAG: String = JhMemberInfoFragment::class.java.simpleName

    companion object

    /**
     * 根据 AppBar 的滑动偏移更新头部背景色和标题显隐
     * 偏移未超过最大滑动距离的 2/5 时按比例渐变背景色并隐藏标题，否则使用完整背景色并显示标题
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset callback can still fire after the fragment is detached, when context and
        // resources are unusable.
        if (!isAdded) {
            return
        }
        val offset = abs(verticalOffset)
        // Integer division: a scroll range of 500 gives 200, and a range of 0 gives 0. With 0,
        // offset < max is never true, so the alpha division below never divides by zero.
        val max = appBarLayout.totalScrollRange * 2 / 5
        if (offset < max) {
            // Alpha is offset / max, in [0, 1) on this branch. For example, offset 100 with max
            // 200 gives 0.5.
            mBinding?.arl?.setBackgroundColor(AvatarCheckHelper.applyAlpha(ContextCompat.getColor(context as Activity, LayoutExtraIds.headerBackgroundColor), abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)))
            mBinding?.avaelula?.visibility = View.GONE
            mBinding?.amoqdz?.setImageResource(LayoutAttrIds.iconHeaderLeft)
            mBinding?.amqvfxqrrzxzunp?.setImageResource(LayoutAttrIds.iconHeaderRight)
        } else {
            mBinding?.arl?.setBackgroundColor(ResourcesCompat.getColor(resources, LayoutExtraIds.headerBackgroundColor, context?.theme))
            mBinding?.avaelula?.visibility = View.VISIBLE
            mBinding?.amoqdz?.setImageResource(LayoutAttrIds.iconHeaderLeft)
            mBinding?.amqvfxqrrzxzunp?.setImageResource(LayoutAttrIds.iconHeaderRight)
        }
    }

    /**
     * 返回是否是官方认证账号
     */
    private fun isOfficialMember(): Boolean {
        // A null or empty id never counts as official, even when the config has no encrypted_id,
        // where null == null would otherwise match.
        if (mMemberId.isNullOrEmpty()) {
            return false
        }
        val officialEncryptedId = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.official_certification_account?.encrypted_id
        val currentEncryptedId = mMemberId
        return officialEncryptedId == currentEncryptedId
    }

    /**
     * 加载花园头部信息
     * 1. ChannelRiskHelper.isGardenEnabled() 为 true 或用户 id 为空时，直接使用空数据
     * 2. 否则取消上一次未完成的请求后拉取 summary，失败时回落空数据
     */
    private fun loadGardenHeader(member: Member) {
        // On this branch no summary is requested.
        if (ChannelRiskHelper.isGardenEnabled()) {
            applyGardenHeader(
                imageUrl = null,
                level = null,
                member = member
            )
            return
        }
        val memberId = member.id
        if (memberId.isNullOrEmpty()) {
            applyGardenHeader(
                imageUrl = null,
                level = null,
                member = member
            )
            return
        }
        // 取消上一次未完成的 summary 请求
        mGardenHeaderJob?.cancel()
        mGardenHeaderJob = lifecycleScope.safeLaunch {
            // Any failure becomes null and falls through to the empty header below.
            val summary: JhGardenProfileSummary? = runCatching {
                ProfileSummaryApi.forType().fetchProfileSummary(memberId)
            }.getOrNull()
            // The response may arrive after the fragment is detached, and the views must not be
            // touched then.
            if (!isAdded) {
                return@safeLaunch
            }
            if (summary != null) {
                applyGardenHeader(
                    imageUrl = summary.image_url,
                    level = summary.level,
                    member = member
                )
                return@safeLaunch
            }
            applyGardenHeader(
                imageUrl = null,
                level = null,
                member = member
            )
        }
    }

    /**
     * 拉取称号列表
     */
    private fun loadHonorTitles(member: Member) {
        HttpClientManager.createApi(AssetApi::class.java).getTitleList(3).request {
            onSuccess(HonorTitleSuccessCallback(this@JhMemberInfoFragment))
            onError(HonorTitleLoadErrorCallback(this@JhMemberInfoFragment))
        }
    }

    private fun notifyAvatarAndStatus(member: Member) {
        Logger2.info(TAG, "notifyAvatarAndStatus")
        var svgaPth: String? = null
        AssetUtils.resolveSvgaPath(context, member.brand?.svga_name)?.let {
            svgaPth = it
        }
        // With no svga frame, the avatar gets 2dp padding and a static border. With a frame,
        // padding is 0 so the animation fills the view.
        if (svgaPth.isNullOrEmpty()) {
            mBinding?.alb?.setPadding(
                DimenUtils.dpToPx(2),
                DimenUtils.dpToPx(2)
            )
            mBinding?.alb?.setStaticAvatarBorder()
        } else {
            mBinding?.alb?.setPadding(
                DimenUtils.dpToPx(0),
                DimenUtils.dpToPx(0)
            )
        }
        mBinding?.alb?.setMargin(DimenUtils.dpToPx(5), 0)
        mBinding?.alb?.svgaAvatarView?.setmEnableCacheKey(false)
        // A null avatar is passed as an empty string.
        mBinding?.alb?.showAvatarWithPath(member.avatar ?: "", svgaPth)
        mBinding?.alb?.setOnClickListener {
            DefaultNavigator.navigate(
                BigPictureFragment.newInstance(
                    arrayListOf(member.avatar ?: "")
                )
            )
        }
    }

}

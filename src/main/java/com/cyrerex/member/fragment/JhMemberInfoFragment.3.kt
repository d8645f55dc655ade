package com.cyrerex.member.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.ChannelRiskHelper
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.cydanix.member.info.frament.MemberLogoutStatusFragment
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.core.DimenUtils
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import res.R
import router.Router
import app.session2.MemberSession
import task.TaskRunner
import app.util.isNullString

class JhMemberInfoFragment : BaseImmersiveFragment() {

    internal var mBinding: FragmentMemberInfoJhBinding? = null
    private var mMemberId: String? = null
    private var fromPage: String? = null
    private var hasInitMoment = false
    internal var mInfoViewModel: MemberInfoViewModel? = null
    internal var mCurrentMember: Member? = null
    internal var mTargetMember: Member? = null

    companion object

    private fun initView() {
        mBinding?.apply {
            context?.let { ctx ->
                titleBar.setPadding(0, ScreenUtils.getStatusBarHeight(
                    ctx).takeIf { it > 0 } ?: DimenUtils.dp2px(24), 0, 0)
                (contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Viewing another member leaves an 84dp bottom margin under the content.
                    // Viewing your own uid leaves none.
                    if (mMemberId != MemberSession.getUid()) {
                        it.setMargins(0, 0, 0, DimenUtils.dp2px(84))
                    } else it.setMargins(0, 0, 0, 0)
                    contentLayout.layoutParams = it
                }
            }
        }
        if (ChannelRiskHelper.isGardenEnabled()) {
            // Null arguments are safe here because the garden branch returns before it reads them.
            applyGardenHeader(null, null, null)
        }
        setOnBackListener(ClosePopupAction)
        TaskRunner.post(DelayedInitAction)
        mCurrentMember = MemberSession.getStorage().getMember()
        mBinding?.appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, offset -> onAppBarOffsetChanged(layout, offset) }
        )
    }

    private fun initClickListeners() {
        mBinding?.ivBack?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
        mBinding?.ivMore?.setOnClickListener {
            openPopupMenu(it)
        }
    }

    private fun initMemberLogoutStatus() {
        mBinding?.bosomFriendLayout?.isVisible = false
        // The tag check keeps repeated calls from stacking a second logout-status fragment.
        if (childFragmentManager.findFragmentByTag("jh_info_logout") == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.moment_container,
                    MemberLogoutStatusFragment(), "jh_info_logout"
                )
                .commitAllowingStateLoss()
        }
    }

    private fun initMoments(member: Member) {
        // Runs only once per fragment instance, so a later call cannot replace the moment and
        // bosom-friend fragments a second time.
        if (hasInitMoment) return
        hasInitMoment = true
        val momentFragment =
            Router.build("route://moment/latest_moment_fragment")
                .withParam("target_id", mMemberId)
                .withParam("create_momentbtn_visible", false)
                .withParam("member_detail_moment", true)
                .withParam("from", fromPage)
                .navigate() as? Fragment
        val bosomFriendFragment =
            Router.build("route://moment/bosom_friend_fragment")
                .withParam("target_id", mMemberId)
                .withParam("intimacy_num", mTargetMember?.intimacy_score)
                .withParam("target_member", mTargetMember)
                .withParam("from", fromPage)
                .navigate() as? Fragment
        // 更新密友标题展示
        mBinding?.tvBosomFriendTitle?.text = "${member.nickname}的密友"
        // Both replaces go into one transaction, so the two containers change together in a single
        // commit.
        val transaction = childFragmentManager.beginTransaction()
        // The bosom-friend section shows only for non-official members, and only when the route
        // returns a Fragment. Otherwise the layout stays hidden.
        if (!isOfficialMember() && bosomFriendFragment != null) {
            mBinding?.bosomFriendLayout?.isVisible = true
            transaction.replace(R.id.bosom_friend_container, bosomFriendFragment, "jh_info_bosom_friend")
        } else {
            mBinding?.bosomFriendLayout?.isVisible = false
        }
        if (momentFragment != null) {
            mBinding?.momentLayout?.isVisible = true
            // This shares moment_container with the logout-status fragment, so whichever is placed
            // last replaces the other.
            transaction.replace(R.id.moment_container, momentFragment, "jh_info_moment")
        } else {
            mBinding?.momentLayout?.isVisible = false
        }
        // Commits even after the state was saved. Changes made then can be lost if the fragment is
        // restored.
        transaction.commitAllowingStateLoss()
        // 跳转到动态页
        mBinding?.tvMomentMore?.setOnSingleClickListener {
            Router.build("/member/my_moment")
                .withParam("target_id", getMMemberId())
                .navigate()
        }
        // If both ids are null, this counts as self, and the intimacy and bosom-friend click
        // handlers are not bound.
        val isSelf = mTargetMember?.id == mCurrentMember?.id
        if (!isSelf) {
            // 非本人时更新亲密度并绑定密友详情入口
            updateIntimacyScore()
            mBinding?.intimacyLayout?.apply {
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        gotoBosomFriendDetailPage()
                    }
                })
            }
            mBinding?.bosomFriendEntry?.apply {
                setOnClickListener {
                    gotoBosomFriendDetailPage()
                }
            }
        }
    }

    /**
     * 应用「花园等级」头像角标 UI。
     * <ul>
     *   <li>garden 开 → 头像强制默认图 + 隐藏 LV 角标 + 禁用点击</li>
     *   <li>否则 → 根据 headImage / levelText / member 渲染头像与角标，并绑定点击</li>
     * </ul>
     */
    private fun applyGardenHeader(
        headImage: String?,
        levelText: Int?,
        member: Member?
    ) {
        val gardenOn = ChannelRiskHelper.isGardenEnabled()
        // When garden mode is on, the avatar always uses the default image, and the badge is
        // hidden and cannot be clicked.
        if (gardenOn) {
            mBinding?.ivAvatar?.setImageResource(
                R.drawable.ic_default_avatar
            )
            mBinding?.gardenBadge?.isVisible = false
            mBinding?.gardenBadge?.setOnClickListener(null)
            return
        }
        if (!isNullString(headImage)) {
            ImageLoader.loadImage(mBinding?.ivAvatar, headImage ?: "")
        } else {
            mBinding?.ivAvatar?.setImageResource(
                R.drawable.ic_default_avatar
            )
        }
        mBinding?.gardenBadge?.isVisible = true
        // A null level is shown as "LV.0".
        mBinding?.tvGardenLevel?.text = "LV.${levelText ?: 0}"
        mBinding?.gardenBadge?.setOnClickListener(GardenHeaderClickListener(member))
    }

    /**
     * 圆角背景: 使用 member 当前状态的 color, 解析失败时回退为半透明灰色.
     */
    private fun drawableBg(member: Member?): Drawable {
        return try {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DimenUtils.dp2px(16).toFloat()
                // A null color fails the `!!` check, and an unparseable string makes parseColor
                // throw. Both fall through to the fixed fallback color below.
                setColor(Color.parseColor(member?.current_state?.color!!))
            }
        } catch (e: Exception) {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DimenUtils.dp2px(16).toFloat()
                setColor(Color.parseColor(("#0f000000")))
            }
        }
    }

    /** 名字后拼接状态：仅已注销展示「（已注销）」 */
    private fun getShowNickname(member: Member): String {
        val baseName = member.nickname.toString()
        // Only a logged-out member gets the suffix. Otherwise the name is returned unchanged.
        return if (member.is_logout) {
            "${baseName}（已注销）"
        } else {
            baseName
        }
    }

    private fun <T : View> inflateFromViewStub(viewStub: ViewStub?): T? {
        return try {
            // If inflate throws, for example because the stub was already inflated, this returns
            // null instead of crashing.
            viewStub?.inflate() as? T
        } catch (e: Exception) {
            null
        }
    }

    private fun fromRecommendPeopleListSendMsg(){
        mInfoViewModel?.fetchChatId(mMemberId)
    }
    private fun hideEmptyView() {
        mBinding?.emptyView?.isVisible = false
    }
    private fun gotoBosomFriendDetailPage() {
        if (mTargetMember == null) return
        mTargetMember?.id?.let { targetId ->
            Router.build("/open/webview/close_friend")
                .withParam("member_id", MemberSession.getUid())
                .withParam("target_id", targetId).navigate()
        }

    }
    private fun getIntimacyType(intimacyRelation: Int): String {
        // Only relation values 1 through 4 have a label. Any other value gives an empty string.
        return when(intimacyRelation){
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> {""}
        }
    }
}

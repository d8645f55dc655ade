/*
 * Shows the current member's info card: a pledge line, a garden card, an optional family section
 * and a grid of title icons fetched from the network. The binding is inflated once in onCreateView
 * and reused after that. bindUiWithData stores the member and fills the views through that
 * binding. If it runs before the binding exists, its view updates do nothing, and onCreateView
 * replays it with the stored member. The family views appear only when the member has a family,
 * and the anchor-score views are always hidden.
 */
package com.cyrerex.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cyvanex.ConfigManager
import app.kit.AppContextUtils
import syvinex.api.AssetApi
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.adapter.SyviNexTitleIconAdapter
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.api.databinding.FragmentInfoCardMineJhBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.core.DimenUtils
import display.ScreenUtils
import httpcall.request
import imageload.ImageLoader
import app.auth.HttpClientManager
import router.Router
import app.util.isNullString

/**
 * 我的信息卡片
 */
class JhMemberSelfInfoCardFragment : BaseFragment() {
    /**
     * Member from the last bindUiWithData call, kept so onCreateView can bind it once the views
     * exist.
     */
    private var mMember: Member? = null

    /**
     * Null until onCreateView inflates it; every view update goes through safe calls, so they do
     * nothing until then.
     */
    var mBinding: FragmentInfoCardMineJhBinding? = null

    /**
     * 绑定家族信息
     */
    private fun bindFamilyInfo(member: Member?) {
        // A null member or one without a family hides both family views and returns before any
        // click listener is set.
        if (member?.family == null) {
            mBinding?.heightText?.visibility = View.GONE
            mBinding?.profileLayout?.visibility = View.GONE
            return
        }
        mBinding?.heightText?.visibility = View.VISIBLE
        mBinding?.profileLayout?.visibility = View.VISIBLE

        //头像
        ImageLoader.load(
            mBinding?.avatarImage,
            member.family?.family_avatar_url
        )

        //标题
        mBinding?.likeCountText?.text = member.family?.title_theme

        // The role label comes from a router path expected to return a String; a missing
        // family_role is sent as 0, and a non-String result falls back to "成员".
        val role =
            Router.build("/friend/live/get/family_role")
                .withParam("role", member.family_role?.toInt() ?: 0)
                .navigate() as? String
        mBinding?.cityText?.text = role ?: "成员"

        //成员数量
        mBinding?.fansCountText?.let { textView ->
            val sfixTmp = member.family?.ext?.family_grade?.cur_member_count ?: 0
            textView.text = sfixTmp.toString()
        }

        //周排名
        mBinding?.signText?.let { textView ->
            val signText = member.family?.ext?.family_rank_week ?: 0
            textView.text = signText.toString()
        }

        //进入家族房间
        mBinding?.followText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                Router.build("/friend/live")
                    .withParam("live_params", LiveParamsBean().apply {
                        room_id = member?.family?.id
                        n_type = 1
                        room_type = member?.family?.room_type
                        enter_type = "member_mine"
                    })
                    .navigate()
            }
        })
        //家族周榜页面
        mBinding?.hobbyText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Read from the active configuration on each click; if it is null the click does
                // nothing.
                val familyWeekRank =
                    (ConfigManager.getActiveConfig().get() as AppConfiguration?)?.family_app_config?.family_h5?.family_week_rank
                if (familyWeekRank != null) {
                // Appends fixed query parameters plus the family id to the configured base, e.g.
                // base B becomes B?tab=3&room_id=<id>&data=2.
                val sfixTmp = familyWeekRank +"?tab=3&room_id="+member?.family?.id+"&data=2"
                    Router.build("/webview")
                        .withParam("url", sfixTmp)
                        .navigate()
                }
            }
        })
    }

    /**
     * 主播积分，隐藏
     */
    private fun initAnchorScore(member: Member) {
        // Hides both anchor-score views whatever the member holds.
        mBinding?.let { binding ->
            binding.idText.visibility = View.GONE

            binding.cardLayout.visibility = View.GONE
        }
    }

    private fun loadTitle() {
        val api = HttpClientManager.create(AssetApi::class.java)
        val call = api.getTitleList(3)
        call.request {
            onSuccess { _, response ->
                if (AppContextUtils.isContextAlive(context)) {
                    mBinding?.itemList?.layoutManager = GridLayoutManager(context, 4)
                    // Example: on a 1080px screen at density 3, dp(16) is 48 and dp(4) is 12, so
                    // 1080 - 96 - 36 = 948, and each of the 4 cells gets 237px.
                    val totalWidth = ScreenUtils.getScreenWidth(context) -  DimenUtils.dp(16) * 2 - DimenUtils.dp(4) * 3 // 16dp*2为两端间距，4dp*3为间距
                    val singleWidth = totalWidth/4f
                    val adapter = SyviNexTitleIconAdapter(singleWidth.toInt())
                    mBinding?.itemList?.adapter = adapter
                    adapter.setData(response?.item_list, true)
                    // A null or empty list shows tagLayout instead and hides the count and its
                    // entry; otherwise the count shows the number of titles.
                    if (response?.item_list.isNullOrEmpty()) {
                        mBinding?.tagLayout?.visibility = View.VISIBLE
                        mBinding?.incomeText?.visibility = View.GONE
                        mBinding?.houseText?.visibility = View.GONE
                    } else {
                        mBinding?.tagLayout?.visibility = View.GONE
                        mBinding?.incomeText?.visibility = View.VISIBLE
                        mBinding?.houseText?.visibility = View.VISIBLE
                        mBinding?.incomeText?.setText("${response?.item_list?.size}")
                        mBinding?.houseText?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                Router.build("/member/dialog/show_member_title_dialog").navigate()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Each call also starts a new title request, including the replay from onCreateView.
     */
    fun bindUiWithData(member: Member) {
        mMember = member
        mBinding?.tagText?.text =
            if (member.love?.pledge.isNullString()) "Hi~新人报道！" else member.love?.pledge
        mBinding?.gardenCard?.load(
            member.id ?: "",
            member.member_id,
            member.nickname
        )

        //家族信息
        bindFamilyInfo(member)
        //主播积分
        initAnchorScore(member)

        loadTitle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and replays the stored member; later calls return the same
        // root without binding again.
        if (mBinding == null) {
            mBinding = FragmentInfoCardMineJhBinding.inflate(inflater, container, false)
            mMember?.let {
                bindUiWithData(it)
            }
        }
        return mBinding?.root
    }
}

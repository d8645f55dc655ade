/*
 * Shows another member's profile card: a pledge line, a profile card, family details and a grid of
 * titles fetched from the network. bindUiWithData is the entry point. It stores the member, fills
 * the text views, then calls bindFamilyInfo and starts loadTitle's request. It can be called
 * before the view exists, so the member is kept in mMember and onCreateView replays the binding
 * once the binding is inflated. Every view access goes through the nullable mBinding, so calls
 * made with no binding do nothing.
 */
package com.cyrerex.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.kit.AppContextUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.adapter.SyviNexTitleIconAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentInfoCardOtherJhBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.core.DimenUtils
import display.ScreenUtils
import syvinex.api.AssetApi
import httpcall.enqueueResult
import imageload.ImageLoader
import app.auth.HttpClientManager
import router.Router
import app.util.isNullString

class JhMemberOtherInfoCardFragment : BaseFragment() {
    /**
     * Last member passed to bindUiWithData, replayed by onCreateView when the binding is first
     * created.
     */
    private var mMember: Member? = null
    internal var mBinding: FragmentInfoCardOtherJhBinding? = null
    private fun bindFamilyInfo(member: Member) {
        // With no family, both family sections are hidden, and the other family views keep
        // whatever they showed before.
        if (member.family == null) {
            mBinding?.familyTitleLayout?.visibility = View.GONE
            mBinding?.familyInfoLayout?.visibility = View.GONE
        } else {
            mBinding?.familyTitleLayout?.visibility = View.VISIBLE
            mBinding?.familyInfoLayout?.visibility = View.VISIBLE
            ImageLoader.load(mBinding?.ivFamilyAvatar, member.family?.family_avatar_url)
            mBinding?.tvFamilyName?.text = member.family?.title_theme

            val result = Router.route("/friend/live/get/family_role").param(
                "role", member.family_role ?: 0
            ).resolve()

            // Any non-String result, including null, falls back to the fixed default label.
            val mRole = result as? String
            mBinding?.tvFamilyRole?.text = mRole ?: "成员"
            // Missing family, ext or grade data show 0 rather than blank.
            mBinding?.tvFamilyMemberCount?.text =
                (member.family?.ext?.family_grade?.cur_member_count ?: 0).toString()
            mBinding?.tvFamilyRankWeek?.text = (member.family?.ext?.family_rank_week ?: 0).toString()
            mBinding?.btnEnterFamilyRoom?.visibility = View.GONE
            // The click opens the live route with the family's room id and room type, n_type 1 and
            // enter_type member_mine.
            mBinding?.btnEnterFamilyRoom?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.route("/friend/live").param("live_params", LiveParamsBean().apply {
                        room_id = member.family?.id
                        n_type = 1
                        room_type = member.family?.room_type
                        enter_type = "member_mine"
                    }).resolve()
                }
            })
            mBinding?.familyExtraLayout?.visibility = View.GONE
        }
    }

    private fun loadTitle() {
        enqueueResult(HttpClientManager.create(AssetApi::class.java).getTitleList(3), false) {
                onSuccess { _, response ->
                    if (AppContextUtils.isContextAlive(context)) {
                        mBinding?.rvTitles?.run {
                            // For example, on a 1080px screen where dp(16) is 48 and dp(4) is 12,
                            // each item is (1080 - 96 - 36) / 4 = 237px.
                            layoutManager = GridLayoutManager(this@JhMemberOtherInfoCardFragment.context, 4)
                            // four columns inside 16dp side margins with 4dp gaps
                            val itemWidth =
                                (((ScreenUtils.screenWidth(this@JhMemberOtherInfoCardFragment.context) - DimenUtils.dp(16) * 2) - DimenUtils.dp(4) * 3) / 4F).toInt()
                            SyviNexTitleIconAdapter(itemWidth).apply {
                                adapter = this
                                setData(response?.item_list, true)
                            }
                        }

                        // A null or empty list shows the empty view and hides the count; otherwise
                        // the count is the list size.
                        if (response?.item_list.isNullOrEmpty()) {
                            mBinding?.titleEmptyView?.visibility = View.VISIBLE
                            mBinding?.tvTitleCount?.visibility = View.GONE
                        } else {
                            mBinding?.titleEmptyView?.visibility = View.GONE
                            mBinding?.tvTitleCount?.visibility = View.VISIBLE
                            mBinding?.tvTitleCount?.text =
                                response?.item_list?.size.toString()
                        }
                    }
                }
            }
    }

    fun bindUiWithData(member: Member) {
        mMember = member
        // A null-string pledge is replaced by a fixed greeting.
        mBinding?.tvPledge?.text =
            if (member.love?.pledge.isNullString()) "Hi~新人报道！" else member.love?.pledge
        mBinding?.gardenProfileCard?.load(member.id ?: "", member.member_id, member.nickname)
        bindFamilyInfo(member)
        loadTitle()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and kept, so later calls reuse the same root view and
        // do not rebind.
        if (mBinding == null) {
            mBinding =
                FragmentInfoCardOtherJhBinding.inflate(inflater, container, false)
            mMember?.let { bindUiWithData(it) }
        }

        return mBinding?.root
    }
}

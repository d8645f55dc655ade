/*
 * Shows one family's profile for mRoomId. The view and FamilyPresenter are created once, and the
 * presenter fetches the profile on every resume. onFetchFamilyInfo fills the avatar, name,
 * bulletin and member list, and points the action button at either the manage page or a join
 * application. Join results become toasts, and a successfully handled application triggers a
 * refetch. The class is open so a subclass can set mRoomId before this class's onResume runs.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.env.ToastUtils
import app.session2.MemberSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInfoBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilySimpleRowAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.daltavia.core.uikit.containers.BaseFragment
import family.FamilyRoles
import family.callback.FamilyActionListener
import family.callback.FamilyJoinCallback
import family.presenter.FamilyPresenter
import imageload.ImageLoader
import router.Router

/** 家族资料（/public/live/family/info）：头像、名称、公告、成员；成员可进入管理，非成员可申请加入。 */
open class FamilyInfoFragment : BaseFragment(), FamilyJoinCallback {

    /**
     * Set by injection under room_id or by a subclass; a null value is passed to the presenter
     * unchanged.
     */
    var mRoomId: String? = null
    private var mBinding: FragmentFamilyInfoBinding? = null
    private var mPresenter: FamilyActionListener? = null

    /**
     * The adapter is kept across view rebuilds. Each row shows avatar, nickname and role label,
     * and the action column does nothing.
     */
    private val adapter = FamilySimpleRowAdapter<Member>(
        bind = { Triple(it.avatar_url, it.nickname, FamilyRoles.getMemberRoleLabel(it)) },
        onItemClick = { Router.build("/member/info").withParam("id", it.id).navigate() },
        onActionClick = {},
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every onCreateView, before the one-time view setup.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = FragmentFamilyInfoBinding.inflate(inflater, container, false)
            // The presenter is created together with the view and released in onDestroy.
            mPresenter = FamilyPresenter(this)
            mBinding?.titleBar?.showTitleWithBack("家族资料")
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerView?.adapter = adapter
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so changes made on other pages appear when the user returns.
        mPresenter?.fetchFamilyInfo(mRoomId)
    }

    override fun onFetchFamilyInfo(infoBean: FamilyInfoBean?, isSuccess: Boolean) {
        // A failed or empty response leaves the screen as it was.
        if (!isSuccess || infoBean == null) return
        val room = infoBean.room
        val b = mBinding ?: return
        ImageLoader.load(b.ivAvatar, room?.family_avatar_url, isCircle = true)
        b.tvName.text = room?.title_theme.orEmpty()
        b.tvDesc.text = room?.bulletin_board.orEmpty()
        adapter.setData(infoBean.member_list)
        b.tvAction.visibility = View.VISIBLE
        // When infoBean reports a self member, the button opens management; otherwise it applies
        // to join.
        if (infoBean.getSelfMember() != null) {
            b.tvAction.text = "家族管理"
            b.tvAction.setOnClickListener {
                // The room id goes out as family_id, the key the manage page's injection reads.
                Router.build("/public/live/family/manage").withString("family_id", room?.id).navigate()
            }
        } else {
            b.tvAction.text = "申请加入"
            // Falls back to mRoomId when the loaded room has no id.
            b.tvAction.setOnClickListener { mPresenter?.applyJoinNew(room?.id ?: mRoomId) }
        }
    }

    override fun onApplyJoin(isSuccess: Boolean, applyState: Int) {
        ToastUtils.show(if (isSuccess) "申请已提交" else "申请失败")
    }

    override fun onHandleApplyJoin(uniqueId: String, msgId: String, accept: Boolean, isSuccess: Boolean) {
        // Any successful handling refetches the profile, whether the application was accepted or
        // not.
        if (isSuccess) mPresenter?.fetchFamilyInfo(mRoomId)
    }

    override fun onSummonMembers(isSuccess: Boolean) {
        ToastUtils.show(if (isSuccess) "召集成功" else "召集失败")
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the null-safe presenter calls in onResume and the click handlers do nothing.
        mPresenter?.onDestroy()
        mPresenter = null
    }
}

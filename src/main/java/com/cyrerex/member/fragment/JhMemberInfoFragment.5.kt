package com.cyrerex.member.fragment

import android.graphics.Color
import android.view.View
import cyvanex.ConfigManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.view.NamingTextHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import imageload.ImageLoader
import app.session2.MemberSession
import app.util.isNullString

@Suppress("NAME_SHADOWING", "unused", "ObjectPropertyName")
open class JhMemberInfoFragment : BaseImmersiveFragment() {

    /**
     * Null when there is no view; every access uses ?. so updates are then skipped.
     */
    private var mBinding: FragmentMemberInfoJhBinding? = null

    companion object

    /**
     * 设置基本信息
     */
    private fun notifyBaseInfo(member: Member) {

        mBinding?.ivNewMember?.visibility =
            if (member.is_meng_new_b()) View.VISIBLE else View.GONE

        NamingTextHelper.check(
            mBinding?.tvNickname,
            getShowNickname(member),
            18F,
            member
        )

        // Without brand nickname colors, a single default color is passed so the gradient helper
        // still gets a non-empty array.
        mBinding?.tvNickname?.setCustomTextColors(
            member.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.parseColor("#333333"))
        )

        val isCurrentUser = MemberSession.uid == member.id
        // A pretty_id of "0" counts as having no pretty ID, the same as null or empty.
        val hasPrettyId = !member.pretty_id.isNullOrEmpty() && member.pretty_id != "0"
        // The current user always sees the numeric ID, plus the pretty ID when one exists; for
        // anyone else the pretty ID replaces the numeric ID.
        when {
            isCurrentUser -> {
                if (hasPrettyId) {
                    mBinding?.layoutPrettyId?.visibility = View.VISIBLE
                    mBinding?.tvPrettyId?.text =
                        member.pretty_id.toString()
                } else {
                    mBinding?.layoutPrettyId?.visibility = View.GONE
                }
                mBinding?.tvMemberId?.visibility = View.VISIBLE
                mBinding?.tvMemberId?.text = "ID: ${member.member_id}"
            }
            hasPrettyId -> {
                mBinding?.layoutPrettyId?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text =
                    member.pretty_id.toString()
                mBinding?.tvMemberId?.visibility = View.GONE
            }
            else -> {
                mBinding?.layoutPrettyId?.visibility = View.GONE
                mBinding?.tvMemberId?.visibility = View.VISIBLE
                mBinding?.tvMemberId?.text = "ID: ${member.member_id}"
            }
        }
        // 同一个点击事件同时绑定到ID文本和ID区域
        val idClickListener = View.OnClickListener { view -> onIdClick(this, member, view) }
        mBinding?.tvMemberId?.setOnClickListener(idClickListener)
        mBinding?.layoutId?.setOnClickListener(idClickListener)

        mBinding?.tvAge?.text = member.age_str
        mBinding?.ivGender?.setImageResource(
            if (member.isFemale()) R.drawable.ic_gender_female else R.drawable.ic_gender_male
        )
        mBinding?.viewBaseInfoExtra?.visibility = View.GONE
        // This resets the size to the same 18sp passed to NamingTextHelper.check above.
        mBinding?.tvNickname?.textSize = 18f
        mBinding?.layoutBaseInfo?.visibility = View.VISIBLE

        if (member.is_ai) {
            mBinding?.viewAiTag?.visibility = View.VISIBLE
            mBinding?.viewAiTag?.setOnClickListener(AiClickListener())
        } else {
            mBinding?.viewAiTag?.visibility = View.GONE
        }

        /**
         * 官方账号显示
         */
        mBinding?.ivOfficialTag?.visibility =
            if (isOfficialMember()) View.VISIBLE else View.GONE

        if (isOfficialMember()) {
            // The certification layout is shown only when the config also supplies an image URL.
            val config: AppConfiguration? = ConfigManager.moduleConfigLive.get()
            val officialImgUrl =
                (config)?.official_certification_account?.img_url
            if (!officialImgUrl.isNullOrEmpty()) {
                mBinding?.layoutOfficialCert?.visibility = View.VISIBLE
                ImageLoader.load(
                    mBinding?.ivOfficialCert,
                    officialImgUrl
                )
                mBinding?.ivOfficialCert?.setOnClickListener(OfficialClickListener())
            }
        } else {
            mBinding?.layoutOfficialCert?.visibility = View.GONE
        }

        member.constellation.run {
            if (!isNullOrEmpty()) {
                mBinding?.layoutConstellation?.visibility = View.VISIBLE
                mBinding?.tvConstellation?.text = member.constellation
            } else {
                mBinding?.layoutConstellation?.visibility = View.GONE
            }
        }
        if (!member.ip_area.isNullString()) {
            mBinding?.tvIpArea?.visibility = View.VISIBLE
            mBinding?.tvIpArea?.text = member.ip_area
        } else {
            mBinding?.tvIpArea?.visibility = View.GONE
        }
        if (member.isHonorStar()) {
            mBinding?.ivHonorStar?.visibility = View.VISIBLE
            mBinding?.ivHonorStar?.setImageResource(
                if (member.isMale()) R.drawable.ic_honor_star_male else R.drawable.ic_honor_star_female
            )
        } else {
            mBinding?.ivHonorStar?.visibility = View.GONE
        }
        /**
         * 财富等级
         */
        val wealthLv: Int = member.wealth_info?.wealth_lv ?: 0
        // A missing wealth_info becomes 0, and level 0 hides the wealth badge.
        if (wealthLv > 0) {
            mBinding?.layoutWealth?.visibility = View.VISIBLE
            mBinding?.tvWealthLevel?.text = "财富Lv.$wealthLv"
        } else {
            mBinding?.layoutWealth?.visibility = View.GONE
        }

        val currentMember = MemberSession.storage.getCurrentMember()
        // This checks the signed-in viewer's is_young, not the displayed member's; null counts as
        // not young, so the pledge stays visible.
        mBinding?.tvPledge?.visibility =
            if (currentMember.is_young != true) View.VISIBLE else View.GONE

        //备注语
        mBinding?.tvPledge?.text =
            if (member?.love?.pledge.isNullString().not()) member?.love?.pledge
            else "Hi~新人报道！"
    }


}

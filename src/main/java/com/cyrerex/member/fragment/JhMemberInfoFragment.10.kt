package com.cyrerex.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.AppLogger
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.model.DialogEventInfo
import app.eventbus.EventBus
import imageload.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import memberinfo.R
import org.greenrobot.eventbus.ThreadMode
import relation.MemberRelationEvent
import router.Router
import app.session2.MemberSession
import org.greenrobot.eventbus.Subscribe
import member.avatarcheck.EventTracker

class JhMemberInfoFragment : BaseImmersiveFragment() {

    companion object

    private var mNeedRefreshRelation = false
    var mainScope = MainScope()
    private var mBinding: FragmentMemberInfoJhBinding? = null
    private var mInfoViewModel: MemberInfoViewModel? = null
    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null
    private var isFirst = false

    var mMemberId: String? = null
    private var mCurrentMember: Member? = null
    private var mTargetMember: Member? = null
    var fromPage: String? = null
    var source: String? = null
    var initTabIndex = 0
    var hideSayHi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.trackPage(this, "member_info_page")
        Router.bind(this)
        // 朋友圈来的，全程沉浸
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.register(this)
        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this)[MemberInfoViewModel::class.java]
        }
        // The binding is kept across view recreation, so a returning view skips setup and the data
        // request and only refreshes avatar and status from the member already loaded.
        if (mBinding == null) {
            mBinding = FragmentMemberInfoJhBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            requestData()
        } else {
            mTargetMember?.let {
                notifyAvatarAndStatus(it)
            }
        }
        // Observers are added on every view creation, including when the binding is reused.
        addDataObserver()
        return mBinding?.root
    }

    private fun updateIntimacyScore() {
        val intimacyScore = mTargetMember?.intimacy_score ?: 0L
        // A null score counts as 0; a negative score leaves the previous text and background
        // unchanged.
        if (intimacyScore >= 0) {
            mBinding?.tvIntimacyScore?.text = "${mTargetMember?.intimacy_score ?: 0L}"
            // The threshold is 100: a score of 99 uses the low style and 100 uses the high style.
            if ((mTargetMember?.intimacy_score ?: 0L) < 100) {
                mBinding?.viewIntimacyBg?.setBackgroundResource(R.drawable.intimacy_bg_low)
                mBinding?.ivIntimacyLevel?.setImageResource(R.drawable.intimacy_icon_low)
            } else {
                mBinding?.viewIntimacyBg?.setBackgroundResource(R.drawable.intimacy_bg_high)
                mBinding?.ivIntimacyLevel?.setImageResource(R.drawable.intimacy_icon_high)
            }
        }
        // The follow tag shows only for follow_type 3, and never on the user's own profile.
        if (mTargetMember?.follow_type == 3) {
            if (mTargetMember?.id != mCurrentMember?.id) {
                mBinding?.viewFollowTag?.isVisible = true
            } else {
                mBinding?.viewFollowTag?.isVisible = false
            }
        } else {
            mBinding?.viewFollowTag?.isVisible = false
        }
        if ((mTargetMember?.intimacy_relation ?: 0) > 0) {
            mBinding?.ivIntimacyLevel?.isVisible = false
        } else {
            mBinding?.ivIntimacyLevel?.isVisible = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"
        // The target member and fromPage are posted on destroy, before this fragment unregisters
        // from EventBus.
        EventBus.post(DialogEventInfo(member = mTargetMember, fromPage = fromPage))
        EventBus.unregister(this)
        mBinding?.run {
            effectPlayerView.release()
            mMemberEffectMp4View?.release()
        }
        // After this cancel, mainScope can no longer launch work.
        mainScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The relation event only sets a flag, so the check runs once on the next resume.
        if (mNeedRefreshRelation) {
            mInfoViewModel?.checkRelation(mMemberId)
            mNeedRefreshRelation = false
        }

        // 埋点
        EventTracker.trackPageView("personal_homepage", MemberSession.isLoggedIn())

        if (!isFirst) {
            // Data is re-requested on resume only when the shown member is the logged-in one.
            if (mCurrentMember?.id == mMemberId) {
                requestData()
            }
        }
        // Extra info is fetched again on every resume.
        mInfoViewModel?.requestMemberExtraInfo(mMemberId)
        isFirst = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: MemberRelationEvent?) {
        mNeedRefreshRelation = true
    }

    class SimplePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Both fragments and tag must be assigned before the adapter is used, or access throws.
         */
        lateinit var fragments: List<Fragment>
        lateinit var tag: String
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment {
            AppLogger.getLogger().d(tag, "getItem :: position = $position")

            return fragments[position]
        }

        /**
         * This returns the index of the fragment whose view equals obj; any other object is
         * reported unchanged.
         */
        override fun getItemPosition(obj: Any): Int {
            fragments.firstOrNull { it.view == obj }?.let {
                return fragments.indexOf(it)
            }
            return POSITION_UNCHANGED
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragments[position].javaClass.simpleName
        }

    }

    class GuestHonorTitleAdapter(
        private val onItemClick: (SyviNexContentBean) -> Unit
    ) : RecyclerView.Adapter<GuestHonorTitleAdapter.VH>() {
        private val items = ArrayList<SyviNexContentBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_guest_honor_title, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            ImageLoader.load(holder.icon, item.icon_url)
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                     onItemClick(item)
                }
            })
        }

        override fun getItemCount(): Int = items.size

        /**
         * The list is copied, so later changes to the caller's list do not reach the adapter.
         */
        fun setData(list: List<SyviNexContentBean>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ImageView = itemView.findViewById(R.id.iv_honor_title)
        }
    }
}

/*
 * Shows a member's activity screen as a title bar over a tab strip and a ViewPager holding an
 * optional guard-wall page followed by a gift-wall page. Fields are expected to be filled by
 * Router.inject in onCreate before onCreateView builds the views once and caches the binding. When
 * the viewed member is the session user, a gift-wall settings presenter is created, and a
 * title-bar button opens a settings dialog. That button is visible only while the gift-wall page
 * is current. The presenter reports back through onLoadConfig, which feeds the open dialog, and
 * onSaveConfigSuccess, which reloads the gift wall.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveMemberActivityTabBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.business.gift.api.giftwall.GiftWallFragment
import com.daltavia.business.gift.api.giftwall.GiftWallSettingPresenter
import com.daltavia.business.gift.api.giftwall.bean.GiftWallSettingBean
import com.daltavia.business.gift.api.giftwall.dialog.GiftWallSettingDialog
import com.daltavia.business.gift.guard.GuardWallFragment
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import contract.GiftWallSettingView
import app.core.DimenUtils
import app.navigation.DefaultNavigator
import router.Router
import app.session2.MemberSession

class PublicLiveMemberActivityTabFragment : BaseFragment(), GiftWallSettingView {
    var member: Member? = null
    var tabIndex: Int = 0
    var showGuardTab: Boolean = false
    var fromPageType: String? = null
    var fromRoomId: String? = null

    private var mBinding: FragmentPublicLiveMemberActivityTabBinding? = null
    private var giftWallFragment: GiftWallFragment? = null
    private var giftWallDialog: GiftWallSettingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView reads member, showGuardTab, tabIndex and
        // the origin fields to build the pages.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view re-creation, so initView runs only the first time and
        // does not add a second set of pages or another page listener.
        if (mBinding == null) {
            mBinding = FragmentPublicLiveMemberActivityTabBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // State-loss dismissal avoids an exception when the fragment's state has already been
        // saved.
        giftWallDialog?.dismissAllowingStateLoss()
        giftWallDialog = null
    }

    private fun initView() {
        val self = member?.id == MemberSession.uid
        mBinding?.titleBar?.setMiddleTitle(member?.nickname)
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DefaultNavigator.navigateUp()
                }
            })

        val fragments = ArrayList<Fragment>()
        // Records where the gift wall lands: with the guard tab the pages are [guard, gift], so it
        // is 1; without it, only [gift], so it stays 0.
        var giftIndex = 0

        if (showGuardTab) {
            fragments.add(GuardWallFragment.newInstance(member, fromPageType, fromRoomId))
            giftIndex = 1
        }

        giftWallFragment = GiftWallFragment.newInstance(member?.id, null)
        fragments.add(giftWallFragment!!)

        val titles = ArrayList<String>()
        // Titles are built in the same order as fragments so that each tab label matches its page.
        if (showGuardTab) {
            titles.add("守护")
        }
        titles.add("礼物墙")

        val layoutParams = mBinding?.tabLayout?.layoutParams
        val lp = layoutParams as? ConstraintLayout.LayoutParams
        // A lone tab is shrunk to its content with fixed side margins, while two tabs stretch
        // across the full width.
        if (titles.size == 1) {
            lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.marginStart = DimenUtils.dpToPx(16)
            lp?.marginEnd = DimenUtils.dpToPx(17)
        } else {
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.marginStart = 0
        }
        mBinding?.tabLayout?.setLayoutParams(lp)

        val adapter = SimplePagerAdapter(childFragmentManager, fragments)
        mBinding?.viewPager?.adapter = adapter

        mBinding?.tabLayout?.setTabSize(14f, 14f)
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titles, DimenUtils.dpToPx(4))
        // Opens on the page passed in, for example 1 to start on the gift wall when the guard tab
        // exists.
        mBinding?.viewPager?.currentItem = tabIndex

        if (self) {
            showGiftWallSetting(giftIndex)
        }
    }

    private fun showGiftWallSetting(giftWallIndex: Int) {
        // The presenter calls back into this fragment through onLoadConfig and
        // onSaveConfigSuccess.
        val presenter = GiftWallSettingPresenter(view = this)
        presenter.loadSetting()

        mBinding?.titleBar?.setRightImg(R.drawable.daltavia_img_gift_wall_setting)
        mBinding?.titleBar?.rightImg?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A new dialog is made on each tap and bound to the presenter's last loaded
                // setting; saving goes through the presenter, whose success reloads the gift wall.
                giftWallDialog = GiftWallSettingDialog.newInstance()
                giftWallDialog?.bindSetting(presenter.setting)
                giftWallDialog?.setOnSaveSettingClickListener { settingValue ->
                    presenter.saveSetting(settingValue)
                }
                giftWallDialog?.show(childFragmentManager, "gift_wall_setting")
            }
        })

        // The setting button is only visible while the gift wall page is shown
        if (tabIndex == giftWallIndex) {
            // Sets the starting state here, because onPageSelected fires only on later page
            // changes.
            mBinding?.titleBar?.rightImg?.let { ViewUtils.show(it) }
        } else {
            mBinding?.titleBar?.rightImg?.let { ViewUtils.hide(it) }
        }

        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position == giftWallIndex) {
                    mBinding?.titleBar?.rightImg?.let { ViewUtils.show(it) }
                } else {
                    mBinding?.titleBar?.rightImg?.let { ViewUtils.hide(it) }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onLoadConfig(giftWallSettingBean: GiftWallSettingBean?) {
        // A null result is ignored, and nothing is bound unless a dialog has been opened.
        giftWallSettingBean?.let { giftWallDialog?.bindSetting(it) }
    }

    override fun onSaveConfigSuccess() {
        giftWallFragment?.loadGifts()
    }
}

/*
 * Shows a family's detail page: its header info, level progress, rank and asset entries, a join
 * button, and a tab strip paired with a pager of child pages. onCreateView inflates the binding
 * once, creates the presenter with this fragment as its callback, and runs initView while
 * mFamilyInfoBean is still null. It then calls refreshInfo, and the result arrives in
 * onFetchFamilyInfo, which stores the bean and reruns initView. Most actions first check whether
 * the current member id appears in member_list. Preferences hold three pieces of state: whether
 * the task guide was shown, whether the welcome dialog was shown for each room, and when the last
 * recall was sent.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.cydanix.core.common.data.member.MemberMentorState
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ColorResource
import com.cydanix.dranolor.dranolor_api.DrawableResource
import com.cydanix.dranolor.dranolor_api.databinding.FragmentNewFamilyInfoBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoApplyJoinAdapter
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListTabAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyLevelInfo
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTabItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyDialogUpgradeNew
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyOneKeyCallbackDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyWelcomeJoinDialog
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import analytics.IdentityManager
import event.AnalyticsEvent
import app.analytics3.AnalysisSdk
import app.env.AppInfo
import app.env.ToastUtils
import avatarcheck.AvatarCheckHelper
import cyvanex.ConfigManager
import app.core.DimenUtils
import family.callback.FamilyActionListener
import family.callback.FamilyJoinCallback
import familycommon.FamilyApplyCache
import family.FamilyRoles
import app.family.request.FamilyRepositoryProvider
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import prefs.PrefsHolder
import family.presenter.FamilyPresenter
import router.Router
import app.session2.MemberSession
import task.TaskRunner
import kotlin.math.abs

/**
 * 家族详情主页
 */
class NewFamilyInfoFragment : BaseImmersiveFragment(), FamilyJoinCallback {

    private val TAG: String = NewFamilyInfoFragment::class.java.simpleName
    /**
     * Created once in onCreateView and kept for the fragment's lifetime, so the same view tree is
     * reused when the view is recreated. Every access uses a safe call, so nothing happens before
     * inflation.
     */
    private var mBinding: FragmentNewFamilyInfoBinding? = null
    /**
     * Room id used by refreshInfo, checkUpdateCondition and the page-view event. It is passed on
     * unchanged, even when null.
     */
    var mRoomId: String? = null
    /**
     * Null until the first successful fetch. initView runs once before that, so every init step
     * must cope with a null bean.
     */
    private var mFamilyInfoBean: FamilyInfoBean? = null
    /**
     * Created in onCreateView with this fragment as its FamilyJoinCallback. Its results come back
     * through the override methods below.
     */
    private var mPresenter: FamilyActionListener? = null
    /**
     * Makes the welcome check run at most once per fragment instance unless it is forced.
     */
    private var mHasCheckNeedShowWelcomeDialog = false
    /**
     * Filled only once, by initSubTabs. The list's order must match the tab order, because a tab's
     * position is used as the pager index.
     */
    private val mFragmentList: MutableList<Fragment> = arrayListOf()
    private var mApplyJoinAdapter: FamilyInfoApplyJoinAdapter? = null
    /**
     * The last result of checkUpdateCondition. The upgrade button does nothing while this is null.
     */
    private var mFamilyUpgradeCondition: FamilyUpgradeConditionBean? = null

    //设置Binding上的信息
    private fun initView() {
        // initView runs once with a null bean and again after each successful fetch, so every step
        // here must be safe to repeat.
        initTitleBar()
        initBg()
        initFamilyInfo()
        initSubTabs()
        initApplyList()
        initMemberList()
        initApplyJoin()
        initGuideView()
    }


    private fun initGuideView() {
        if (mFamilyInfoBean != null) {
            // The 300 ms delay lets layout finish, so the on-screen positions read below are real.
            TaskRunner.runDelayed(300L) {
                // The guide is only for members of this family.
                val mine = mFamilyInfoBean?.member_list?.find {
                    it.id == MemberSession.getMemberId()
                }
                if (mine != null) {
                    val hasShow = PrefsHolder.getPrefs().let { prefs ->
                        (prefs.readBoolean(
                        "has_show_family_task_guide"
                    ))
                    }
                    if (!hasShow) {
                        val recyclerLocation = IntArray(2)
                        mBinding?.recyclerView?.getLocationOnScreen(recyclerLocation)
                        val statusLocation = IntArray(2)
                        mBinding?.stateLayout2?.getLocationOnScreen(statusLocation)

                        // Each offset is a screen y position shifted by fixed dp amounts. For
                        // example, at density 3 with the recycler top at 800 px: 800 + 90 - 339 =
                        // 551 px.
                        val topOffsetOfAvatar =
                            recyclerLocation[1] + DimenUtils.dp2px(30) - DimenUtils.dp2px(113)
                        val topOffsetOfTaskItem =
                            recyclerLocation[1] + DimenUtils.dp2px(170) - DimenUtils.dp2px(113)
                        val topOffsetOfTaskState = statusLocation[1] - DimenUtils.dp2px(113)
                        mBinding?.familyTaskGuideView?.showGuide(
                            topOffsetOfAvatar, topOffsetOfTaskItem, topOffsetOfTaskState
                        )
                        // The flag is written after the guide shows and is not tied to a room, so
                        // the guide appears at most once for any family.
                        PrefsHolder.getPrefs().let { prefs ->
                            prefs.putBoolean(
                                "has_show_family_task_guide", true
                            )
                        }
                    }
                }
            }
        }
        // checkNeedShowWelcomeDialog needs the guide flag set, and the first check after the fetch
        // may already have run before the guide finished. Forcing it here gives the dialog a
        // second chance.
        mBinding?.familyTaskGuideView?.setOnGuideFinishListener {
            checkNeedShowWelcomeDialog(true)
        }
    }

    /**
     * Keeps the tab strip's highlight in step with swipes. Tab clicks drive the pager from the
     * other side in initSubTabs.
     */
    private class PageChangeListener constructor(
        private val adapter: FamilyListTabAdapter?
    ) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            adapter?.setSelectedIndex(position)
        }
    }

    private fun initApplyList() {
    }

    /**
     * 处理申请加入
     */
    private fun initApplyJoin() {
        // The button is hidden if the member belongs to any family, not only to this one.
        if (MemberSession.manager().getMember().family != null) {
            mBinding?.stateTextView1?.visibility = View.GONE
        } else {
            mBinding?.stateTextView1?.visibility = View.VISIBLE
            // 如果已经申请过了，就不能再申请了
            val request_join_id = mFamilyInfoBean?.room?.ext?.request_join_id
            // A non-null request_join_id means a request is already pending.
            if (request_join_id != null) {
                mBinding?.stateTextView1?.isClickable = false
                mBinding?.stateTextView1?.text = "已申请"
            } else {
                mBinding?.stateTextView1?.isClickable = true
                mBinding?.stateTextView1?.run {
                    // family_join_limit == 1 selects the apply wording. Both labels trigger the
                    // same applyJoin call, and its outcome returns in onApplyJoin.
                    text = if (mFamilyInfoBean?.room?.family_join_limit == 1) {
                        "申请加入"
                    } else {
                        "立即加入"
                    }
                }
            }
            mBinding?.stateTextView1?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    mPresenter?.applyJoin(mFamilyInfoBean?.room?.id)
                }
            })
            // Android's setOnClickListener makes a view clickable, so clickability is set again
            // after attaching the listener to keep a pending request inert.
            mBinding?.stateTextView1?.isClickable = request_join_id == null
        }
    }

    private fun initSubTabs() {
        // Before the bean arrives, there is nothing to build.
        if (mFamilyInfoBean == null) {
            return
        }
        // On later fetches, only the member list page is rebound. The tab set is fixed by the
        // first successful bean.
        if (mFragmentList.isNotEmpty()) {
            mFragmentList.find {
                it is FragmentFamilyMemberList
            }?.run {
                (this as? FragmentFamilyMemberList)?.bindDataAndInitView(mFamilyInfoBean) {
                    if (it) {
                        refreshInfo()
                    }
                }
            }
            return
        }
        val isFamilyTab =
            mFamilyInfoBean?.member_list?.find { it.id == MemberSession.getMemberId() } != null

        val tabList = arrayListOf<FamilyTabItem>()

        // Members get a leading task tab and start on it; others start on the party tab. For a
        // member the tabs are task, party, members, shop (indices 0 to 3). A non-member has three
        // tabs.
        if (isFamilyTab) {
            FamilyTabItem().run {
                name = "任务"
                tab_selected = true
                tabList.add(this)
            }
        }

        FamilyTabItem().run {
            name = "家族派对"
            tab_selected = !isFamilyTab
            tabList.add(this)
        }

        FamilyTabItem().run {
            name = "家族成员"
            tab_selected = false
            tabList.add(this)
        }
        FamilyTabItem().run {
            name = "商店"
            tab_selected = false
            tabList.add(this)
        }
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        // If the context is null, the adapter stays null and tab clicks get no listener.
        val adapter  = context?.let {
           FamilyListTabAdapter(it, tabList)
        }
        mBinding?.recyclerView?.adapter = adapter
        adapter?.setOnTabClickListener { position, item ->
            mBinding?.viewPager?.currentItem = position
        }
        mFragmentList.clear()
        if (isFamilyTab) {
            // The task page URL host depends on the test environment flag, and the room id is
            // appended as a query value.
            val url = if (AppInfo.isTestEnv()) {
                "https://h5-test.app.example/webview/page/social/view/league_data/family_task/index.html?showTopBar=0&room_id=${mFamilyInfoBean?.room?.id}"
            } else {
                "https://h5.app.example/webview/page/social/view/league_data/family_task/index.html?showTopBar=0&room_id=${mFamilyInfoBean?.room?.id}"
            }
            val fragment =
                Router.build("route://webview").withString(
                    "url", url
                ).create()
            // The task page wraps the web view fragment from the router. It is added only when the
            // router returns a WebViewFragment.
            if (fragment is WebViewFragment) {
                val taskFragment = FamilyTaskH5Fragment()
                taskFragment.bindData(mFamilyInfoBean?.room?.id, fragment)
                mFragmentList.add(taskFragment)
            }
        }
        val partyList = FamilyPartyRoomFragment()
        partyList.bindData(mFamilyInfoBean?.room?.id)
        mFragmentList.add(partyList)
        FragmentFamilyMemberList().run {
            bindData(mFamilyInfoBean) { needRefresh ->
                if (needRefresh) {
                    refreshInfo()
                }
            }
            mFragmentList.add(this)
        }
        FragmentFamilyShop().run {
            // The shop receives room_status == 1 as a flag. The same test shows stateLayout1 in
            // initFamilyInfo.
            bindData(mFamilyInfoBean?.room?.room_status == 1)
            mFragmentList.add(this)
        }

        mBinding?.viewPager?.run {
            // childFragmentManager is used because the pages are nested inside this fragment.
            this.adapter = SimplePagerAdapter(childFragmentManager, mFragmentList)
        }
        // This line runs only on the first build, because later calls return early once
        // mFragmentList is filled.
        mBinding?.viewPager?.addOnPageChangeListener(PageChangeListener(adapter))

    }


    private fun initMemberList() {
    }

    private fun initBg() {
        // The grade defaults to 1 and is used as a string key into the config map. For example,
        // grade 3 looks up "3". A missing config or key falls back to a fixed image.
        val familyGrade = mFamilyInfoBean?.room?.ext?.family_grade?.grade ?: 1
        val bgUrl = (ConfigManager.getAppConfig().get() as AppConfiguration?)?.let {
            it.new_family_config?.family_bg_level_res?.get("$familyGrade")
        }
        ImageLoader.load(
            mBinding?.imageView2, bgUrl ?: "https://img.app.example/upload/files/20250402/grade2.png"
        )

    }

    private fun initFamilyInfo() {
        // room_status == 1 controls whether stateLayout1 is shown.
        if (mFamilyInfoBean?.room?.room_status == 1) {
            mBinding?.stateLayout1?.visibility = View.VISIBLE
        } else {
            mBinding?.stateLayout1?.visibility = View.GONE
        }
        ImageLoader.load(mBinding?.shapeableImageView, mFamilyInfoBean?.room?.family_avatar_url)
        mBinding?.textView7?.run {
            text = mFamilyInfoBean?.room?.title_theme
        }
        mBinding?.textView6?.run {
            text = "ID:" + mFamilyInfoBean?.room?.id
        }
        mBinding?.textView8?.run {
            text = mFamilyInfoBean?.room?.ext?.family_nameplates
        }
        //名字铭牌
        val familyGradeLevel = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        val familyGradeRes = (ConfigManager.getAppConfig().get() as AppConfiguration?)?.let {
            it.family_app_config?.family_fighting_level_res
        }
        val fightNamePlate = familyGradeRes?.get("$familyGradeLevel")?.name_plate
        if (!fightNamePlate.isNullOrEmpty()) {
            ImageLoader.load(mBinding?.imageView3, fightNamePlate)
        } else {
            mBinding?.imageView3?.setImageResource(DrawableResource.defaultNamePlate)
        }
        mBinding?.textSlogan?.run {
            visibility = View.VISIBLE
            // The default slogan is used only when the slogan is null. An empty slogan is shown as
            // empty.
            val familySign = mFamilyInfoBean?.room?.slogan ?: "欢迎加入家族，一起来玩吧~"
            text = familySign
        }
        val indexDay = mFamilyInfoBean?.room?.ext?.family_rank_day ?: 0
        val indexWeek = mFamilyInfoBean?.room?.ext?.family_rank_week ?: 0
        // A rank of 0 or missing means unranked and shows "-". For example, a day rank of 5 shows
        // "5".
        mBinding?.textView14?.text = if (indexDay == 0) "-" else indexDay.toString()
        mBinding?.textView16?.text = if (indexWeek == 0) "-" else indexWeek.toString()
        val assets = mFamilyInfoBean?.room?.ext?.family_assets ?: 0L
        mBinding?.textView4?.text = assets.toString()
        // The label forwards its click to the value view, so both share the value view's handler.
        mBinding?.textView15?.setOnClickListener {
            mBinding?.textView14?.performClick()
        }

        mBinding?.textView14?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // A jump needs three things: the config flag, membership in this family, and a
                // configured day-rank URL. If any is missing, the click does nothing.
                val isH5Jump =
                    (ConfigManager.getAppConfig()
                        .get() as AppConfiguration?)?.family_app_config?.family_h5_can_jump
                        ?: false
                if (!isH5Jump) {
                    return
                }
                val isFamilyMember =
                    mFamilyInfoBean?.member_list?.find { it.id == MemberSession.getMemberId() } ?: return
                val familyH5 =
                    (ConfigManager.getAppConfig()
                        .get() as AppConfiguration?)?.family_app_config?.family_h5
                val familyUrl = familyH5?.family_day_rank ?: return
                val familyId = mFamilyInfoBean?.room?.id
                // Day and week ranks share one page URL shape and differ only in data=1 or data=2.
                val webViewUrl = "$familyUrl?tab=3&room_id=$familyId&data=1"
                Router.build("/webview").withString(
                    "url", webViewUrl
                ).navigate()
            }
        })
        mBinding?.textView17?.setOnClickListener {
            mBinding?.textView16?.performClick()
        }
        mBinding?.textView16?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val isH5Jump =
                    (ConfigManager.getAppConfig().get() as AppConfiguration?)?.family_app_config?.family_h5_can_jump
                        ?: false
                if (!isH5Jump) {
                    return
                }
                val isFamilyMember =
                    mFamilyInfoBean?.member_list?.find { it.id == MemberSession.getMemberId() } ?: return
                val familyH5 =
                    (ConfigManager.getAppConfig().get() as AppConfiguration?)?.family_app_config?.family_h5
                // Same checks as the day rank, but using the week-rank URL and data=2.
                val familyUrl = familyH5?.family_week_rank ?: return
                val familyId = mFamilyInfoBean?.room?.id
                val webViewUrl = "$familyUrl?tab=3&room_id=$familyId&data=2"
                Router.build("/webview").withString(
                    "url", webViewUrl
                ).navigate()
            }
        })
        // isChief is true for any member found in member_list, the same test the asset click uses.
        // The arrow therefore appears only where that click can lead somewhere.
        val isChief =
            mFamilyInfoBean?.member_list?.find { it.id == MemberSession.getMemberId() } != null
        if (isChief) {
            mBinding?.textView5?.setText("家族资产")
            mBinding?.textView5?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, DrawableResource.arrowNextGray, 0
            )
        } else {
            mBinding?.textView5?.setText("家族资产")
            mBinding?.textView5?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }
        mBinding?.textView5?.setOnClickListener {
            mBinding?.textView4?.performClick()
        }
        mBinding?.textView4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (mFamilyInfoBean?.member_list?.find { it.id == MemberSession.getMemberId() } == null) {
                    return
                }
                val familyH5 =
                    (ConfigManager.getAppConfig()
                        .get() as AppConfiguration?)?.family_app_config?.family_h5
                        ?: return
                val familyAsset = familyH5.family_asset ?: return
                // The current assets value is appended to the URL. For example, 1200 assets gives
                // "?value=1200", or 0 when the value is missing.
                val webViewUrl = familyAsset + "?value=" + (mFamilyInfoBean?.room?.ext?.family_assets ?: 0L)
                Router.build("/webview").withString(
                    "url", webViewUrl
                ).navigate()
            }
        })
        // Draws the level from the bean until checkUpdateCondition returns.
        bindFamilyLevelUi(null)
        mBinding?.stateLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
            }
        })


        mBinding?.stateTextView3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The dialog's result callback refetches the upgrade condition whether or not the
                // upgrade succeeded.
                val condition = mFamilyUpgradeCondition ?: return
                FamilyDialogUpgradeNew().apply {
                    bindData(true, mFamilyInfoBean, condition) { isSuccess ->
                        checkUpdateCondition()
                    }
                }.let {
                    DefaultNavigator.showDialog(it)
                }
            }
        })
        // The recall button state and the upgrade condition are refreshed every time the header is
        // rebuilt.
        checkCallbackCanClick()
        checkUpdateCondition()
    }

    private fun checkCallbackCanClick() {
        // The recall button is visible only to members of this family.
        val canShowBtn =
            mFamilyInfoBean?.member_list?.find { it.id == MemberSession.getMemberId() } != null
        mBinding?.stateTextView2?.visibility = if (canShowBtn) View.VISIBLE else View.GONE
        val lastClickTime =
            PrefsHolder.getPrefs().getLong("last_click_family_callback_at", 0L)
        // 五分钟内已召回过
        if (System.currentTimeMillis() - lastClickTime < 5 * 60 * 1000) {
            mBinding?.stateTextView2?.alpha = 0.6f
            mBinding?.stateTextView2?.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                }
            })
        } else {
            mBinding?.stateTextView2?.alpha = 1f
            mBinding?.stateTextView2?.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The timestamp is stored on tap, before the dialog is shown, so the cooldown
                    // starts even if the dialog is dismissed.
                    PrefsHolder.getPrefs().putLong("last_click_family_callback_at", System.currentTimeMillis())
                    DefaultNavigator.showDialog(FamilyOneKeyCallbackDialog().apply {
                        setPositiveAction {
                            checkUpdateCondition()
                        }
                    })
                }
            })
        }
    }

    /**
     * An asynchronous fetch whose callback ignores success. A failed or mistyped result leaves the
     * condition null, so the level UI falls back to the bean and the upgrade button is hidden.
     */
    fun checkUpdateCondition() {
        FamilyRepositoryProvider.repository.fetchUpgradeCondition(mRoomId) { success, t ->
            mFamilyUpgradeCondition = t as? FamilyUpgradeConditionBean
            val levelInfo = mFamilyUpgradeCondition?.level_info
            bindFamilyLevelUi(levelInfo)
            // The button needs all of these: membership, not at max level, and either auto upgrade
            // disabled in the app or not set for this level. A benefit must also be present.
            val isMember =
                (mFamilyInfoBean?.member_list?.find { it.id == MemberSession.getMemberId() } != null) && !(levelInfo?.is_max_level
                    ?: false) && (!AppInfo.isAutoUpgradeEnabled() || !(levelInfo?.auto_upgrade
                    ?: false))
            val hasBenefit = isMember && (mFamilyUpgradeCondition?.benefit != null)
            mBinding?.stateTextView3?.visibility = if (hasBenefit) View.VISIBLE else View.GONE
        }
    }

    private fun bindFamilyLevelUi(levelInfo: FamilyLevelInfo?) {
        //当前家族经验值
        val familyGrade = mFamilyInfoBean?.room?.ext?.family_grade
        // A current_level above 0 wins. Otherwise the bean's grade is used, and then 0.
        val familyLevel =
            (levelInfo?.current_level?.takeIf { it > 0 } ?: familyGrade?.grade ?: 0)
        mBinding?.imageView5?.run {
            setImageResource(FamilyRoles.getLevelIconRes(familyLevel))
        }
        val currentLiveness = (levelInfo?.current_liveness
            ?: (familyGrade?.cur_empirical ?: 0).toLong())
        // Without levelInfo, the bean's up_empirical is the target. With it, next_liveness is used
        // unless the family is at max level or the value is 0 or below, which gives 0.
        val upEmpirical = if (levelInfo == null) {
            (familyGrade?.up_empirical ?: 0).toLong()
        } else if (!levelInfo.is_max_level && levelInfo.next_liveness > 0) {
            levelInfo.next_liveness
        } else {
            0L
        }
        mBinding?.textView2?.text = currentLiveness.toString()
        // For example, liveness 450 with a target of 1000 shows "450", "/1000" and 45 %. A target
        // of 0 shows "/MAX" and a full bar. 1500 out of 1000 is clamped to 100.
        mBinding?.textView3?.text = if (upEmpirical > 0) "/$upEmpirical" else "/MAX"
        mBinding?.progressBar?.progress =
            if (upEmpirical > 0) (currentLiveness.toFloat() / upEmpirical * 100).toInt()
                .coerceIn(0, 100) else 100
    }

    private fun initTitleBar() {
        // Returning true consumes every touch on the collapsing layout.
        mBinding?.collapsingToolbarLayout?.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
        mBinding?.imageView1?.setOnClickListener {
            DefaultNavigator.goBack()
        }
        mBinding?.imageView4?.setOnClickListener {
            DefaultNavigator.goBack()
        }
        // The manage entry is shown only to members and opens the manage page with this room id.
        if (mFamilyInfoBean?.member_list?.find { it.id == MemberSession.getMemberId() } == null) {
            mBinding?.imageView7?.visibility = View.GONE
        } else {
            mBinding?.imageView7?.visibility = View.VISIBLE
            mBinding?.imageView7?.setOnClickListener {
                Router.build("/public/live/family/manage_new").withString("family_id", mFamilyInfoBean?.room?.id)
                    .navigate()
            }
        }

        mBinding?.run {
            // The guard skips callbacks that arrive after detach, when context and resources are
            // no longer usable.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (!isAdded) return@OnOffsetChangedListener
                //滚动的距离
                val offset = abs(verticalOffset)
                // The threshold is 2/5 of the scroll range, using integer division. For example,
                // with a range of 500 the threshold is 200, and an offset of 100 gives alpha 0.5.
                // Below the threshold the toolbar is hidden; above it the toolbar is opaque and
                // visible.
                if (offset < appBarLayout.totalScrollRange * 2 / 5) {
                    val mainActivity = context as Activity
                    val color: Int =
                        ContextCompat.getColor(mainActivity, ColorResource.titleBarBg)
                    //透明度随滚动而变化
                    toolbar.setBackgroundColor(
                        AvatarCheckHelper.applyAlpha(
                            color, abs(verticalOffset * 1.0f) / (appBarLayout.getTotalScrollRange() * 2 / 5)
                        )
                    )
                    toolbar.setVisibility(View.GONE)
                    imageView4.visibility = View.GONE
                    toolbarTitle.visibility = View.GONE
                } else {
                    toolbar.setBackgroundColor(
                        ResourcesCompat.getColor(
                            getResources(), ColorResource.titleBarBg, context?.theme
                        )
                    )
                    toolbar.setVisibility(View.VISIBLE)
                    imageView4.visibility = View.VISIBLE
                    toolbarTitle.visibility = View.VISIBLE
                }
            })
        }
    }

    fun refreshInfo() {
        // The result arrives in onFetchFamilyInfo.
        mPresenter?.fetchFamilyInfo(mRoomId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding, presenter and first initView are created once per fragment. A fetch runs
        // every time the view is created.
        if (mBinding == null) {
            mBinding = FragmentNewFamilyInfoBinding.inflate(inflater, container, false)
            mPresenter = FamilyPresenter(this)
            initView()
        }
        refreshInfo()
        return mBinding?.root;
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released here rather than when the view is destroyed, because the
        // binding outlives the view.
        mPresenter?.onDestroy()
    }

    /**
     * Data is applied only when isSuccess is true. The whole view is then rebuilt from the new bean,
     * and the welcome-dialog check follows, which runs at most once unless forced.
     */
    override fun onFetchFamilyInfo(data: FamilyInfoBean?, isSuccess: Boolean) {
        if (isSuccess) {
            mFamilyInfoBean = data
            initView()
            // Runs after initView, so the check sees the new bean's room id and member list.
            checkNeedShowWelcomeDialog()
        }
    }

    override fun showWelcomeDialog(state: MemberMentorState?) {
        // The dialog shows only for a marked-family student without a teacher. The per-room flag
        // is written before the dialog is shown, so later checks skip this room.
        if (state != null) {
            val isMarkFamily = state.is_mark_family
            if (isMarkFamily) {
                if (state.is_student) {
                    if (!state.have_teacher) {
                        PrefsHolder.getPrefs().putBoolean(
                            "family_welcome_dialog_has_show_${mFamilyInfoBean?.room?.id}",
                            true
                        )
                        DefaultNavigator.showDialog(FamilyWelcomeJoinDialog())
                    }
                }
            }
        }
    }

    private fun checkNeedShowWelcomeDialog(force: Boolean = false) {
        // The flag is set before any condition is tested, so a first run that fails the conditions
        // also blocks later unforced runs.
        if (mHasCheckNeedShowWelcomeDialog && !force) {
            return
        }
        mHasCheckNeedShowWelcomeDialog = true
        val taskGuide =
            PrefsHolder.getPrefs().readBoolean("has_show_family_task_guide")
        // The key includes the room id, so each family tracks its welcome dialog separately.
        val hasShowed = PrefsHolder.getPrefs()
            .getBoolean("family_welcome_dialog_has_show_${mFamilyInfoBean?.room?.id}", false)
        val isMyFamily = mFamilyInfoBean?.member_list?.find {
            it.id == MemberSession.getMemberId()
        } != null
        val shouldShowRank = AppInfo.isFamilyWelcomeEnabled()
        // The mentor state is requested only when the feature is on, the task guide was shown,
        // this room's dialog was not shown, and the member belongs here. The reply arrives in
        // showWelcomeDialog.
        if (shouldShowRank) {
            if (taskGuide) {
                if (!hasShowed && isMyFamily) {
                    mPresenter?.showMentorDialog()
                }
            }
        }
    }

    override fun onHandleApplyJoin(
        uniqueId: String, msgId: String, isAdmit: Boolean, success: Boolean
    ) {
        // On success the adapter row is updated if there is an adapter, and the family info is
        // refetched either way.
        if (success) {
            mApplyJoinAdapter?.updateApplyStatus(isAdmit, uniqueId)
            refreshInfo()
        }
    }

    override fun onApplyJoin(success: Boolean, applyState: Int) {
        // The button is locked with the applied text without a refetch. The member is then
        // reloaded so later family checks see the new state.
        if (success) {

            mBinding?.stateTextView1?.isClickable = false
            mBinding?.stateTextView1?.text = "已申请"
            if (applyState == 1) {
                // The room id is cached as applied only when applyState is 1.
                FamilyApplyCache.getAppliedFamilyIds().add(mFamilyInfoBean?.room?.id ?: "")
            }
            MemberSession.manager().loadMember { }
        } else {
            // On failure the button keeps its current state and only a toast is shown.
            ToastUtils.show("申请失败")
        }
    }

    override fun onSummonMembers(success: Boolean) {
        // A successful recall reevaluates the cooldown, so the button dims straight away.
        if (success) {
            ToastUtils.show("召回成功")
            checkCallbackCanClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // This tab value records whether the member belongs to any family, not to this one.
        val isFamilyMember =
            MemberSession.manager().getMember().family != null
        // A page-view event is sent on every resume with the room id as element content. Nothing
        // is tracked if the identity service is null.
        AnalyticsEvent("cydanix_page_view").put(
                "\$title", "family_main_page"
            ).put("tab", if (isFamilyMember) "entered_family" else "not_entered_family")
            .put("\$is_login_id", MemberSession.isLogin()).put("\$element_content", mRoomId)
            .let { AnalysisSdk.getService(IdentityManager::class.java)?.track(it) }
    }
}

/*
 * Shows a row of horizontal sub-tabs above a ViewPager of RecommendMomentFragment pages, and
 * manages a banner that asks for location access. onCreateView inflates the binding once, creates
 * the view model (whose province LiveData renames the second tab), then builds the tabs and pages;
 * the tab adapter and the page listener keep the selection in step in both directions.
 * checkAndShowLocationTip either slides the banner in, when permission or GPS is missing, or
 * uploads the location and slides the banner out. The permission flow can send the user to system
 * settings; a flag set there makes onResume run the check again. The whole location part depends
 * on a remote config switch.
 */
package com.daltavia.business.moment.ui.fragment

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cydanix.LocationHelper
import com.cydanix.hide
import com.cydanix.show
import com.daltavia.base.location.model.LocationModel
import com.daltavia.business.moment.bean.MomentSecondTab
import com.daltavia.business.moment.databinding.FragmentRecommendBinding
import com.daltavia.business.moment.ui.adapter.MomentSubTabAdapter
import com.daltavia.business.moment.viewmodel.SameCityPeopleRecommendViewModel
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import game.logging.Logger
import app.ids3.ResourceIds
import cyvanex.ConfigManager
import app.core.DimenUtils
import event.CheckGameInstalledContinuation
import app.eventbus.EventBus
import location.LocationPermissions
import permission.PermissionManager
import task.TaskRunner
import app.session2.MemberSession
import prefs.PrefsHolder
import strings.StringUtils.isNullString
import tracking.MomentTabTracker
import java.util.Locale

class RecommendFragment : BaseFragment() {

    companion object {
        /**
         * Returns a new instance whose arguments are an empty Bundle.
         */
        fun createInstance(): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Cached tab list; once it is non-empty, getMomentSecondTab returns it without building it
     * again.
     */
    private var mSubTabs: List<MomentSecondTab>? = null
    /**
     * Also serves as a marker in onCreateView: while it is non-null the layout and its setup are
     * not rebuilt.
     */
    internal var mBinding: FragmentRecommendBinding? = null

    private var peopleRecommendAllFragment: PeopleRecommendFragment? = null
    private var peopleRecommendProvinceFragment: PeopleRecommendFragment? = null
    private var mSubTabsAdapter: MomentSubTabAdapter? = null
    private var peopleRecommendViewModel: SameCityPeopleRecommendViewModel? = null
    private var locationPermissionTipDialog: UiKitTextHintDialog? = null
    // 位置权限弹窗，从系统设置页面返回之后，是否需要检测并显示位置权限tip
    private var fromSystemPermissionSettingPageBack = false

    /**
     * Returns without doing anything if the config switch is off, the fragment has no context or
     * activity, or there is no binding. The banner text depends on whether the member is female.
     */
    private fun checkAndShowLocationTip() {
        if (!isPeopleRecommendFuncOpened()) return
        val ctx = context ?: return
        val activity = activity ?: return
        val b = mBinding ?: return
        if (!hasLocationAbility(ctx)) {
            if (MemberSession.storage.member.isFemale()) {
                b.tvLocationRequest.setText("点击开启定位，查看更适合你的首页推荐")
            } else {
                b.tvLocationRequest.setText("点击开启定位，即可查看附近的人")
            }
            b.tvLocationRequest.show()
            // The banner is made visible first and then grows from 0 to 30dp one second later.
            TaskRunner.postDelayed(1000) {
                showLocationRequestView()
            }
            b.tvLocationRequest.setOnClickListener {
                requestLocationPermission(activity)
            }
        } else {
            // With location ability, the position is uploaded right away. A banner that is still
            // visible is collapsed after 500 ms.
            uploadLocation()
            if (b.tvLocationRequest.visibility == View.VISIBLE) {
                TaskRunner.postDelayed(
                    500
                ) { dismissLocationRequestView() }
            }
        }
    }

    /**
     * Both conditions are needed: fine-location permission must be granted and isGpsServiceEnable
     * must be true, so coarse permission alone counts as no ability.
     */
    private fun hasLocationAbility(ctx: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            ctx,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && isGpsServiceEnable(ctx)
    }

    /**
     * True when location ability exists but isNullString reports the stored "key_location"
     * preference as null or empty; onResume uses this to retry.
     */
    private fun hasLocationAbilityButNotGetInfo(ctx: Context): Boolean {
        return hasLocationAbility(ctx) &&
                isNullString(PrefsHolder.prefs.getString("key_location"))
    }

    /**
     * Builds two tabs, id 0 and id 2, caches them in mSubTabs and passes them to the callback.
     */
    private fun defaultTabs(callback: (List<MomentSecondTab>) -> Unit) {
        val tabs = arrayListOf<MomentSecondTab>()
        val allTab = MomentSecondTab().also {
            it.tab_id = 0
            it.tab_title = "全部"
        }
        tabs.add(allTab)
        val sameCityTab = MomentSecondTab().also {
            it.tab_id = 2
            it.tab_title = "同城交友"
        }
        tabs.add(sameCityTab)
        mSubTabs = tabs
        callback(tabs)
    }

    /**
     * Returns the cached tabs when there are any. Otherwise it builds, caches and returns a single
     * tab with id 0.
     */
    private fun getMomentSecondTab(callback: (List<MomentSecondTab>?) -> Unit) {
        if (!mSubTabs.isNullOrEmpty()) {
            callback(mSubTabs)
            return
        }
        val tabs = arrayListOf<MomentSecondTab>()
        val allTab = MomentSecondTab().also {
            it.tab_id = 0
            it.tab_title = "全部"
        }
        tabs.add(allTab)
        mSubTabs = tabs
        callback(tabs)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because the binding is kept, initViewModel and initView run only on the first call.
        // Later calls return the same root view.
        if (mBinding == null) {
            mBinding =
                FragmentRecommendBinding.inflate(inflater, container, false)
            initViewModel()
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val b = mBinding ?: return
        // Both guards make initView do nothing when there is no binding or the fragment is not
        // attached.
        if (!isAdded) return
        getMomentSecondTab { subTabs ->
            if (mBinding == null || isAdded) {
                b.rvSubTab.layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
                mSubTabsAdapter = context?.let { MomentSubTabAdapter(it, subTabs) }
                // Clicking a tab moves the pager and records the tab. If the page really changes,
                // onPageSelected also runs.
                mSubTabsAdapter?.setOnTabSelectedListener { i, t ->
                    b.viewPager.setCurrentItem(i)
                    MomentTabTracker.onTabSelected(t)
                }
                b.rvSubTab.adapter = mSubTabsAdapter
                val fragments = arrayListOf<Fragment>()
                // 没有选中的tab时默认选中第一个
                if (subTabs?.firstOrNull { it.tab_selected } == null) {
                    subTabs?.firstOrNull()?.tab_selected = true
                }
                if (subTabs != null) {
                    for (t in subTabs) {
                        // Tabs with id 2 get locateType 1 and all others get 0. For example, tabs
                        // [0, 2] give pages (locateType 0, id 0) and (locateType 1, id 2).
                        val locateType = if (t.tab_id == 2) 1 else 0
                        fragments.add(RecommendMomentFragment.newInstance(true, locateType, t.tab_id))
                    }
                }
                // Pages are created through childFragmentManager, so they are nested inside this
                // fragment.
                b.viewPager.adapter = SimplePagerAdapter(childFragmentManager, fragments)
                b.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        i: Int,
                        v: Float,
                        i1: Int
                    ) {
                    }

                    override fun onPageSelected(p: Int) {
                        mSubTabsAdapter?.selectTab(p)
                        mSubTabsAdapter?.notifyDataSetChanged()
                        MomentTabTracker.onTabSelected(subTabs?.getOrNull(p))

                        // If the newly selected tab is outside the fully visible range, the strip
                        // jumps to one end. With 6 tabs and p = 4, 4 > 6/2 = 3, so it scrolls to
                        // position 5. With p = 2 it scrolls to position 0.
                        var manager = mBinding?.rvSubTab?.layoutManager
                        manager = manager as? LinearLayoutManager
                        if (manager != null) {
                            val first = manager.findFirstCompletelyVisibleItemPosition()
                            val last = manager.findLastCompletelyVisibleItemPosition()
                            if (first > p || p > last) {
                                if (p <= (subTabs?.size ?: 0) / 2) {
                                    mBinding?.rvSubTab?.scrollToPosition(0)
                                } else {
                                    mBinding?.rvSubTab?.scrollToPosition((subTabs?.size ?: 0) - 1)
                                }
                            }
                        }
                        // Posts CheckGameInstalledContinuation(false) on each page selection.
                        EventBus.post(CheckGameInstalledContinuation(false))
                    }

                    override fun onPageScrollStateChanged(p: Int) {
                    }
                })
            }
        }
        // Runs after the tabs and pages are set up, so the banner state is checked as soon as the
        // view is built.
        checkAndShowLocationTip()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment.
        peopleRecommendViewModel = ViewModelProvider(this).get(
            SameCityPeopleRecommendViewModel::class.java
        )
        // Every province value this observer receives is passed to updateProvinceTab.
        peopleRecommendViewModel?.let { viewModel ->
            viewModel.getProvinceLiveData()?.observe(
                false,
                this,
                Observer { w -> updateProvinceTab(w) })
        }
    }

    /**
     * 同城tab更新为获取到的省份
     */
    private fun updateProvinceTab(province: String) {
        // The update is skipped when there is no context, when location ability is missing, or
        // when the province is a null string or the literal placeholder checked here.
        val ctx = context ?: return
        if (!hasLocationAbility(ctx)) return
        if (isNullString(province) || province == "未知") return
        mBinding?.let { b ->
            try {
                // Changes the title TextView of the tab at index 1. Any Throwable is swallowed, so
                // a missing tab or view leaves the title unchanged and the observer keeps running.
                b.tabLayout.getTabAt(1)?.run {
                    val nameView: TextView? = findViewById(ResourceIds.tv_tab_title)
                    nameView?.text = province
                }
            } catch (e: Throwable) {
            }
        }
        // post province to province fragment
        peopleRecommendProvinceFragment?.updateProvinceData(province)
    }

    /**
     * Returns false when the config, its tt_ab_switch or the switch value is null.
     */
    private fun isPeopleRecommendFuncOpened(): Boolean {
        val ab =
            ConfigManager.getAppModuleConfigLive().get()?.tt_ab_switch
        return ab?.same_city_people_recommend_switch2 ?: false
    }

    /**
     * 定位服务不可用时视为已开启，只判断GPS
     */
    internal fun isGpsServiceEnable(context: Context): Boolean {
        // The return value depends only on the GPS provider. The network-provider query does not
        // affect it.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val gpsEnabled = manager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        manager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsEnabled ?: true
    }

    private fun showLocationRequestView() {
        val b = mBinding ?: return
        // The banner grows from 0 to 30dp over 500 ms.
        val maxHeight = DimenUtils.dp(30)
        val locationRequestViewMaxHeight = ValueAnimator.ofInt(0, maxHeight)
        // On each frame, the layout height and the max height are both set to the animated value,
        // so the text cannot be taller than the current height.
        locationRequestViewMaxHeight.addUpdateListener {
            if (it.animatedValue is Int) {
                (it.animatedValue as Int).run {
                    val layoutParams = b.tvLocationRequest.layoutParams
                    layoutParams?.height = this
                    layoutParams?.let { lp -> b.tvLocationRequest.layoutParams = lp }
                    b.tvLocationRequest.setMaxHeight(this)
                }
            }
        }
        locationRequestViewMaxHeight.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        locationRequestViewMaxHeight.duration = 500
        locationRequestViewMaxHeight.start()
    }

    /**
     * The reverse of showLocationRequestView: the banner shrinks from 30dp to 0 over 500 ms and is
     * hidden when the animation ends.
     */
    internal fun dismissLocationRequestView() {
        val b = mBinding ?: return
        val maxHeight = DimenUtils.dp(30)
        val locationRequestViewMaxHeight = ValueAnimator.ofInt(maxHeight, DimenUtils.dp(0))
        locationRequestViewMaxHeight.addUpdateListener {
            if (it.animatedValue is Int) {
                (it.animatedValue as Int).run {
                    val layoutParams = b.tvLocationRequest.layoutParams
                    layoutParams?.height = this
                    layoutParams?.let { lp -> b.tvLocationRequest.layoutParams = lp }
                    b.tvLocationRequest.setMaxHeight(this)
                }
            }
        }
        locationRequestViewMaxHeight.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                b.tvLocationRequest.hide()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        locationRequestViewMaxHeight.duration = 500
        locationRequestViewMaxHeight.start()
    }

    internal fun requestLocationPermission(activity: Activity) {
        PermissionManager.requester().requestPermission(
            activity,
            LocationPermissions.permissions()
        ) {
            onGranted {
                // Permission is granted but GPS is off, so the user is sent to the location
                // settings page. That page sets the flag onResume checks.
                if (isGpsServiceEnable(activity)) {
                    uploadLocation()
                    TaskRunner.postDelayed(
                        500
                    ) { dismissLocationRequestView() }
                } else {
                    gotoSystemLocationSettingsPage(activity)
                }
            }
            onDenied {
                // The flag is read before it is written, so the settings dialog appears only from
                // the second denial onward. On the first denial the flag reads false (no dialog)
                // and is then set to true; on the next denial it reads true and the dialog is
                // shown.
                if (
                    PrefsHolder.prefs.getBoolean("key_location_has_request_permission", false)
                ) {
                    showRequestLocationPermissionDialog(activity)
                }
                PrefsHolder.prefs.put("key_location_has_request_permission", true)
            }
        }
    }

    /**
     * 弹窗提示定位权限
     */
    internal fun showRequestLocationPermissionDialog(activity: Activity) {
        // The dialog is kept in a field so that onDestroy can dismiss it.
        locationPermissionTipDialog =
            UiKitTextHintDialog(activity)
                .setTitleText("权限设置提醒")
                .setContentText("当前未开启位置信息权限：请前往设置应用中开启位置信息权限")
                .setNegativeText("取消")
                .setPositiveText("前往设置")
                .setOnClickListener(object : UiKitTextHintDialog.OnClickListener {
                    override fun onDialogCancel(v: UiKitTextHintDialog) {
                    }

                    override fun onDialogConfirm(v: UiKitTextHintDialog) {
                        // For one device brand, found by a substring match on the lowercased
                        // Build.BRAND, the app-details settings screen is opened directly with a
                        // package Uri. All other brands use PermissionManager.openSettings.
                        val brand = Build.BRAND;
                        if (brand.lowercase(Locale.getDefault()).contains(
                                "vivo"
                            )
                        ) {
                            val intent = Intent();
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            );
                            intent.action =
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                            val uri = Uri.fromParts("package", activity.packageName, null)
                            intent.data = uri;
                            activity.startActivity(intent);
                        } else {
                            PermissionManager.requester().openSettings(
                                requireContext()
                            )
                        }
                        // Set after either branch, so the next onResume checks the location state
                        // again.
                        fromSystemPermissionSettingPageBack = true
                    }
                })
        locationPermissionTipDialog?.show()
    }

    /**
     * go to system location setting page
     */
    internal fun gotoSystemLocationSettingsPage(context: Context) {
        // Opens the system location-source settings; the flag then makes onResume check again when
        // the user comes back.
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        fromSystemPermissionSettingPageBack = true
    }

    /**
     * 上传当前用户位置信息
     */
    internal fun uploadLocation() {
        val ctx = context ?: return

        // On success, the position is sent to the view model; a null location is uploaded as
        // latitude 0.0 and longitude 0.0. On failure, the result is only logged.
        LocationHelper.requestLocation(ctx) { success, location, _ ->
            if (success) {
                Logger.i(
                    "SameCityDbg",
                    "uploadLocation::getLocation::success::location=$location"
                )
                peopleRecommendViewModel?.uploadLocation(LocationModel().also {
                    it.latitude = location?.latitude ?: 0.0
                    it.longitude = location?.longitude ?: 0.0
                })
            } else {
                Logger.i("SameCityDbg", "uploadLocation::getLocation::fail")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed, and the field cleared, only when it is currently showing.
        locationPermissionTipDialog?.let {
            if (it.isShowing) {
                locationPermissionTipDialog?.dismiss()
                locationPermissionTipDialog = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val ctx = context ?: return
        // 功能已打开，且已有定位能力但未获取到位置信息，或刚从系统设置页返回
        if (isPeopleRecommendFuncOpened() &&
            (hasLocationAbilityButNotGetInfo(ctx) ||
                    fromSystemPermissionSettingPageBack)) {
            // The flag is cleared before the check runs, so each return from settings triggers
            // only one re-check. Later resumes re-check only while the stored location is still
            // empty.
            fromSystemPermissionSettingPageBack = false
            checkAndShowLocationTip()
        }
    }
}

/*
 * Hosts a shop child fragment below a title bar that has a back button. onCreate fills roomId
 * through injectRouteArgs, and the view callbacks read it afterwards. onCreateView inflates the
 * binding and sets up the title bar. onViewCreated then attaches the shop only if the container is
 * still empty. attachShop picks the running flag from the current room when no room ID was
 * injected or the injected ID matches that room. Otherwise it shows the shop with false at once
 * and rebinds it after looking up the family info.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiDrawables
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyShopPageBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.family.request.FamilyRepositoryProvider
import dranolor.state.DranoLorState
import app.navigation.DefaultNavigator
import router.injectRouteArgs
import statusbar.StatusBarUtil
import task.TaskRunner.runOnMainThread

/** 家族商店页面，顶部带返回按钮。 */
class FamilyShopPageFragment : BaseImmersiveFragment() {

    /** 由 Injection 注入的房间 ID */
    var roomId: String? = null

    /**
     * Kept across view recreation, so a later onCreateView reuses it and the title bar is set up
     * only once.
     */
    private var mBinding: FragmentFamilyShopPageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilyShopPageBinding.inflate(inflater, container, false)
            initTitleBar()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A shop already in the container, such as one restored by the fragment manager, is left
        // in place instead of being replaced.
        if (childFragmentManager.findFragmentById(DranolorApiConstants.shopContainer) == null) {
            attachShop()
        }
    }

    private fun attachShop() {
        val currentRoom = DranoLorState.getCurrentRoom()
        // A blank ID counts the same as no ID, so the page falls back to the current room.
        val injectedRoomId = roomId?.takeUnless { it.isBlank() }
        if (injectedRoomId == null || injectedRoomId == currentRoom?.id) {
            // Only a room_status of exactly 1 gives true, and a null current room gives false.
            ensureShop(currentRoom?.room_status == 1)
            return
        }

        // Shows the shop with false straight away so the page is not empty while the lookup runs.
        // The callback below rebinds it.
        ensureShop(false)
        FamilyRepositoryProvider.repository
            .getFamilyInfo(injectedRoomId) { _, bean ->
                val family = bean as? FamilyInfoBean
                // A null bean or a bean of another type gives false.
                val isRoomRun = family?.room?.room_status == 1
                // The result is posted to the main thread before any fragment is touched. The
                // isAdded check drops it if the page was removed before the response arrived.
                runOnMainThread {
                    if (isAdded) {
                        shopFragment()?.bindData(isRoomRun)
                    }
                }
            }
    }

    /**
     * Rebinds an existing shop instead of creating a second one. Otherwise it binds a new shop
     * before the replace and commits synchronously, so shopFragment() finds it immediately
     * afterwards, for example in the info callback.
     */
    private fun ensureShop(isRoomRun: Boolean) {
        val existing = shopFragment()
        if (existing != null) {
            existing.bindData(isRoomRun)
            return
        }
        childFragmentManager.beginTransaction()
            .replace(
                DranolorApiConstants.shopContainer,
                FragmentFamilyShop().apply { bindData(isRoomRun) },
            )
            .commitNowAllowingStateLoss()
    }

    private fun initTitleBar() {
        val lp = mBinding?.titleBar?.layoutParams as? ViewGroup.MarginLayoutParams
        if (lp != null) {
            // Adds a top margin equal to the status bar height so the bar sits below the status
            // bar. The margin is skipped when there is no context.
            context?.let { lp.setMargins(0, StatusBarUtil.getStatusBarHeight(it), 0, 0) }
            mBinding?.titleBar?.layoutParams = lp
        }
        mBinding?.titleBar?.setMiddleTitle("家族商店")?.setBottomDivideWithVisibility(View.GONE)
        mBinding?.titleBar?.leftImg?.apply {
            setImageResource(DranolorApiDrawables.backIcon)
            setOnClickListener {
                DefaultNavigator.navigateUp()
            }
        }
    }

    private fun shopFragment(): FragmentFamilyShop? = childFragmentManager
        .findFragmentById(DranolorApiConstants.shopContainer) as? FragmentFamilyShop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view callbacks, because attachShop reads roomId.
        injectRouteArgs(this)
    }

    companion object {
        const val ROUTE = "/family/shop"

        const val PAGE_NAME = "家族商店"
    }
}

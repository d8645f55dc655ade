/*
 * Builds a room tab screen: a horizontal tab strip kept in step with a ViewPager that holds one
 * room list page, a top banner filled from an ad-load callback, a teen-mode overlay, and buttons
 * for search, the family task web page, the rank page and creating a room. The binding is inflated
 * once and kept, so the setup steps run only on the first onCreateView. The EventBus registration
 * in onCreate and onDestroy lets a ResumeSignal re-check teen mode. Each onResume re-checks the
 * create-room permission after a delay and restarts the rank animation.
 */
package com.cyrerex.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.appdialog.AppAdHelper
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import app.eventbus.EventBus
import app.im.AnalyticsTracker
import app.model.ResumeSignal
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cyrerex.adapter.JhHomeTabAdapter
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentRoomTabBinding
import com.cydanix.feature.echo.echo_api.ui.TogetherPlaySearchFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import cyvanex.ConfigManager
import event.AnalyticsEvent
import router.Router
import task.TaskRunner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JhRoomTabFragment : BaseImmersiveFragment() {
    private val TAG = "JhRoomTabFragment"
    /**
     * Kept across view recreations; once non-null, onCreateView reuses it and skips every init
     * step, so listeners and adapters are set up once per fragment instance.
     */
    private var mBinding: JhFragmentRoomTabBinding? = null

    private lateinit var tabAdapter: JhHomeTabAdapter

    //tab列表
    private val tabList = listOf<RoomTabItem>(
        RoomTabItem(22, "家族", null, null, true)
    )

    //家族派对Fragment
    private val familyRoomFragment = JhRoomListFragment.newInstance(22)
    private val partyRoomFragment = JhRoomListFragment.newInstance(25)

    private fun initBanner() {
        // banner广告加载回调
        AppAdHelper.setOnAdLoadedCallback {
            // The callback may fire after setup, so it only acts while a binding exists; a null or
            // empty partyPage hides the banner, otherwise the banner gets that data.
            mBinding?.let { binding ->
                if (it?.partyPage.isNullOrEmpty()) {
                    binding.topBanner.visibility = View.GONE
                } else {
                    binding.topBanner.visibility = View.VISIBLE
                    it?.partyPage?.let {
                        binding.topBanner.setData(it)
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so view visibility can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: ResumeSignal) {
        initTeenModelLayoutVisible()
    }

    private fun initListeners() {
        mBinding?.let { binding ->
            binding.searchButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    AnalyticsTracker.trackAppClick(
                        "public_tab", "search"
                    )
                    DefaultNavigator.navigate(TogetherPlaySearchFragment.newInstance())
                }
            })
            binding.familyTaskButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    val configBean = ConfigManager.moduleConfigLive.get()
                    val url = configBean?.tt_ab_switch?.anchor_settlement_set?.family_task_reward_url.orEmpty()
                    // A configured URL without a query gets "?member_id=<uid>", one that already
                    // has "?" gets "&member_id=<uid>", so existing query parameters are kept.
                    val finalUrl = url + "${if (url.contains("?")) "&" else "?"}member_id=${MemberSession.uid}"
                    Router.build("/webview")
                        .withParam("url", finalUrl)
                        .navigate()
                }
            })
            binding.rankView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    Router.build("/webview")
                        .withParam("url", ConfigManager.rankCenterUrl)
                        .navigate()
                }
            })
            binding.createRoomButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    AnalysisSdk.getService(IdentityManager::class.java)
                        ?.track(
                            AnalyticsEvent("app_click")
                                .put("\$title", "public_tab")
                                .put("\$element_content", "creat_room")
                        )
                    Router.build("/live/create").withParam(
                        "live_params",
                        LiveParamsBean().apply {
                            n_type = 1
                            room_type = DranoLorRoom.ROOM_TYPE_PUBLIC
                            enter_type = "self_create_home"
                        }
                    ).navigate()
                }
            })
        }
    }

    private fun initRoomList() {
        mBinding?.let { binding ->
            binding.tabRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Adds the decoration only when none exists, so the spacing is never applied twice.
            if (binding.tabRecyclerView.itemDecorationCount == 0) {
                binding.tabRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    // 24 dp in pixels; at a density of 3 this is 72 px.
                    private val itemSpacing = (24 * resources.displayMetrics.density).toInt()

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        // Only tabs after the first get the left gap, so the first tab stays flush
                        // with the start edge; a view with no adapter position (-1) also gets
                        // none.
                        if (position > 0) {
                            outRect.left = itemSpacing
                        }
                    }
                })
            }
            tabAdapter = JhHomeTabAdapter(tabList)
            binding.tabRecyclerView.adapter = tabAdapter

            // The page list and tabList must keep the same order and length, because a tab
            // position is used directly as a page index and a page index as a tab position.
            binding.viewPager.adapter = CommonSimplePagerAdapter(
                childFragmentManager, listOf(familyRoomFragment)
            )
            // Tab clicks move the pager and onPageSelected moves the tab highlight, so either side
            // drives the other.
            tabAdapter.setListener { position, _ ->
                binding.viewPager.currentItem = position
            }
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    tabAdapter?.selectTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * A member with is_young == true shows the overlay and also navigates to the float-destroy
     * route; any other value hides the overlay.
     */
    private fun initTeenModelLayoutVisible() {
        val member = MemberSession.storage.getMember()
        val teenModeLayout = mBinding?.teenModeLayout
        if (member.is_young == true) {
            Router.build("/destroy/float/view").navigate()
            teenModeLayout?.visibility = View.VISIBLE
        } else {
            teenModeLayout?.visibility = View.GONE
        }
        // Set again on each call, replacing the earlier listener rather than adding one.
        mBinding?.closeTeenButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                Router.build("/member/setting/teen/password")
                    .withParam("page_mode", "mode_close_teen").navigate()
            }
        })
    }

    private fun initView() {
        initTeenModelLayoutVisible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not the view's, so events can arrive while
        // no view exists; the handlers only reach views through mBinding?.
        EventBus.register(this@JhRoomTabFragment)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = JhFragmentRoomTabBinding.inflate(inflater, container, false)

            // 初始化房间列表
            initRoomList()

            //初始化banner
            initBanner()

            //初始化ui
            initView()

            //初始化事件监听
            initListeners()
        }

        return mBinding?.root
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this@JhRoomTabFragment)
    }


    override fun onResume() {
        super.onResume()

        // Reads the member after 500 ms; a null member or a can_create_room that is not true hides
        // the button.
        TaskRunner.runDelayed(500) {
            val member = MemberSession.storage.getMember()
            mBinding?.createRoomButton?.visibility = if (member?.can_create_room == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        mBinding?.rankView?.let { chart ->
            chart.setmLoops(-1)
            chart.showEffect("echo_top_rank_enter.svga")
        }
    }

}

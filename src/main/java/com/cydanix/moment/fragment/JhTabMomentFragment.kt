/*
 * Hosts the moment recommend feed as a single page in a ViewPager, together with a top bar, a
 * publish entry, a reward guide, a teen-mode banner and a mood guide. onCreate reads the embed
 * flag and registers with EventBus. onCreateView inflates the binding once, adjusts the top area
 * for either embedded or standalone use, and then builds the page, the teen banner and the publish
 * entry. Two EventBus subscribers update the mood guide and re-check teen mode until onDestroy
 * unregisters the fragment.
 */
package com.cydanix.moment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.moment.databinding.MomentJhTabFragmentBinding
import com.daltavia.business.moment.ui.fragment.RecommendFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import eventbus.EventBusManager
import event.CheckGameInstalledContinuation
import org.greenrobot.eventbus.ThreadMode
import publish.MomentPublishOpener
import rewardguide.RewardGuideCallback
import router.Router
import app.session2.MemberSession
import org.greenrobot.eventbus.Subscribe
import app.model.ResumeSignal

class JhTabMomentFragment : BaseFragment(true) {
    /**
     * Kept across view recreation, so later onCreateView calls return the same root without
     * inflating or initializing again.
     */
    private var binding: MomentJhTabFragmentBinding? = null
    /**
     * Set once in onCreate and decides which of the two top-area adjustments takes effect.
     */
    private var mIsEmbed = false

    companion object {
        const val KEY_IS_EMBED = "is_embed"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to false when there are no arguments or the key is absent.
        mIsEmbed = arguments?.getBoolean(KEY_IS_EMBED) ?: false
        NetPageUtil.registerPage(this, "main_recommend_page")
        //eventbus监听
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //创建ViewBinding
        if (binding == null) {
            // Passes false for attaching, because the fragment framework adds the returned root to
            // the container itself.
            binding = MomentJhTabFragmentBinding.inflate(inflater, container, false)
            // Only one of these two calls does any work, since each returns early on the opposite
            // value of mIsEmbed.
            applyEmbedChrome()
            applyStatusBarPadding()
            initView()
        }
        return binding?.root
    }

    /**
     * 嵌入模式下隐藏顶部栏，并让ViewPager贴齐父布局顶部
     */
    private fun applyEmbedChrome() {
        if (!mIsEmbed) return
        val root = binding ?: return
        root.statusBar.visibility = View.GONE
        (root.viewPager.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The pager is unhooked from the now hidden status bar and pinned to the parent top
            // instead.
            topToBottom = ConstraintLayout.LayoutParams.UNSET
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = 0
        }?.also { root.viewPager.layoutParams = it }
    }

    /**
     * 非嵌入模式下，顶部栏的上边距为状态栏高度加12dp
     */
    private fun applyStatusBarPadding() {
        if (mIsEmbed) return
        binding?.statusBar?.let { bar ->
            ViewCompat.setOnApplyWindowInsetsListener(bar) { view, insets ->
                val inset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // For example, with a 72px inset at density 3, marginPx is 36 and topMargin
                // becomes 108.
                val marginPx = (12 * resources.displayMetrics.density).toInt()
                val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
                lp?.topMargin = inset + marginPx
                view.layoutParams = lp
                // The insets are returned unconsumed so that other views still receive them.
                insets
            }
            // Requests a dispatch so the listener runs even when insets were already applied
            // before it was set.
            ViewCompat.requestApplyInsets(bar)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁eventbus
        EventBusManager.unregister(this)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // The pager and publish entry are set up before the teen banner.
        initTopTab()
        //未成年模式顶部布局显示
        initTeenModelLayoutVisible()
        initPublishEntry()
    }

    /**
     * 初始化点击事件
     */
    private fun initPublishEntry() {
        binding?.publishEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                MomentPublishOpener.instance.openPublish()
            }
        })
    }

    /**
     * 未成年模式顶部布局显示
     */
    private fun initTeenModelLayoutVisible() {
        val member = MemberSession.getStorage().getMember()
        // A null is_young counts as not teen mode.
        val isTeenModel = member.is_young == true
        val teenModePresenter = binding?.teenModelLayout
        if (isTeenModel) {
            // This route is only navigated when teen mode is on, before the banner is shown.
            Router.build("/destroy/float/view").navigate()
            teenModePresenter?.visibility = View.VISIBLE
        } else {
            teenModePresenter?.visibility = View.GONE
        }

        //点击进入二级界面
        binding?.teenModelSetting?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/member/setting/teen/password")
                    .withString("page_mode", "mode_close_teen")
                    .navigate()
            }
        })
    }

    /**
     * 初始化顶部Tab
     */
    private fun initTopTab() {
        // 初始化RecommendFragment
        listOf(RecommendFragment.createInstance())
            .let { tabs ->
                //设置适配器，用于承载Fragment
                binding?.viewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, tabs)
            }

        // With only one page, this limit keeps no extra pages alive.
        binding?.viewPager?.offscreenPageLimit = 1
        // 发布入口
        showMomentEnterAndGuide()
    }

    /**
     * 接收心情引导的显示事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowMoodGuide(event: CheckGameInstalledContinuation?) {
        // A null event or a false or null isInstalled hides the guide.
        if (event?.isInstalled == true) {
            binding?.moodGuide?.showMoodGuide()
        } else {
            binding?.moodGuide?.hideMoodGuide()
        }
    }

    /**
     * 显示发布入口及引导
     */
    private fun showMomentEnterAndGuide() {
        binding?.publishEntry?.visibility = View.VISIBLE
        // 检测是否需要显示动态发布入口引导
        checkPublishEnterGuide()
    }

    /**
     * 检测是否存在动态发布的入口引导
     */
    private fun checkPublishEnterGuide() {
        val rewardGuide = Router.fetch("/publish/check/reward_guide")
        // The guide is only handled when the fetched object implements RewardGuideCallback;
        // otherwise its visibility is left as the layout defines it.
        if (rewardGuide is RewardGuideCallback) {
            rewardGuide.observe {
                // Only can_show_pop equal to 1 shows the guide; a null result or any other value
                // hides it.
                if (it != null && it.can_show_pop == 1) {
                    binding?.publishEnterGuide?.visibility = View.VISIBLE
                    binding?.publishEnterGuide?.bindData(it.pop_promote)
                    // The listener captures this callback's data, so the preview opens with the
                    // reward values from the latest observation.
                    binding?.publishEnterGuide?.setGuideListener {
                        Router.build("/publish/moment/reward_preview")
                            .withString("preview_url", it.award_pic)
                            .withString("reward_name", it.award_name)
                            .withString("reward_time", it.time_promote.toString())
                            .withString("reward_desc", it.promote)
                            .navigate()
                    }
                } else {
                    binding?.publishEnterGuide?.visibility = View.GONE
                }

            }
        }
    }


    /**
     * 当前未成年状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(resumeSignal: ResumeSignal) {
        // Runs on every ResumeSignal and re-applies visibility and the route call, replacing the
        // setting click listener as well.
        initTeenModelLayoutVisible()
    }
}

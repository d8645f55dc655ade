/*
 * Builds the message tab: the view binding is inflated once and kept, so view setup runs only on
 * the first onCreateView and later calls reuse the same views and listeners. The pager holds one
 * conversation list page, also kept in mMsgFragment so the search button can toggle its search
 * layout. The ignore-unread and action buttons hold no references and only post events on the
 * event bus, the first one only after the user confirms a dialog. A window insets listener pushes
 * the status bar view below the system status bar.
 */
package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgFragmentTabConversationBinding
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import eventbus.EventBusManager
import events.ConversationActionEvent
import events.IgnoreUnreadEvent
import app.navigation.DefaultNavigator
import router.Router
import dorbero.EventTracker

/**
 * 消息 Fragment
 */
class ConversationTabFragment : BaseFragment(true) {

    /**
     * The only page in the pager. It is cast back in the search click handler, and the cast yields
     * null if the page is of another type.
     */
    private var mMsgFragment: Fragment? = null
    /**
     * Not cleared when the view is destroyed, which lets onCreateView return the existing root
     * instead of inflating again.
     */
    private var binding: MsgFragmentTabConversationBinding? = null

    /**
     * The listener runs again on every insets change. Example: at density 3.0, 12dp is 36px, so an
     * 80px status bar gives a top margin of 116px.
     */
    private fun applyStatusBarPadding() {
        binding?.statusBarBackground?.let { statusBarView ->
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(statusBarView) { view, insets ->
                // 获取状态栏高度
                val statusBarHeight = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top
                // 添加12dp间距（转换为像素）
                val density = resources.displayMetrics.density
                val spacingPx = (12 * density).toInt()
                // 设置topMargin（状态栏高度 + 12dp间距）
                val layoutParams = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams
                layoutParams?.topMargin = statusBarHeight + spacingPx
                view.layoutParams = layoutParams
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
            // 强制重新应用 insets
            androidx.core.view.ViewCompat.requestApplyInsets(statusBarView)
        }
    }

    private fun initView() {

        val fragment = TabConversationListFragment()
        mMsgFragment = fragment
        // Passing the child fragment manager makes this fragment, not the activity, host the list
        // page.
        binding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, listOf(fragment))

        binding?.searchButton?.setOnClickListener {
            (mMsgFragment as? TabConversationListFragment)?.toggleSearchLayout()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.closeFriendInviteView?.setOnClickListener {
            // The click is tracked before navigating, with the page title "message_page" as in
            // onResume.
            EventTracker.trackCustomEvent("app_click") {
                put("\$element_content", "invite")
                put("\$title", "message_page")
            }
            Router.build("/moment/close_friend/invite").navigate()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.ignoreUnreadView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                DefaultNavigator.showDialogAction(
                    showTextHintDialog {
                        this.title("忽略未读")
                        this.message("消息气泡会清除，但消息不会丢失，也不会显示 '已读' ")
                        // The cancel handler is empty, so cancelling posts nothing.
                        this.negativeButton("取消") {

                        }
                        this.positiveButton("确认") {
                            // This fragment clears no unread counts itself. The work is left to
                            // whoever subscribes to IgnoreUnreadEvent.
                            EventBusManager.post(IgnoreUnreadEvent())
                        }
                    }
                )
            }
        })
        binding?.actionView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Same event-bus pattern as ignore-unread, but with no confirmation step.
                EventBusManager.post(ConversationActionEvent())
            }
        })
    }

    fun initTheme() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.registerPage(this, "main_msg_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = MsgFragmentTabConversationBinding.inflate(inflater, container, false)
            // Inside the guard, so the insets listener and the click listeners are attached only
            // once per binding.
            applyStatusBarPadding()
            initView()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        initTheme()
        // Runs on every resume, not once, so the title is set again when the user comes back to
        // this tab.
        EventTracker.updateLastTitle("message_page")
    }
}

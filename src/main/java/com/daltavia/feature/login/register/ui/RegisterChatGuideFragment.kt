/*
 * Shows a full-screen dialog after registration that greets the new member, shows their avatar and
 * looping animations, and offers a button to start chatting. The fragment creates a
 * RegisterChatGuidePresenterImpl in onCreate and serves as its view. When the view is created,
 * initData asks the presenter to load data, and the presenter answers through the show* methods.
 * showAbTestUi then decides which of three chat layouts is visible. Each chat button records an
 * analytics event, posts ClickChatEvent(true) and lets the presenter navigate, while the close
 * button posts a plain ClickChatEvent and dismisses.
 */
package com.daltavia.feature.login.register.ui

import analytics.IdentityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.feature.login.register.databinding.RegisterChatGuideFragmentBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.login.register.RegChatBean
import eventbus.EventBusManager
import eventbus.RegisterDataEvent
import imageload.imageLoad
import imageload.imageLoadFile
import logging.Logger2
import app.model.ClickChatEvent
import app.analytics3.AnalysisSdk
import norlator.IdTableE
import threads.runOnActivityThread
import event.AnalyticsEvent
import java.io.File

class RegisterChatGuideFragment : BaseDialogFragment(), RegisterChatGuideView {

    /**
     * Inflated only on the first onCreateView and kept afterwards, so initView and its click
     * listeners run once per fragment instance.
     */
    private var binding: RegisterChatGuideFragmentBinding? = null
    /**
     * Created in onCreate and null before then, which is why every use goes through the safe-call
     * operator.
     */
    private var presenter: RegisterChatGuidePresenter? = null
    private var bean: RegChatBean?=null

    companion object {
        fun newInstance(): RegisterChatGuideFragment {
            return RegisterChatGuideFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter keeps this fragment as its view, so it must exist before onViewCreated
        // calls initData.
        presenter = RegisterChatGuidePresenterImpl(this)
        // setStyle only takes effect if called before the dialog is built, which is why it runs
        // here and not in onCreateView.
        setImmer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        if (null == binding) {
            binding = RegisterChatGuideFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.let {
            // This runs on every resume and restarts both animations from the presenter's gender.
            // On first display it runs after initData has already called the same method, so the
            // effects are started twice.
            showHeartAndOtherView(it.isMale())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog has been built by now, so its window can take the immersive flags.
        applyImmerWindow()
        // Loads data only after the window flags are applied, so avatar and greeting appear in the
        // finished immersive window.
        initData()
    }

    private fun initView() {
        binding?.run {
            // All three chat buttons share one handler, and showAbTestUi keeps only one of them
            // visible at a time.
            defaultChatButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoRoom()
                }
            })
            sourceOneChatButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoRoom()
                }
            })
            sourceTwoChatButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoRoom()
                }
            })

            closeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Posts the no-argument event, unlike gotoRoom's ClickChatEvent(true), so
                    // listeners can tell a close from a chat tap.
                    EventBusManager.post(ClickChatEvent())
                    closePage()
                }
            })
        }
    }

    private fun gotoRoom() {
        val eventTrack = AnalyticsEvent("login_register_click")
                .put("\$title", "last_step")
                .put("\$element_content", "go_chat")
        // If the service lookup returns null, tracking is skipped and the rest of gotoRoom still
        // runs.
        AnalysisSdk.getService(IdentityManager::class.java)?.track(eventTrack)
        EventBusManager.post(ClickChatEvent(true))
        // The presenter closes this dialog first and then picks a chat, a live room or a tab
        // change from the loaded bean.
        presenter?.gotoRoom()
    }

    private fun initData() {
        presenter?.initData()
        // The presenter's fetch reports back through a callback, so this event can go out before
        // showAbTestUi has switched the layout.
        EventBusManager.post(RegisterDataEvent())
    }

    /**
     * 设置沉浸式弹窗样式
     */
    private fun setImmer() {
        // The style is applied through the resource held in IdTableE, with STYLE_NORMAL keeping
        // the standard dialog frame.
        setStyle(STYLE_NORMAL, IdTableE.immersiveDialogStyle)
    }

    private fun applyImmerWindow() {
        // A translucent navigation bar plus colour 0, which is fully transparent in ARGB, for both
        // bars lets the dialog content draw behind the system bars.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        dialog?.window?.navigationBarColor = 0
        dialog?.window?.statusBarColor = 0
    }

    override fun closePage() {
        // Hops to the activity thread because callers may be on another thread. The context check
        // skips dismissal once the fragment is detached, and the state-loss variant avoids the
        // exception that dismiss() raises after state is saved.
        runOnActivityThread {
            if (context != null) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun showHiInfo(msg: String) {
        // Sets the text on the calling thread, with no hop, unlike the avatar methods below.
        binding?.hiInfoText?.text = msg
    }

    override fun showLocalAvatar(path: File) {
        binding?.run {
            // Image loading is posted to the activity thread, so the presenter may call this from
            // any thread.
            runOnActivityThread {
                imageLoadFile(avatarImage, path, isCircle = true)
            }
        }
    }

    override fun showAvatar(url: String?) {
        binding?.run {
            runOnActivityThread {
                imageLoad(avatarImage, url, isCircle = true)
            }
        }
    }

    override fun showHeartAndOtherView(isMale: Boolean) {
        binding?.run {
            svgaHeart.setmLoops(-1)
            svgaHeart.showEffect("reg_chat_guide_heart.svga")
            svgaSomeone.setmLoops(-1)
            // Shows the opposite gender's animation: a male member gets the female effect and
            // everyone else gets the male one.
            if (isMale) {
                svgaSomeone.showEffect("reg_chat_guide_female.svga")
            } else {
                svgaSomeone.showEffect("reg_chat_guide_male.svga")
            }
        }
    }

    /**
     * Null values fall to the default layout. For example, version 1 with channelFrom 2 shows only
     * the source-two layout, tip and button, while version 2 with any channel shows the default
     * set.
     */
    override fun showAbTestUi(version: Int?, channelFrom: Int?) {
        Logger2.i("RegisterChatGuideFragment", "showAbTestUi -> version = $version, channelFrom = $channelFrom")
        binding?.apply {
            // 只有 version 为 1 时才按渠道来源切换布局
            when (version) {
                1 -> {
                    when (channelFrom) {
                        1 -> {
                            // Every branch sets all eight views, so a later call fully replaces
                            // whatever an earlier call left visible.
                            defaultLayout.visibility = View.GONE
                            defaultChatButton.visibility = View.GONE
                            sourceOneLayout.visibility = View.VISIBLE
                            sourceOneTip.visibility = View.VISIBLE
                            sourceOneChatButton.visibility = View.VISIBLE
                            sourceTwoLayout.visibility = View.GONE
                            sourceTwoTip.visibility = View.GONE
                            sourceTwoChatButton.visibility = View.GONE
                        }
                        2 -> {
                            defaultLayout.visibility = View.GONE
                            defaultChatButton.visibility = View.GONE
                            sourceOneLayout.visibility = View.GONE
                            sourceOneTip.visibility = View.GONE
                            sourceOneChatButton.visibility = View.GONE
                            sourceTwoLayout.visibility = View.VISIBLE
                            sourceTwoTip.visibility = View.VISIBLE
                            sourceTwoChatButton.visibility = View.VISIBLE
                        }
                        else -> {
                            defaultLayout.visibility = View.VISIBLE
                            defaultChatButton.visibility = View.VISIBLE
                            sourceOneLayout.visibility = View.GONE
                            sourceOneTip.visibility = View.GONE
                            sourceOneChatButton.visibility = View.GONE
                            sourceTwoLayout.visibility = View.GONE
                            sourceTwoTip.visibility = View.GONE
                            sourceTwoChatButton.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    defaultLayout.visibility = View.VISIBLE
                    defaultChatButton.visibility = View.VISIBLE
                    sourceOneLayout.visibility = View.GONE
                    sourceOneTip.visibility = View.GONE
                    sourceOneChatButton.visibility = View.GONE
                    sourceTwoLayout.visibility = View.GONE
                    sourceTwoTip.visibility = View.GONE
                    sourceTwoChatButton.visibility = View.GONE
                }
            }
        }
    }
}

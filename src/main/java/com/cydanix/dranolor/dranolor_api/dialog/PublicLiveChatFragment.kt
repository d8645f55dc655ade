/*
 * Embeds a conversation-list fragment, obtained from the router, in this fragment's child
 * container, with back, close and back-press actions that remove this fragment. The binding is
 * kept once inflated, so initView runs only on the first onCreateView, and a recreated view reuses
 * the same root and listeners.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.dranolor.dranolor_api.AnimRes
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogChatBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.AutoTrackContainer
import com.daltavia.core.uikit.containers.delegate.BaseDelegate
import router.Router

/**
 * @Description  公开直播聊天
 */
class PublicLiveChatFragment(val delegate: BaseDelegate = BaseDelegate()) : Fragment(), AutoTrackContainer by delegate {

    companion object {
        /**
         * Uses the default BaseDelegate.
         */
        fun newInstance() = PublicLiveChatFragment()
    }

    private var mBinding: PublicLiveDialogChatBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the delegate to this fragment in onCreate, before onCreateView registers the back
        // listener through the delegated container.
        delegate.bindFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (null == mBinding) {
            mBinding = PublicLiveDialogChatBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    private fun initView() {
        mBinding?.backButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                hidden()
            }
        })
        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                hidden()
            }
        })
        // A back press removes the fragment the same way the back and close buttons do.
        setOnBackListener {
            hidden()
        }
        val result = Router
            .build("route://msg/lite_conversation_list")
            .withParam("from_page", "public_live")
            .target
        (result as? Fragment)?.let {
            // The child manager ties the list to this fragment's lifecycle, and replace swaps out
            // any fragment already in the container instead of stacking a second one.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.exit)
                .replace(DranolorApiConstants.containerId, it)
                .commitAllowingStateLoss()
        }
    }

    private fun hidden() {
        // Removal is attempted only while the fragment is added, since otherwise it has no
        // fragment manager to remove it from.
        if (isAdded) {
            fragmentManager?.beginTransaction()?.setCustomAnimations(AnimRes.popEnter, AnimRes.popExit)
                ?.remove(this@PublicLiveChatFragment)?.commitAllowingStateLoss()
        }
    }
}

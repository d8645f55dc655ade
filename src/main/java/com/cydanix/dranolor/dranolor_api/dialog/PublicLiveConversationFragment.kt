/*
 * Hosts one of several routed pages inside its own layout, chosen by an action code from a
 * ConversationEvent. newInstance packs the event's id, sync flag, action and title into arguments,
 * and onCreate reads them back. onCreateView inflates the binding once and calls initView, which
 * builds the child page through Router and puts it into the container with the child fragment
 * manager. Tapping the container calls hidden, which removes this fragment with custom animations
 * and posts a ChatFrom event. onResume switches the activity window to resize for the soft
 * keyboard.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.chat.model.ChatFrom
import app.eventbus.EventBus
import app.model.ConversationEvent
import com.cydanix.dranolor.dranolor_api.AnimRes
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogConversationBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router

/**
 * 公聊嘉宾私信 弹窗
 *
 */
class PublicLiveConversationFragment : BaseFragment() {
    /**
     * Only the default branch of initView uses this. It stays empty when the argument is missing.
     */
    private var conversationId: String = ""
    private var mNeedSync: Boolean = false
    /**
     * Starts at -1, but getInt returns 0 when the key is absent. Both values fall to the
     * conversation detail branch.
     */
    private var action: Int = -1
    private var conversationTitle: String = ""
    private var mBinding: PublicLiveDialogConversationBinding? = null

    private fun initView() {
        mBinding?.containerLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                hidden()
            }
        })
        // childFragmentManager can only be used while this fragment is attached, so the child page
        // is only added when isAdded holds.
        if (isAdded) {
            // For example, action 3 opens reply_notification with conversationTitle, and action 0
            // or -1 opens conversation_detail with conversationId and the sync flag.
            val fragment: Fragment? = when (action) {
                2 -> {
                    Router.build("route://member/visitors").withParam("from_page", "public_live").create() as? Fragment
                }
                3 -> {
                    Router.build("route://message/reply_notification").withParam("conversation_title", conversationTitle).withParam("from_page", "public_live").create() as? Fragment
                }
                4 -> {
                    Router.build("route://moment/close_friend/new_apply_list").withParam("from_page", "public_live").create() as? Fragment
                }
                else -> {
                    // Only this route gets show_invite_join set to true.
                    Router.build("route://msg/conversation_detail").withParam("conversation_id", conversationId).withParam("from_page", "public_live").withParam("conversation_sync", mNeedSync)
                            .withParam("show_invite_join", true).create() as? Fragment

                }
            }

            // create() may yield null or a non-Fragment. The container then stays empty.
            fragment?.let {
                // commitAllowingStateLoss lets the replace go through even after state has been
                // saved, but the change may then be lost when the state is restored.
                childFragmentManager.beginTransaction().replace(DranolorApiConstants.containerId, it).commitAllowingStateLoss()
            }
        }
    }

    fun hidden() {
        // fragmentManager is null once this fragment is detached. In that case nothing is removed,
        // but the ChatFrom event is still posted.
        val transaction = fragmentManager?.beginTransaction()
        transaction?.setCustomAnimations(AnimRes.enterAnim, AnimRes.exitAnim)
        transaction?.remove(this)?.commitAllowingStateLoss()
        EventBus.post(ChatFrom())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        arguments?.apply {
            conversationId = getString(KEY_CONVERSATION_ID) ?: ""
            // Defaults to false when the key is absent.
            mNeedSync = getBoolean(KEY_CONVERSATION_NEED_SYNC,false)
            action = getInt(KEY_ACTION)
            conversationTitle = getString(KEY_CONVERSATION_TITLE) ?: ""

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once and reused, so the child page is built only on the first
        // view creation.
        if (mBinding == null) {
            mBinding = PublicLiveDialogConversationBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }
    override fun onResume() {
        super.onResume()
        // Resize mode makes the activity window shrink when the soft keyboard appears, instead of
        // panning. The mode is set on the host activity, not on this fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    companion object {
        const val KEY_CONVERSATION_ID = "KEY_CONVERSATION_ID"
        const val KEY_CONVERSATION_NEED_SYNC = "KEY_CONVERSATION_NEED_SYNC"
        const val KEY_ACTION = "KEY_ACTION"
        const val KEY_CONVERSATION_TITLE = "KEY_CONVERSATION_TITLE"

        /**
         * Copies the event's fields as they are. A null conversationId or title is read back as an
         * empty string in onCreate.
         */
        fun newInstance(event: ConversationEvent): PublicLiveConversationFragment {
            return PublicLiveConversationFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONVERSATION_ID, event.conversationId)
                    putBoolean(KEY_CONVERSATION_NEED_SYNC,event.needSync)
                    putInt(KEY_ACTION, event.action)
                    putString(KEY_CONVERSATION_TITLE, event.conversationTitle)
                }
            }
        }
    }

}

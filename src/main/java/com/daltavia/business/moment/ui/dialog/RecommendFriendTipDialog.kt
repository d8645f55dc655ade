/*
 * A tip dialog fragment that shows two text views and a confirm button that closes it.
 * onCreateView keeps the base class's view when one is supplied and otherwise inflates the tip
 * layout. onViewCreated then looks up the child views from that stored root and attaches the
 * dismiss handler.
 */
package com.daltavia.business.moment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

class RecommendFriendTipDialog : BaseDialogFragment() {
    private var mView: View? = null
    private var mTipText1: TextView? = null
    private var mTipText2: TextView? = null
    private var mConfirmBtn: View? = null

    private fun initView() {
        mView?.let {
            mTipText1 = it.findViewById(ResourceIds.tip_text_1)
            mTipText2 = it.findViewById(ResourceIds.tip_text_2)
            mConfirmBtn = it.findViewById(ResourceIds.confirm_btn)
            mConfirmBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismiss()
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null view from BaseDialogFragment is kept, and the tip layout is inflated only
        // when the base returns null.
        mView = super.onCreateView(inflater, container, savedInstanceState)
        if (mView == null) {
            mView = inflater.inflate(LayoutIds.dialog_recommend_friend_tip, container, false)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}

/*
 * Shows a full-screen dialog about two members. It hosts a cat tab fragment, asks an
 * activity-scoped view model for the pair's info and relation, and draws avatars and relation
 * images from two flows. setData must be called before the view is created, because onCreateView
 * passes memberId and otherId to both the view model and the child fragment. Collection is set up
 * in onCreate but waits until the fragment is started, which comes after onCreateView, so the
 * binding is normally set by the time values are drawn.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogNativeCpCatFeedDialogBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm.CpSpaceCatViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import imageload.loadImage
import router.Router
import kotlinx.coroutines.launch

class NativeCpCatFeedDialog : BaseBottomDialogFragment() {

    companion object {
        private const val TAG_CAT_FRAGMENT = "TabCpSpaceCatFragment"
    }

    /**
     * Kept across view recreation: onCreateView inflates and wires views only when this is null,
     * but reloads data on every call.
     */
    private var mBinding: DialogNativeCpCatFeedDialogBinding? = null
    /**
     * Scoped to the host activity, so its flows and state outlive this dialog and are shared with
     * anything else using the same activity's view model.
     */
    private val mViewModel by activityViewModels<CpSpaceCatViewModel>()
    private var memberId: String? = null
    private var otherId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observerFlowData()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                DialogNativeCpCatFeedDialogBinding.inflate(inflater, container, false)
            initView()
        }

        initData()

        return mBinding?.root
    }

    private fun initData() {
        mViewModel.loadCpInfo(memberId, otherId)
        mViewModel.loadRelation(memberId, otherId)
    }

    private fun initView() {
        mBinding?.closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Skips adding the cat fragment when the child fragment manager already holds one under
        // this tag, such as after the fragment is recreated.
        if (childFragmentManager.findFragmentByTag(TAG_CAT_FRAGMENT) == null) {
            val catFragment = TabCpSpaceCatFragment()
            catFragment.setUiData(memberId, otherId)
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_cat_container, catFragment, TAG_CAT_FRAGMENT)
                .commitAllowingStateLoss()
        }
    }

    override fun onStart() {
        // Centers the window and stretches it to the whole screen with no background drawable or
        // decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    private fun observerFlowData() {
        lifecycleScope.launchWhenStarted {
            launch {
                mViewModel.cpInfoFlow().collect {
                    showCpInfo(it)
                }
            }

            launch {
                mViewModel.relationFlow().collect {
                    showCpRelationInfo(it)
                }
            }
        }

    }

    private fun showCpInfo(cpInfoList: List<Member>) {
        // Index 0 is drawn as this member and index 1 as the other, so a one-item list leaves the
        // other avatar with a null URL.
        val member = cpInfoList.getOrNull(0)
        val other = cpInfoList.getOrNull(1)
        mBinding?.apply {
            memberAvatar.loadImage(member?.avatar_url, isCircle = true)
            otherAvatar.loadImage(other?.avatar_url, isCircle = true)
        }
    }


    private fun showCpRelationInfo(relation: CPSpaceCatCPRelation) {
        mBinding?.apply {
            connectLine.loadImage(relation.intimacy_connect_line)
            scoreIcon.loadImage(relation.intimacy_score_icon)

            // Replaced on each relation emission. The tap opens the bind page for otherId, and
            // NoDoubleClickListener handles repeated taps.
            connectLine.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.build("/keepsake/relation/bind")
                        .withParam("member_id", otherId)
                        .navigate()
                }
            })
        }
    }

    /**
     * Only stores the ids, which are read in onCreateView.
     */
    fun setData(memberId: String?, otherId: String?) {
        this.memberId = memberId
        this.otherId = otherId
    }
}

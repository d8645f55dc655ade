/*
 * Shows a member's moment list in a child fragment under a title bar. `onCreate` settles
 * `targetId` first, trying the injected value, then the "target_id" argument, then the session
 * uid. `onCreateView` then sets the title from `isSelf()` and routes the child list with the same
 * id, so both depend on that order.
 */
package com.cyrerex.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.resources.ViewIdConstants
import com.cydanix.member.api.databinding.FragmentJhMyMomentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router

class JhMyMomentFragment : BaseFragment() {
    companion object {
        private const val TAG_MOMENT = "jh_my_moment_list"
        private const val ARG_TARGET_ID = "target_id"
    }

    var targetId: String? = null

    private var mBinding: FragmentJhMyMomentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)

        // `Router.inject` may already have filled `targetId`, so the argument is read only when it
        // left it empty.
        if (targetId.isNullOrEmpty()) {
            targetId = arguments?.getString(ARG_TARGET_ID)
        }
        if (targetId.isNullOrEmpty()) {
            // As a last fallback the current user is shown, which makes `isSelf()` true.
            targetId = app.session2.MemberSession.uid
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation and inflated only once.
        if (mBinding == null) {
            mBinding = FragmentJhMyMomentBinding.inflate(inflater, container, false)
        }
        initTitleBar()
        initMomentFragment()
        return mBinding?.root
    }

    private fun initMomentFragment() {
        // The tag check stops a second list being added when `onCreateView` runs again.
        if (childFragmentManager.findFragmentByTag(TAG_MOMENT) != null) return
        
        val fragment = Router.route("route://moment/moment_fragment")
            .putParam("target_id", targetId)
            .putParam("create_momentbtn_visible", false)
            .putParam("member_detail_moment", isSelf().not())
            .create() as? Fragment ?: return
            
        childFragmentManager.beginTransaction()
            .replace(ViewIdConstants.MOMENT_CONTAINER, fragment, TAG_MOMENT)
            .commitAllowingStateLoss()
    }

    private fun initTitleBar() {
        // Set title based on whether it is my moment or others' moments
        mBinding?.titleBar?.middleTitle?.text = if (isSelf()) "我的动态" else "全部动态"
        mBinding?.titleBar?.leftImage?.setImageResource(app.resources.main.MainDimensIds.backIcon)
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            app.navigation.DefaultNavigator.navigateUp()
        }
    }

    private fun isSelf(): Boolean {
        return targetId == app.session2.MemberSession.uid
    }
}

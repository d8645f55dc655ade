/*
 * Shows a family tab whose binding is inflated once and reused. On that first inflate, a
 * window-insets listener pushes the rank view below the status bar, and a family square fragment
 * obtained from the router is placed into the square container. The fragment is attached only if
 * none is already registered under its tag.
 */
package com.cyrerex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentTabFamilyBinding
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router

class JhTabFamilyFragment : BaseFragment(true) {
    private var mBinding: JhFragmentTabFamilyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = JhFragmentTabFamilyBinding.inflate(inflater, container, false)
            applyStatusBarPadding()
            attachFamilySquare()
        }
        return mBinding?.root
    }

    /**
     * 顶部视图的上边距设为状态栏高度加12dp
     */
    private fun applyStatusBarPadding() {
        val rankView = mBinding?.rankView ?: return
        // Top margin is the status bar inset plus 12 dp; a 24 px inset at density 2 gives 48 px.
        // The insets are returned as they are, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rankView) { view, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val extraSpacing = (12 * resources.displayMetrics.density).toInt()
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = statusBarHeight + extraSpacing
            view.layoutParams = params
            insets
        }
        // Requests an insets pass so the margin is applied without waiting for the next layout
        // change.
        ViewCompat.requestApplyInsets(rankView)
    }

    private fun attachFamilySquare() {
        val container = mBinding?.squareContainer ?: return
        val tag = TAG_SQUARE
        // The child fragment manager restores fragments after recreation, so this tag check keeps
        // a second copy from being added.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        // If the router does not return a Fragment, nothing is attached and the container stays
        // empty.
        val fragment = Router.build("route://jh/family/square").create() as? Fragment
            ?: return
        // The commit runs at once and is allowed after the state is saved.
        childFragmentManager.beginTransaction()
            .replace(container.id, fragment, tag)
            .commitNowAllowingStateLoss()
    }

    companion object {
        private const val TAG_SQUARE = "jh_tab_family_square"
    }
}

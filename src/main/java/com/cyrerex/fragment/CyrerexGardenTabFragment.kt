/*
 * This fragment hosts one child game fragment in the garden container, picking a native or web
 * variant from GardenNativeGate. When the view is created, native mode sets up the child at once,
 * while web mode first waits up to 8 seconds for the bundle install in the view's lifecycle scope.
 * Each path first looks for an existing child under the current tag and re-attaches it if its view
 * is missing or sits outside the container. The hasStartedGardenGame flag records that a child was
 * started and is cleared when the view is destroyed.
 */
package com.cyrerex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.garden.GardenNativeGate
import app.ids.ResourceIds
import com.cyrerex.game.CyrerexGardenGameNativeFragment
import com.cyrerex.game.CyrerexGardenGameWebFragment
import com.cydanix.feature.echo.echo_api.databinding.JhGardenTabFragmentBinding
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import com.daltavia.core.uikit.containers.BaseFragment
import garden.bundle.BundleInstallState
import logging.Logger2
import task.TaskRunner

class CyrerexGardenTabFragment : BaseFragment(true) {
    private var mBinding: JhGardenTabFragmentBinding? = null
    private var hasStartedGardenGame: Boolean = false

    private val logTag = TAG

    /**
     * This is recomputed on every read, so lookups and replaces use whichever tag matches the
     * gate's answer at that moment.
     */
    private val gardenGameTag: String
        get() = if (GardenNativeGate.isNativeGardenEnabled()) {
            TAG_GARDEN_GAME_NATIVE
        } else {
            TAG_GARDEN_GAME_WEB
        }

    /**
     * 处理 Fragment 已 detach 或其 view 不在目标容器中的情况。
     *
     * 注意：
     * - 这里必须区分“Fragment 还活着，但 view 已不在容器里”。
     * - 也就是说，`isAdded == true` 并不保证当前容器里已经真正挂上了可见 view。
     * - 只要 Fragment 的 root view 不在目标容器里，就要重新把它挂回去。
     */
    private fun ensureGameFragmentAttached(fragment: Fragment) {
        val isCorrectlyAttached = fragment.isAdded &&
                fragment.view != null
        val containerView = view?.findViewById<android.view.View>(ResourceIds.fragment_garden_game)
        // A null container, which happens when this fragment has no view yet, counts as attached,
        // so then only the isAdded and view check decides.
        val isAttachedToContainer = containerView == null || fragment.view?.parent === containerView
        if (isCorrectlyAttached && isAttachedToContainer) return
        // Replacing with the same instance and tag puts the existing child back into the container
        // without creating a new one.
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.fragment_garden_game, fragment, gardenGameTag)
            .commitAllowingStateLoss()
    }

    private fun initGardenGameFragment() {
        val existed = childFragmentManager.findFragmentByTag(gardenGameTag)
        if (existed != null) {
            ensureGameFragmentAttached(existed)
            hasStartedGardenGame = true
            TaskRunner.post {
                Logger2.d(logTag, "initGardenGameFragment: reuse existing fragment")
            }
            return
        }
        hasStartedGardenGame = true
        // A new child is created only when none is found under the tag, and both variants get the
        // same argument.
        val fragment = if (GardenNativeGate.isNativeGardenEnabled()) {
            CyrerexGardenGameNativeFragment.create("900002000001")
        } else {
            CyrerexGardenGameWebFragment.newInstance("900002000001")
        }
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.fragment_garden_game, fragment, gardenGameTag)
            .commitAllowingStateLoss()
    }

    private fun startGardenGameFragment() {
        val existed = childFragmentManager.findFragmentByTag(gardenGameTag)
        if (existed != null) {
            ensureGameFragmentAttached(existed)
            hasStartedGardenGame = true
            return
        }
        // If the flag is true but no child exists under the tag, the flag is cleared before
        // initGardenGameFragment sets it again.
        if (hasStartedGardenGame) {
            hasStartedGardenGame = false
            TaskRunner.post {
                Logger2.d(logTag, "startGardenGameFragment: reset stale started flag")
            }
        }
        initGardenGameFragment()
    }

    private fun waitBundleThenInitGardenGameFragment() {
        val existed = childFragmentManager.findFragmentByTag(gardenGameTag)
        if (existed != null) {
            ensureGameFragmentAttached(existed)
            hasStartedGardenGame = true
            TaskRunner.post {
                Logger2.d(logTag, "waitBundleThenInitGardenGameFragment: reuse existing fragment")
            }
            return
        }
        if (hasStartedGardenGame) {
            hasStartedGardenGame = false
            TaskRunner.post {
                Logger2.d(logTag, "waitBundleThenInitGardenGameFragment: reset stale started flag")
            }
        }
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before the bundle is ready. Otherwise the child is created whatever result awaitReady
        // returns, and the result is only logged.
        viewLifecycleOwner.lifecycleScope.launchCoroutine {
            val result = BundleInstallState.awaitReady(BUNDLE_INSTALL_TIMEOUT_MS)
            TaskRunner.post {
                Logger2.d(logTag, "waitBundleThenInitGardenGameFragment: result=${result.label}")
            }
            initGardenGameFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not cleared in onDestroyView, so a later onCreateView returns the same
        // root view.
        if (mBinding == null) {
            mBinding = JhGardenTabFragmentBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 原生模式下直接创建 Fragment
        if (GardenNativeGate.isNativeGardenEnabled()) {
            startGardenGameFragment()
        } else {
            // 等待 bundle 安装完成后再创建游戏 Fragment
            waitBundleThenInitGardenGameFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TaskRunner.post {
            Logger2.d(logTag, "onDestroy")
        }
    }

    override fun onDestroyView() {
        // Clearing the flag means the next onViewCreated decides by looking up the child, not by
        // stale state.
        hasStartedGardenGame = false
        super.onDestroyView()

    }

    companion object {
        private const val TAG = "CyrerexGardenTabFragment"
        private const val TAG_GARDEN_GAME_WEB = "CyrerexGardenGameWebFragment"
        private const val TAG_GARDEN_GAME_NATIVE = "CyrerexGardenGameNativeFragment"

        /**
         * This is the longest wait in milliseconds before web mode creates the child anyway.
         */
        private const val BUNDLE_INSTALL_TIMEOUT_MS = 8_000L
    }
}

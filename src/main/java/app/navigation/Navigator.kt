/*
 * Defines the navigation contract: one abstract navigate(builder) receives every page navigation,
 * while the DSL and fragment overloads only assemble a NavOptionsBuilder and pass it on.
 * Implementers supply the remaining abstract members; getTopFragment simply returns
 * getCurrentFragment.
 */
package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.prompt.PromptThrottle

interface Navigator {
    /**
     * 核心导航方法
     */
    fun navigate(builder: NavOptionsBuilder)

    /**
     * 便捷跳转：通过 DSL 配置导航参数
     */
    fun navigate(init: NavOptionsBuilder.() -> Unit) {
        // Each call gets a fresh builder; the lambda sets options on it as receiver before
        // dispatch.
        val builder = NavOptionsBuilder().apply(init)
        navigate(builder)
    }

    /**
     * 简易跳转
     */
    fun navigate(fragment: Fragment, addToBackStack: Boolean = true) {
        // Only fragment and addToBackStack are set; every other option keeps the builder's
        // defaults.
        navigate(NavOptionsBuilder().setFragment(fragment).setAddToBackStack(addToBackStack))
    }

    /**
     * 获取当前前台的 Fragment
     */
    fun getCurrentFragment(): Fragment?

    fun getTopFragment(): Fragment? = getCurrentFragment()

    /**
     * 判断某个 Fragment 是否在返回栈中
     */
    fun isInBackStack(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean

    /**
     * 执行返回
     */
    fun navigateUp()

    /**
     * 获取当前 FragmentManager
     */
    fun getFragmentManager(): FragmentManager?

    /**
     * 弹出返回栈到指定 Tag
     */
    fun popBackStack(tag: String)

    /**
     * 设置启动入口
     */
    fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean = false, tag: String = "")

    /**
     * 显示 dialog
     */
    fun showDialog(
        dialog: DialogFragment,
        manager: FragmentManager? = null,
        requestCode: Int = 0,
        throttle: PromptThrottle? = null
    )
}

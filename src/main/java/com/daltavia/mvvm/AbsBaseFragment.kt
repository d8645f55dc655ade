/*
 * Base page that builds its binding and view model from the subclass's type arguments.
 * `onCreateView` inflates the layout, calls the binding class's static `bind` through reflection
 * and gets the view model from a ViewModelProvider scoped to this fragment. `onViewCreated` then
 * runs the hooks, so both values are ready there. The binding is cleared when the view is
 * destroyed.
 */
package com.daltavia.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.daltavia.core.uikit.containers.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * A page with a view model [VM] and a view binding [B], both taken from the type arguments: the
 * layout of [initLayout] is inflated and bound with B.bind, then [initView] and [bindData] run.
 */
abstract class AbsBaseFragment<VM : ViewModel, B : ViewBinding> : BaseFragment() {
    protected val TAG: String = javaClass.simpleName
    var mBinding: B? = null
    var viewModel: VM? = null

    abstract fun initLayout(): Int
    open fun initView() {}
    open fun bindData() {}

    @Suppress("UNCHECKED_CAST")
    private fun typeArg(index: Int): Class<*>? {
        var type: Class<*>? = javaClass
        while (type != null) {
            val sup = type.genericSuperclass
            if (sup is ParameterizedType && sup.rawType == AbsBaseFragment::class.java) {
                return sup.actualTypeArguments[index] as? Class<*>
            }
            type = type.superclass
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(initLayout(), container, false)
        // Calls a static `bind(View)` such as the generated WebviewTitleBarBinding has. An
        // exception thrown inside `bind` arrives wrapped in InvocationTargetException.
        mBinding = typeArg(1)?.getMethod("bind", View::class.java)?.invoke(null, view) as B?
        (typeArg(0) as Class<VM>?)?.let { viewModel = ViewModelProvider(this)[it] }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is null from here until the next `onCreateView`, so code that runs after the
        // view is destroyed must not expect it.
        mBinding = null
    }
}

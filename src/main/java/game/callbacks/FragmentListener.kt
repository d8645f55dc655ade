/*
 * Declares hooks that mirror the Android Fragment lifecycle, from attach to detach, plus
 * user-visibility changes, so another object can observe a fragment. Every hook has an empty
 * default body except onFragmentResume and onFragmentPause, so implementers must write those two
 * and override the rest only as needed.
 */
package game.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Fragment生命周期接口
 */
interface FragmentListener {
    /**
     * Fragment生命周期 of Attach
     * @param context 上下文
     */
    fun onFragmentAttach(context: Context) {}

    /**
     * Fragment生命周期 of Create
     * @param savedInstanceState 保存的状态
     */
    fun onFragmentCreate(savedInstanceState: Bundle?) {}

    /**
     * Fragment生命周期 of ActivityCreated
     * @param savedInstanceState 保存的状态
     */
    fun onFragmentActivityCreated(savedInstanceState: Bundle?) {}

    /**
     * This returns Unit, so a listener can observe view creation but cannot supply or replace the
     * view.
     */
    fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {}

    fun onFragmentViewStateRestored(savedInstanceState: Bundle?) {}

    fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {}

    fun onFragmentStart() {}

    /**
     * This has no default body, unlike most hooks here, so every implementer must provide it.
     */
    fun onFragmentResume()

    fun onFragmentPause()

    ///Fragment生命周期 of SaveInstanceState
    fun onFragmentSaveInstanceState(outState: Bundle) {}

    fun onFragmentStop() {}

    fun onFragmentDestroyView() {}

    fun onFragmentDestroy() {}

    fun onFragmentDetach() {}

    fun onFragmentUserInteractionChanged(isVisibleToUser: Boolean) {}

    fun onFragmentVisibilityChanged(visible: Boolean) {}
}

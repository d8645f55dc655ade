/*
 * Shows a screen where the user picks up to MAX_COUNT tags and hands the choice back through an
 * exit callback. The first onCreateView inflates the binding, wires the buttons, builds a
 * MaleTagsPresenter and starts loading. The presenter then calls back through TagsView: loading
 * state, tag groups that become a fresh adapter, or an error toast. Confirm reports the adapter's
 * selection and back reports an empty list, and both then navigate up; close only navigates up.
 */
package com.cydanix.feature.member.tags

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.feature.member.tags.adapter.MaleUserTagsAdapter
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.cydanix.feature.member.tags.databinding.MaleTagsFragmentBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

import app.env.AppInfo
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import app.analytics.LoginTracker

import repository.TagsRepositoryImpl

import task.TaskRunner

class MaleTagsFragment : BaseImmersiveFragment(), TagsView {
    companion object {
        const val MAX_COUNT = 5

        /**
         * The callback is stored on the instance before it is returned, so it should be set before
         * the fragment is shown.
         */
        fun newInstance(onExit: ((List<UserTag>) -> Unit)): MaleTagsFragment {
            return MaleTagsFragment().also { it.setOnExitListener(onExit) }
        }
    }

    private var _binding: MaleTagsFragmentBinding? = null
    /**
     * Throws if read while _binding is null, so use it only after onCreateView has inflated it.
     */
    internal val binding get() = _binding!!

    private var presenter: TagsPresenter? = null
    private var mOnExit: ((List<UserTag>) -> Unit)? = null
    private var mAdapter: MaleUserTagsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept, so a later onCreateView returns the same root and skips a second
        // setup and load.
        if (_binding == null) {
            _binding = MaleTagsFragmentBinding.inflate(inflater, container, false)
            initView()

            val member = MemberSession.getStorage().currentMember()
            // With no current member the presenter gets sex 0.
            presenter = MaleTagsPresenter(this, member?.sex ?: 0, TagsRepositoryImpl())

            presenter?.loadData()
        }
        return _binding?.root
    }

    private fun initView() {
        binding.titleText.text = "想在${AppInfo.getAppName()}找哪种搭子？"
        val span = SpannableString("最多选择5个标签")
        // Colours only the character at index 4, the count; this literal does not read MAX_COUNT.
        span.setSpan(ForegroundColorSpan(Color.parseColor("#008AFF")), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.limitText.text = span

        binding.confirmButton.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("tag_page", "confirm")
            // Before tags load the adapter is null, so confirm reports an empty list.
            val tags = mAdapter?.getSelectedTags() ?: emptyList()
            exit(tags)
        }
        // Unlike confirm and back, this never invokes mOnExit.
        binding.closeButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                context?.let {
                    DefaultNavigator.getNavigator(it).navigateUp()
                }
            }
        })
        // Back reports no tags.
        setOnBackListener {
            exit(emptyList())
        }
    }

    override fun setContentLoading(loading: Boolean) {
        // The binding is read when the posted task runs, so the view must still exist then.
        TaskRunner.post {
            if (loading) binding.contentLoadingView.show() else binding.contentLoadingView.hide()
        }
    }

    override fun loadTags(tags: List<UserTagGroup>) {
        TaskRunner.post {
            // two adapter items per group, with view types 1 and 2
            val list = mutableListOf<Pair<Int, UserTagGroup>>()
            // Each group yields items of type 1 then 2, so groups A and B give (1,A), (2,A),
            // (1,B), (2,B).
            tags.forEach {
                list.addAll(listOf(
                    1 to it,
                    2 to it,
                ))
            }
            // Each load builds a new adapter, which drops any earlier selection.
            mAdapter = MaleUserTagsAdapter(MAX_COUNT, list).apply {
                setOnSelectionChanged {
                    // Confirm is enabled only while at least one tag is selected.
                    binding.confirmButton.isEnabled = it.isNotEmpty()
                }
            }
            binding.tagsRecyclerView.adapter = mAdapter
        }
    }

    override fun showMsg(msg: String) {
        // A blank error shows no toast.
        if (msg.isNotBlank()) {
            ToastUtils.showToast(msg)
        }
    }

    fun exit(tags: List<UserTag>) {
        // The callback runs before navigating up. If the fragment has no context, the callback
        // still runs but nothing navigates.
        TaskRunner.post {
            mOnExit?.invoke(tags)
            context?.let {
                DefaultNavigator.getNavigator(it).navigateUp()
            }
        }
    }

    fun exitFragment() {}

    /**
     * Calling it with no argument clears the callback.
     */
    fun setOnExitListener(onExit: ((List<UserTag>) -> Unit)? = null) {
        mOnExit = onExit
    }

    fun setSubmitLoading(loading: Boolean) {
        TaskRunner.post {
            if (loading) binding.submitLoadingView.show() else binding.submitLoadingView.hide()
        }
    }
}

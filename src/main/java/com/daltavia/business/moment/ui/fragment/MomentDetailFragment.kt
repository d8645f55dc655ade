/*
 * Hosts a moment's page: a back button and a child MomentCommentFragment placed in detailContent,
 * built from this page's fields as string and serializable arguments. When the moment is not
 * handed in, loadMoment fetches it by id on an IO thread and shows the child once it arrives; the
 * request is disposed with the view. The child's MomentListener posts a MomentChangedEvent for
 * every change and leaves the page after a delete.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.HttpClientManager
import app.moment.api.MomentApi
import app.moment.callback.MomentListener
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.mltech.cyrerex.R
import eventbus.EventBusManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import momentevent.MomentChangedEvent
import router.Router
import toast.showToast

/**
 * A moment's page: its card and its comments ([MomentCommentFragment]). Opened with the moment, or
 * with only [momentId], in which case the moment is fetched first. Changes made here (a comment,
 * a delete) are broadcast so the lists showing the moment follow.
 */
open class MomentDetailFragment : BaseFragment() {
    var moment: Moment? = null
    var momentId: String? = null
    /** The comment to point out among the comments. */
    var commentId: String? = null
    var model: MomentCardView.Model = MomentCardView.Model.MOMENT_DETAIL
    var dotPage: String? = null
    var recomId: String? = null
    var rid: String? = null
    var ext5: String? = null
    var tabId: String? = null
    var deleteCommentFromPage: String? = null

    /**
     * The running detail request, disposed in onDestroyView so a late answer is not delivered to
     * the subscriber.
     */
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Arguments only fill moment and momentId when they are still null; model is replaced
        // whenever the argument holds one.
        arguments?.let { args ->
            if (moment == null) moment = args.getSerializable("moment") as? Moment
            if (momentId == null) momentId = args.getString("moment_id")
            (args.getSerializable("model") as? MomentCardView.Model)?.let { model = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.moment_fragment_detail, container, false)
        root.findViewById<View>(R.id.detailBack).setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        val shown = moment
        // If the comments child already exists, as after the fragment manager restores it, no
        // second fetch is made.
        if (shown != null) showComments(shown)
        else if (childFragmentManager.findFragmentById(R.id.detailContent) == null) loadMoment()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loading?.dispose()
    }

    private fun loadMoment() {
        // Prefers momentId; with neither id set nothing is requested.
        val id = momentId ?: moment?.moment_id ?: return
        loading = HttpClientManager.getApi(MomentApi::class.java)
            .getMomentDetailResponse(id, tabId?.toIntOrNull() ?: 0, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val loaded = response.body()?.takeIf { response.isSuccessful && it.code == 0 }?.data
                // A null body, an HTTP error or a non-zero code all count as a missing moment and
                // only show a toast; a network error shows a different one.
                if (loaded != null) {
                    moment = loaded
                    showComments(loaded)
                } else showToast(getString(R.string.moment_error_item))
            }, { showToast(getString(R.string.moment_error_net)) })
    }

    /** The comments page this page shows the moment in. */
    protected open fun createCommentFragment() = MomentCommentFragment()

    protected fun showComments(data: Moment) {
        // Adds at most one child: skipped when this fragment is not added or a comments child is
        // already in place.
        if (!isAdded || childFragmentManager.findFragmentById(R.id.detailContent) != null) return
        val comments = createCommentFragment().apply {
            arguments = Bundle().apply {
                putSerializable("moment", data)
                putSerializable("model", model)
                // Passed as the string "true", which MomentCommentFragment compares exactly.
                putString("show_moment_card", "true")
                putString("show_comment_total", "true")
                putString("comment_id", commentId)
                putString("dot_page", dotPage)
                // A recomId from the route wins over the one in the moment.
                putString("recom_id", recomId ?: data.recomId)
                putString("is_from", "MomentDetailFragment")
            }
            setMomentCommentFragmentCallback(object : MomentListener {
                override fun onRefresh() {}

                override fun onMomentChanged(moment: Moment, delete: Boolean) {
                    EventBusManager.post(MomentChangedEvent(moment, delete))
                    if (delete) activity?.onBackPressedDispatcher?.onBackPressed()
                }
            })
        }
        // commitAllowingStateLoss lets a late load still add the child after the state was saved,
        // where commit would throw.
        childFragmentManager.beginTransaction().replace(R.id.detailContent, comments).commitAllowingStateLoss()
    }
}

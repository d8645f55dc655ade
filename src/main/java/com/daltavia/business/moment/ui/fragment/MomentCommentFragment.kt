/*
 * Lists a moment's comments through UiKitRecyclerViewPage, with this fragment as the ItemProvider
 * that fetches each page and picks a binder for each row. Settings come in as fields and then from
 * the arguments in onCreate, which also registers for EventBus until onDestroy. Comments are
 * requested with a cursor id, and the moment itself can lead page 0 as a MomentType card whose
 * clicks come back through the OnMomentListener methods. A MomentSentEvent from the input page
 * this fragment opened inserts the new comment locally and reports the changed moment to the
 * MomentListener set by the host.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.feed.source.ItemProvider
import app.moment.api.MomentApi
import app.moment.callback.MomentListener
import app.recycler.ItemBinder
import base.DataCallback
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.common.bean.VideoInfo
import com.mltech.cyrerex.R
import eventbus.EventBusManager
import inject.InjectMode
import io.reactivex.Observable
import momentevent.MomentSentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

/**
 * The comments of [moment], newest page first, with the moment's card on top when
 * [showMomentCard]; the bar at the bottom opens the comment input, and a comment sent from it is
 * added at the top of the list.
 */
open class MomentCommentFragment : BaseFragment(), ItemProvider, MomentType.OnMomentListener {
    var moment: Moment? = null
    var model: MomentCardView.Model = MomentCardView.Model.MOMENT_DETAIL
    var commentId: String? = null
    var showMomentCard = false
    var showCommentTotal = false
    var autoFocus = false
    var dotPage: String? = null
    var recomId: String? = null
    var isFrom: String? = null

    /**
     * Set by the host page; told when the moment changes (a new comment) or is deleted.
     */
    private var callback: MomentListener? = null
    private var page: UiKitRecyclerViewPage? = null
    private var totalView: TextView? = null

    fun setMomentCommentFragmentCallback(listener: MomentListener?) { callback = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Arguments only fill what is still unset: nullable fields keep any value already there,
        // and the flags are ORed, so a true set earlier wins. A flag becomes true only for the
        // exact string "true"; "TRUE" or a missing key leaves it as it was. model is replaced
        // whenever the argument holds one.
        arguments?.let { args ->
            if (moment == null) moment = args.getSerializable("moment") as? Moment
            (args.getSerializable("model") as? MomentCardView.Model)?.let { model = it }
            if (commentId == null) commentId = args.getString("comment_id")
            showMomentCard = showMomentCard || args.getString("show_moment_card") == "true"
            showCommentTotal = showCommentTotal || args.getString("show_comment_total") == "true"
            autoFocus = autoFocus || args.getString("auto_focus") == "true"
            if (dotPage == null) dotPage = args.getString("dot_page")
            if (recomId == null) recomId = args.getString("recom_id")
            if (isFrom == null) isFrom = args.getString("is_from")
        }
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.moment_fragment_comment, container, false)
        totalView = root.findViewById(R.id.commentTotal)
        val list = root.findViewById<RecyclerView>(R.id.commentList)
        page = UiKitRecyclerViewPage(list, LinearLayoutManager(root.context), this)
            .setRefreshLayout(root.findViewById<UiKitRefreshLayout>(R.id.commentRefresh))
        root.findViewById<View>(R.id.commentInput).setOnClickListener { openInput() }
        page?.refresh()
        // With autoFocus, the input page opens as soon as the view is built, without a tap.
        if (autoFocus) openInput()
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun getDataObservable(
        context: Context, isRefresh: Boolean, page: Int, param: Any?, callback: DataCallback<Unit>?
    ): Observable<out List<Any>?>? {
        // Without a moment id there is nothing to load, and null is returned instead of an
        // observable.
        val momentId = moment?.moment_id ?: return null
        // Cursor: page 0 always asks with "0"; later pages use the id of param when it is a
        // MomentComment, else "0" again.
        val lastId = if (page == 0) "0" else (param as? MomentComment)?.id ?: "0"
        return HttpClientManager.getApi(MomentApi::class.java)
            .getMomentCommentsResponse(momentId, lastId, commentId ?: "", moment?.tab_id?.toIntOrNull() ?: 0)
            .map { response ->
                val items = ArrayList<Any>()
                // The card leads only page 0, so it appears once; onMomentSent relies on it being
                // first.
                if (page == 0 && showMomentCard) moment?.let { items.add(it) }
                // Comments are added only for a successful HTTP response with code 0; otherwise
                // the page holds at most the card. Only the comment whose id equals commentId is
                // highlighted, and a null id never matches, so with no commentId nothing is
                // highlighted.
                response.body()?.takeIf { response.isSuccessful && it.code == 0 }?.data?.comment_list?.let { comments ->
                    comments.forEach { it.showHighlight = it.id != null && it.id == commentId }
                    items.addAll(comments)
                }
                items
            }
            .doOnNext { showTotal() }
    }

    override fun getItemType(context: Context, data: Any?, position: Int): ItemBinder<*, out RecyclerView.ViewHolder>? = when (data) {
        is Moment -> MomentType(context, data, javaClass.simpleName, "page_moment_detail", model, onMomentListener = this)
        is MomentComment -> CommentType(data)
        else -> null
    }

    /**
     * Reads comment_count when called, so calling it again after onMomentSent bumps the count
     * shows the new total.
     */
    private fun showTotal() {
        val count = moment?.comment_count ?: 0
        totalView?.post {
            totalView?.visibility = if (showCommentTotal) View.VISIBLE else View.GONE
            totalView?.text = totalView?.resources?.getString(R.string.moment_comment_total, count) // the page may have gone before the post runs
        }
    }

    /**
     * Opens the input page for the moment. from_page carries this class's simple name, which
     * onMomentSent later compares, so a subclass only receives comments sent from its own input.
     */
    protected open fun openInput() {
        val data = moment ?: return
        Router.build("/moment/input")
            .withExtra("from_page", javaClass.simpleName)
            .withExtra("moment", data)
            .withExtra("moment_position", 0)
            .withExtra("recom_stat_page", dotPage)
            .withExtra("recom_stat_id", recomId)
            .withExtra("rid", data.member?.id)
            .withExtra("exp_id", data.exptRecomId)
            .navigate()
    }

    /** A comment sent from the input this page opened goes to the top of the comments. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentSent(event: MomentSentEvent?) {
        val comment = event?.comment ?: return
        // Ignores comments sent from another page, silent sends and comments on a different
        // moment.
        if (event.fromPage != javaClass.simpleName || event.isSilent || event.moment?.moment_id != moment?.moment_id) return
        val data = page?.getDataList() ?: return
        // Insert below the card when page 0 put the moment first, else at the very top.
        val index = if (data.firstOrNull() is Moment) 1 else 0
        data.add(index, comment)
        // The shared moment object gets the new count and latest comment, and the host hears of it
        // with delete=false.
        moment?.let { it.comment_count += 1; it.comment = comment; callback?.onMomentChanged(it, false) }
        page?.getAdapter()?.notifyDataSetChanged()
        showTotal()
    }

    /**
     * The video extra is added only when given, so image previews carry just the moment and
     * img_position.
     */
    private fun openPreview(data: Moment, video: VideoInfo?, imgPosition: Int) {
        Router.build("/media/previewWrapperActivity")
            .withInjectedExtra("moment", data, InjectMode.SERIALIZABLE)
            .apply { if (video != null) withInjectedExtra("video_info", video, InjectMode.SERIALIZABLE) }
            .withExtra("img_position", imgPosition)
            .withExtra("container_status_color", Color.BLACK)
            .withExtra("container_immersive", true)
            .withExtra("come_from", "page_moment_detail")
            .withExtra("tab_id", data.tab_id)
            .navigate()
    }

    /**
     * The tapped image's index becomes the start position.
     */
    override fun onImageDetail(data: Moment, position: Int, clickIndex: Int, width: Int, height: Int) = openPreview(data, null, clickIndex)

    /**
     * Hands over the video's progress and playing state so the preview can continue it; the image
     * position is 0.
     */
    override fun onVideoDetail(data: Moment, position: Int, videoProgress: Int, playing: Boolean) {
        openPreview(data, VideoInfo().apply {
            this.videoProgress = videoProgress
            videoUrl = data.moment_video?.url
            videoThumb = data.moment_video?.image_url
            musicId = data.moment_video?.song_original_id
            isPlaying = playing
        }, 0)
    }

    override fun onCommentMoment(data: Moment, position: Int, clickView: View?) = openInput()

    override fun onMomentDetail(data: Moment, position: Int) {}

    /**
     * Only reports the delete to the host; the list itself is not changed here.
     */
    override fun onDeleteMoment(data: Moment, position: Int) {
        callback?.onMomentChanged(data, true)
    }

    override fun onSelectMoment(data: Moment, position: Int) {}

    override fun getDataWithRefresh() {
        page?.refresh()
    }

    /** One comment: its author and text; the one the page was opened for is highlighted. */
    class CommentType(data: MomentComment) : ItemBinder<MomentComment, RecyclerView.ViewHolder>(data) {
        override fun getViewType(): Int = R.layout.item_moment_comment

        override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val comment = data ?: return
            holder.itemView.findViewById<TextView>(R.id.commentNickname).text = comment.member?.nickname
            holder.itemView.findViewById<TextView>(R.id.commentContent).text = comment.content
            // Both branches set the colour, so a recycled row never keeps an old highlight.
            holder.itemView.setBackgroundColor(if (comment.showHighlight) 0x11000000 else Color.TRANSPARENT)
        }
    }
}

/*
 * A full-screen fragment that holds a single /media/previewNew fragment in a ViewPager. Its public
 * fields are set before the view is created and forwarded as route parameters. The binding is
 * built once and reused across view recreations. It listens on the event bus from onCreate to
 * onDestroy and navigates up on any FinishPageEvent.
 */
package com.daltavia.business.moment.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.databinding.MomentFragmentPreviewWrapperBinding
import com.daltavia.business.moment.ui.adapter.MomentPreviewFragmentAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import event.FinishPageEvent
import eventbus.EventBusManager
import inject.InjectMode
import navigation.ResultCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

/** The preview container: holds the full-screen preview (/media/previewNew) of a moment. */
class MomentPreviewActivity : BaseImmersiveFragment() {
    private var mView: MomentFragmentPreviewWrapperBinding? = null

    var moment: Moment? = null
    var img_position = 0
    var container_immersive = true
    /**
     * Also used as the root background colour, applied when the binding is first inflated.
     */
    var container_status_color = android.graphics.Color.BLACK
    var videoInfo: VideoInfo? = null
    /**
     * Default source tag; "widget_jump" switches to the reduced parameter set.
     */
    var mComeFrom: String = "page_recom_moment"
    var commentId: String? = null
    var metaType: ReplyNotification.MetaType? = null
    var momentId: String? = null
    var width = 0
    var height = 0
    var tabId = 0

    private fun initView() {
        // Set on the moment object itself before it is passed on to the preview.
        moment?.sensorType = "full_moment_detail"
        val previewAdapter = MomentPreviewFragmentAdapter(childFragmentManager)
        // momentId wins over the moment's own id, so a caller can pass only an id.
        val routeBuilder = Router.getRouter("/media/previewNew")
            .accept("moment_id", momentId ?: moment?.moment_id)
            .accept("come_from", mComeFrom)
            .accept("comment_id", commentId)
            .accept("container_status_color", container_status_color)
            .accept("container_immersive", container_immersive)
        // For a "widget_jump" entry only the id, source, comment and container settings go along.
        // The moment, media details, size, tab and result callback are left out.
        if ("widget_jump" != mComeFrom) {
            routeBuilder.accept("moment", moment, InjectMode.SERIALIZABLE)
                .accept("video_info", videoInfo, InjectMode.SERIALIZABLE)
                .accept("img_position", img_position)
                .accept("meta_type", metaType, InjectMode.SERIALIZABLE)
                .accept("width", width)
                .accept("height", height)
                .accept("tab_id", tabId)
                .withCallback(ResultCallback(requestCode = 217, fragment = this))
        }
        (routeBuilder.create() as? Fragment)?.let { previewAdapter.fragments.add(it) }
        // If the route did not produce a Fragment, the adapter stays empty and nothing is shown.
        mView?.viewPager?.adapter = previewAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription lasts while the
        // fragment exists, even while its view is gone.
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built once: a later onCreateView returns the same root without running initView again,
        // so the adapter is not rebuilt.
        if (mView == null) {
            mView = MomentFragmentPreviewWrapperBinding.inflate(inflater, container, false)
            mView?.rootLayout?.setBackgroundColor(container_status_color)
            initView()
        }
        return mView?.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event: FinishPageEvent) {
        // Any FinishPageEvent, from whichever page, closes this one.
        DefaultNavigator.navigateUp()
    }
}

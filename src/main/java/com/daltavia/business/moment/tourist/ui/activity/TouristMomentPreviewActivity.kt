/*
 * Hosts a ViewPager of routed child fragments: a full-screen media preview page and, for some
 * sources, a member info page. onCreate first injects route parameters into the public fields and
 * registers on the event bus. onCreateView then inflates the binding once and calls initView,
 * which reads those fields to build the preview route. Because initView runs only on the first
 * onCreateView, fields changed later do not rebuild the pages. A FinishPageEvent from the bus
 * navigates up, and onDestroy unregisters.
 */
package com.daltavia.business.moment.tourist.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.databinding.MomentFragmentPreviewWrapperBinding
import com.daltavia.business.moment.ui.adapter.MomentPreviewFragmentAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import event.FinishPageEvent
import eventbus.EventBusManager
import inject.InjectMode
import tourist.login.TouristLoginHelper
import app.navigation.DefaultNavigator
import org.greenrobot.eventbus.ThreadMode
import navigation.ResultCallback
import router.RouteBuilder
import router.Router
import org.greenrobot.eventbus.Subscribe

/**
 * 预览页容器：全屏预览页，以及推荐动态、密友列表来源下的用户信息页
 */
class TouristMomentPreviewActivity : BaseImmersiveFragment() {
    /**
     * Kept across view recreation, and its being non-null is what stops initView from running a
     * second time.
     */
    private var mView: MomentFragmentPreviewWrapperBinding? = null

    var moment: Moment? = null

    var img_position = 0  // 图片预览索引

    var container_immersive = true

    var container_status_color = android.graphics.Color.BLACK // 状态栏背景色

    var videoInfo: VideoInfo? = null

    /**
     * This is the default when no come_from is injected, and it makes the member page appear for
     * logged-in users.
     */
    var mComeFrom: String = "page_recom_moment"

    var commentId: String? = null

    var metaType: ReplyNotification.MetaType? = null

    /**
     * Read only on the widget_jump path, where no Moment object is passed on.
     */
    var momentId: String? = null

    /**
     * 初始化 ViewPager 的页面
     */
    private fun initView() {
        // 初始化全屏预览页
        moment?.sensorType = "full_moment_detail"
        val previewAdapter = MomentPreviewFragmentAdapter(childFragmentManager)
        val routeBuilder: RouteBuilder = Router.getRouter("route://tourist/media/previewNew")
        // For widget_jump the preview page receives only the moment id, come_from, comment id and
        // container settings. It gets no Moment object, image index, video, meta type or result
        // callback.
        if ("widget_jump" == mComeFrom) {
            routeBuilder.accept("moment_id", momentId)
            routeBuilder.accept("come_from", mComeFrom)
            routeBuilder.accept("comment_id", commentId)
            routeBuilder.accept("container_status_color", container_status_color)
            routeBuilder.accept("container_immersive", container_immersive)
        } else {
            // Other sources hand over the full objects in serializable form, plus a result
            // callback with request code 217 bound to this fragment.
            routeBuilder.accept("moment", moment, InjectMode.SERIALIZABLE)
            routeBuilder.accept("video_info", videoInfo, InjectMode.SERIALIZABLE)
            routeBuilder.accept("comment_id", commentId)
            routeBuilder.accept("img_position", img_position)
            routeBuilder.accept("container_status_color", container_status_color)
            routeBuilder.accept("container_immersive", container_immersive)
            routeBuilder.accept("meta_type", metaType, InjectMode.SERIALIZABLE)
            routeBuilder.withCallback(ResultCallback(requestCode = 217, fragment = this))
        }

        // If the router does not return a Fragment, nothing is added, and the pager can end up
        // without a preview page.
        val fragment = routeBuilder.create()
        if (fragment is Fragment) previewAdapter.fragments.add(fragment)
        // The member page is added as a second page only for the recommended-moment and
        // close-friend-list sources, and only when logged in. With the default mComeFrom and a
        // logged-in user, the pager has two pages.
        if (("page_recom_moment" == mComeFrom || "page_close_friend_list" == mComeFrom) && !TouristLoginHelper.isNotLogin) {
            // The member id comes from the injected moment and is null when the moment or its
            // member is null.
            val memberObj = Router.getRouter("route://member/info").accept("id", moment?.member?.id)
                .create()
            if (memberObj is Fragment) previewAdapter.fragments.add(memberObj)
        }
        mView?.viewPager?.adapter = previewAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because initView reads the injected fields.
        Router.inject(this)
        // Paired with the unregister in onDestroy, so events still arrive while the view is
        // destroyed but the fragment lives.
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            mView = MomentFragmentPreviewWrapperBinding.inflate(inflater, container, false)
            initView()
        }
        // Returns the binding's rootLayout view rather than the binding root.
        return mView?.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    /**
     * Delivered on the main thread. Any FinishPageEvent posted while registered navigates up,
     * whichever page posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event: FinishPageEvent) {
        DefaultNavigator.navigateUp()
    }
}

/*
 * Implements a like button for a moment or a comment: a click flips a local liked flag, updates
 * the icon right away, sends a like or cancel request, and tells the click listener the new flag.
 * Either setView or setCommentView must run before the first click, because they supply the
 * context, page name, callbacks and praiseType that the click handler reads. mPraiseType decides
 * whether a click goes through doPraise and laud for a moment, or doCommentPraise and laudComment
 * for a comment. Each request path holds its own in-flight flag until the call ends. A refused or
 * failed request runs handleFailStatus, which puts the flag and icon back to mCachePraise, the
 * state saved before the click.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics3.AnalysisSdk
import app.env.ToastUtils
import app.ids3.DrawableIds
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import imageload.ImageLoader
import app.kit.isContextAlive
import app.moment.api.MomentApi
import app.moment.callback.FlagListener
import app.moment.api.RequestCallback
import app.util.isNullString
import analytics.IdentityManager
import com.opensource.svgaplayer.SVGAImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.cydanix.svga.SVGAMapBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView
import app.anim.svgapool.SvgaCallback
import app.anim.svgapool.SvgaPool
import tourist.login.TouristLoginHelper
import cyvanex.ConfigManager
import task.TaskRunner
import extrainfo.ExtraInfoHelper
import event.EventBuilder
import recommend.RecommendProvider
import sensorevent.CancelLikeEvent
import sensorevent.LikeEvent
import sensorevent.MomentLikeEvent
import sensor.SensorTracker
import httpcall.ChatLogger
import httpcall.request
import apiservice.ApiService

class MomentNewLaudButton : LinearLayout {
    val TAG = MomentNewLaudButton::class.java.simpleName
    /**
     * Set only by setView or setCommentView; while it is null, laud sends nothing and rolls the
     * click back through handleFailStatus.
     */
    private var mContext: Context? = null
    private var mStatpage: String? = null
    private var mLaudButtonClickChangeListener: FlagListener? = null
    /**
     * Drawable ids for the unliked and liked states; both stay 0 until setView or setCommentView
     * stores the caller's values or the defaults.
     */
    private var mDefaultIcon: Int = 0
    private var mParseIcon: Int = 0
    private var view: View? = null
    /**
     * Passed as the type of the SVGAMapBean built in startSVGA; only setView changes it, and
     * setCommentView leaves the last value in place.
     */
    private var mSrcType: Int = 2
    private var mSvgaView: SVGAImageView? = null
    private var mImageView: ImageView? = null
    private var mCircleView: AvatarCircleView? = null

    //请求结束标识，未结束时不重复发起请求
    private var requestEnd: Boolean = true
    /**
     * Guards comment requests the way requestEnd guards moment requests, so a running moment
     * request does not block a comment request, and the reverse.
     */
    private var laudCommentEnd: Boolean = true

    //作为缓存
    private var mCachePraise: Boolean = false

    //作为标识
    private var mIsDoPraise: Boolean = false
    private var mIsShowCircleView: Boolean? = false
    /**
     * 0 sends clicks to doPraise and laud; any other value, null included, sends them to
     * doCommentPraise and laudComment.
     */
    private var mPraiseType: Int? = 0
    /**
     * Replaced by the server's copy after a successful laud and by doDoublePraise, while
     * mSensorMoment keeps the instance given to setView for tracking.
     */
    private var moment: Moment? = null
    private var comment: MomentComment? = null
    private var mApiRequestCallBack: RequestCallback<Moment>? = null
    private var mApiRequestCommentCallBack: RequestCallback<MomentComment>? = null

    private var mSensorMoment: Moment? = null
    private var mTabId: String? = null

    /**
     * Both constructors run init, so the child views exist before any setter is called.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Inflates the layout into this view, keeps the SVGA, image and circle children, gives the
     * circle a gray 1.5 stroke, and installs the click handler that runs the whole like flow.
     */
    private fun init() {
        view = View.inflate(context, LayoutIds.layout_moment_new_laud_button, this)
        mSvgaView = view?.findViewById(ResourceIds.svga_laud)
        mImageView = view?.findViewById(ResourceIds.iv_laud)
        mCircleView = view?.findViewById(ResourceIds.circle_view_laud)
        mCircleView?.setColor(Color.parseColor("#E2E2E2"))?.setWidth(1.5f)?.refresh()
        //单击事件
        setOnClickListener {
            // When requestCaptchaLogin returns true, the click is only tracked, and the flag, icon
            // and request are left unchanged.
            if (TouristLoginHelper.requestCaptchaLogin("登录后即可点赞评论")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            //作为当前缓存的值
            mCachePraise = mIsDoPraise
            //给mIsDoPraise 重新赋值
            mIsDoPraise = !mIsDoPraise

            // The icon changes before the server answers; if the request is refused or fails,
            // handleFailStatus uses mCachePraise to put the earlier icon back.
            if (mIsDoPraise) {
                if (mPraiseType == 0) {
                    doPraise()
                } else {
                    doCommentPraise()
                }
            } else {
                //取消点赞
                cancelPraise()
            }

            // The request carries the new flag in both directions: a liked moment clicked gives
            // mIsDoPraise false, cancelPraise shows the default icon, and laud sends status
            // cancel.
            if (mPraiseType == 0) {
                laud(mContext, mStatpage, mApiRequestCallBack, mIsDoPraise)
            } else {
                laudComment(mContext, comment, mStatpage, mApiRequestCommentCallBack, mIsDoPraise)
            }
            // The listener hears the new state at once, before the request has finished or been
            // refused.
            mLaudButtonClickChangeListener?.onChanged(mIsDoPraise)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 设置动态状态
     * @param moment 动态内容
     * @param statPage 需要保存的页面
     * @param listener 请求回调
     * @param clickListener 点击监听
     * @param isShowCircle  是否展示小圈
     * @param praiseType   点赞类型
     */
    fun setView(
        context: Context,
        moment: Moment?,
        statPage: String?,
        type: Int = 2,
        listener: RequestCallback<Moment>?,
        clickListener: FlagListener?,
        defaultIcon: Int = DrawableIds.icon_laud_default,
        parseIcon: Int = DrawableIds.icon_laud_selected,
        isShowCircle: Boolean? = false,
        praiseType: Int? = 0,
        tabId: String? = null
    ) {
        // Stores every argument for later clicks; laud reads mContext, mStatpage, moment and the
        // callback from here.
        this.moment = moment
        mContext = context
        mSensorMoment = moment
        mSrcType = type
        mStatpage = statPage
        mApiRequestCallBack = listener
        mLaudButtonClickChangeListener = clickListener
        mDefaultIcon = defaultIcon
        mParseIcon = parseIcon
        mIsShowCircleView = isShowCircle
        mPraiseType = praiseType
        // The click handler flips this flag, so it has to start from the server's is_like; a null
        // moment counts as not liked.
        mIsDoPraise = moment?.is_like ?: false

        mTabId = tabId

        //显示状态
        if (mIsShowCircleView == true) {
            mCircleView?.let { ViewUtils.show(it) }
        } else {
            mCircleView?.let { ViewUtils.hide(it) }
        }

        //设置状态
        if (moment?.is_like == true) {
            setEmojiIcon(mParseIcon)
        } else {
            setEmojiIcon(mDefaultIcon)
        }

        // Only the moment path fills emojiData; setCommentView has no such step.
        initEmojiData(moment)
    }

    /**
     * 设置评论状态
     * @param comment 评论内容
     * @param statPage 需要保存的页面
     * @param listener 请求回调
     * @param clickListener 点击监听
     * @param isShowCircle  是否展示小圈
     * @param praiseType   点赞类型
     */
    fun setCommentView(
        context: Context,
        comment: MomentComment?,
        statPage: String?,
        listener: RequestCallback<MomentComment>?,
        clickListener: FlagListener?,
        defaultIcon: Int = DrawableIds.icon_laud_default,
        parseIcon: Int = DrawableIds.icon_laud_selected,
        isShowCircle: Boolean? = false,
        praiseType: Int? = 1
    ) {
        // Unlike setView, this leaves moment, mSensorMoment, mSrcType and mTabId untouched, so
        // they keep any values from an earlier setView call.
        this.comment = comment
        mContext = context
        mStatpage = statPage
        mApiRequestCommentCallBack = listener
        mLaudButtonClickChangeListener = clickListener
        mDefaultIcon = defaultIcon
        mParseIcon = parseIcon
        mIsShowCircleView = isShowCircle
        mPraiseType = praiseType
        mIsDoPraise = comment?.is_like ?: false

        //显示状态
        if (mIsShowCircleView == true) {
            mCircleView?.let { ViewUtils.show(it) }
        } else {
            mCircleView?.let { ViewUtils.hide(it) }
        }

        //设置状态
        if (comment?.is_like == true) {
            setEmojiIcon(mParseIcon)
        } else {
            setEmojiIcon(mDefaultIcon)
        }

    }

    /**
     * 初始化emoji数据
     */
    private fun initEmojiData(moment: Moment?) {
        // Runs only while emojiData is still null: an empty emoji_url takes the first entry of the
        // shared moment_like_emoji config, otherwise a new bean carrying just that url is stored.
        if (moment?.emojiData == null) {
            if (moment?.emoji_url.isNullOrEmpty()) {
                moment?.let { momentData ->
                    val configuration = ConfigManager.getModuleConfigLive().get()
                    //获取公共配置
                    val resultSvga = configuration?.moment_like_emoji?.get(0)
                    momentData.emojiData = resultSvga
                }
            } else {
                moment?.let { momentData ->
                    val emojiData = MomentLikeEmojiBean()
                    emojiData.apply {
                        url = momentData.emoji_url
                    }
                    momentData.emojiData = emojiData
                }
            }
        }
    }

    /**
     * 设置大小
     */
    fun setButtonSize(width: Int, height: Int) {
        // Both children get the same size, so switching between animation and static icon keeps
        // the button's size; a width or height of 0 or less leaves both unchanged.
        if (width > 0 && height > 0) {
            mSvgaView?.let { image ->
                image.layoutParams.width = width
                image.layoutParams.height = height
            }
            mImageView?.let { image ->
                image.layoutParams.width = width
                image.layoutParams.height = height
            }
        }
    }

    /**
     * 设置小圈是否显示
     * @param isShowCircleView  是否展示小圈
     */
    fun setCircleVisible(isShowCircleView: Boolean) {
        // Changes visibility only; mIsShowCircleView is not updated, so the next setView or
        // setCommentView call sets it again from its own argument.
        if (isShowCircleView) {
            mCircleView?.let { ViewUtils.show(it) }
        } else {
            mCircleView?.let { ViewUtils.hide(it) }
        }
    }

    /**
     * Sends like or cancel for the stored moment and keeps requestEnd false until one of the three
     * outcomes arrives; the recommend context is built only for the four known pages.
     */
    private fun laud(
        context: Context?,
        statPage: String?,
        callback: RequestCallback<Moment>?,
        isLike: Boolean? = false
    ) {
        // Nothing is sent and onStart is not called without a context or a moment, or while an
        // earlier moment request is still marked as running; the click's flag and icon go back.
        if (context == null || moment == null || !requestEnd) {
            handleFailStatus()
            return
        }

        // Set before the call, so a second click or doDoublePraise during the request hits the
        // guard above and is rolled back.
        requestEnd = false

        val status = if (isLike == true) "like" else "cancel"
        callback?.onStart()
        val event = EventBuilder().withRecomId(moment?.recomId)
        val abid = AnalysisSdk.getService(IdentityManager::class.java)?.dataStore?.distinctId
        event.setExtra(ExtraInfoHelper.buildExtra(abid))
        // Each known statPage maps to a page name, for example page_member_detail becomes dt_user;
        // an unknown or null statPage sends a null context.
        val recommendContext = when (statPage) {
            "page_recom_moment" -> {
                event.setPage("blog_recom")
                event.withMemberId(moment?.member?.id)
                event.withExptRecomId(moment?.exptRecomId)
                AnalysisSdk.getService(RecommendProvider::class.java)?.getRecommendContext(event)
            }

            "page_friend_moment" -> {
                event.setPage("blog_friend")
                event.withMemberId(moment?.member?.id)
                event.withExptRecomId(moment?.exptRecomId)
                AnalysisSdk.getService(RecommendProvider::class.java)?.getRecommendContext(event)
            }

            "page_member_detail" -> {
                event.setPage("dt_user")
                event.withMemberId(moment?.member?.id)
                event.withExptRecomId(moment?.exptRecomId)
                AnalysisSdk.getService(RecommendProvider::class.java)?.getRecommendContext(event)
            }

            "page_moment_detail" -> {
                event.setPage("dt_blog")
                event.withMemberId(moment?.member?.id)
                event.withExptRecomId(moment?.exptRecomId)
                AnalysisSdk.getService(RecommendProvider::class.java)?.getRecommendContext(event)
            }
            else -> null
        }
        // Read before the call because on success the moment is replaced by the response, which
        // may come back without these ids.
        val momentRecomId = moment?.recomId
        val momentExptRecomId = moment?.exptRecomId
        val praiseCall = ApiService.getService(MomentApi::class.java)
            .likeMoment(moment!!.moment_id, status, recommendContext)
        praiseCall.request {
            onSuccess { _, response ->
                requestEnd = true
                callback?.onComplete()
                var momentRes = response
                if (moment != null && momentRes != null) {
                    callback?.onSuccess(momentRes)
                }
                // The callback above got the server's copy; from here on it replaces the moment.
                if (momentRes != null) {
                    moment = momentRes
                    // A server copy with empty ids takes the earlier ones, so later requests and
                    // tracking keep the recommend ids.
                    if (TextUtils.isEmpty(momentRes.recomId)) {
                        momentRes.recomId = momentRecomId
                    }
                    if (TextUtils.isEmpty(momentRes.exptRecomId)) {
                        momentRes.exptRecomId = momentExptRecomId
                    }
                    // Tracking follows the server's is_like, not the clicked flag, and both
                    // helpers read mSensorMoment rather than momentRes.
                    handleClickSensor(if (momentRes.is_like) "like" else "unlike")
                    handleLikeOrCancelSensor(momentRes.is_like)
                }

            }
            onError { _, result ->
                requestEnd = true
                callback?.onComplete()
                callback?.onError(result?.error ?: "")
                handleFailStatus()
            }
            // Like onError, this clears the guard and calls onComplete first; the throwable
            // becomes a message through ChatLogger, or an empty string when it is null, before the
            // rollback.
            onFailure { _, throwable ->
                requestEnd = true
                callback?.onComplete()
                callback?.onError(
                    throwable?.let { throwable ->
                        ChatLogger.describe(context, throwable)
                    } ?: ""
                )
                handleFailStatus()
            }
        }

    }

    /**
     * Comment counterpart of laud with its own guard; it sends no recommend context and runs no
     * tracking.
     */
    private fun laudComment(
        context: Context?,
        comment: MomentComment?,
        statPage: String?,
        callback: RequestCallback<MomentComment>?,
        isLike: Boolean
    ) {
        // Returns with no request, no onStart and no rollback when comment is null or another
        // comment request is still running.
        if (comment == null || !laudCommentEnd) {
            return
        }
        // A comment without an id cannot be sent, so the user sees a toast and the click is rolled
        // back.
        if (TextUtils.isEmpty(comment.id)) {
            ToastUtils.showToast("此评论暂无法操作")
            handleFailStatus()
            return
        }
        laudCommentEnd = false
        val status = if (isLike) "like" else "cancel"
        callback?.onStart()
        val praiseCall = ApiService.getService(MomentApi::class.java)
            .likeMomentComment(comment.id, status)
        // On success the stored comment is not replaced; the data only goes to the callback.
        praiseCall.request(true) {
            onSuccess { _, data ->
                laudCommentEnd = true
                callback?.onComplete()
                // Each outcome clears the guard and calls onComplete first; once the context is no
                // longer alive, the rest is skipped, so a closed screen gets no onSuccess, onError
                // or rollback.
                if (!context.isContextAlive()) {
                    return@onSuccess
                }
                if (data != null) {
                    callback?.onSuccess(data)
                }
            }
            onError { _, result ->
                laudCommentEnd = true
                callback?.onComplete()
                if (!context.isContextAlive()) {
                    return@onError
                }
                callback?.onError(result?.error ?: "")
                handleFailStatus()
            }
            onFailure { _, throwable ->
                laudCommentEnd = true
                callback?.onComplete()
                if (!context.isContextAlive()) {
                    return@onFailure
                }
                callback?.onError(
                    throwable?.let { throwable ->
                        ChatLogger.describe(context, throwable)
                    } ?: ""
                )
                handleFailStatus()
            }
        }

    }

    /**
     * Shows the like animation when needShowSvga is true; with the default false, finishAction
     * runs at once and no animation plays.
     */
    private fun startSVGA(
        svgaUrl: String?,
        isClear: Boolean? = false,
        needShowSvga: Boolean = false,
        finishAction: () -> Unit
    ) {
        //不展示svga时直接结束
        if (!needShowSvga) {
            finishAction()
            return
        }
        // The static icon is hidden and the SVGA view is shown and cleared before play, so no
        // frame from an earlier animation stays visible.
        mImageView?.let { ViewUtils.hide(it) }
        mSvgaView?.let { ViewUtils.show(it) }
        mSvgaView?.clear()
        val svgaMapBean = SVGAMapBean().apply {
            this.imageView = mSvgaView
            this.urlPath = svgaUrl
            this.type = mSrcType
        }
        // The bean is preloaded before play, and isClear goes through to the pool; finishAction
        // runs only from onComplete.
        SvgaPool.preload(arrayOf(svgaMapBean), isClear)
        SvgaPool.play(svgaMapBean, object : SvgaCallback {
            override fun onStep(i: Int) {
            }

            override fun onComplete() {
                finishAction.invoke()
            }

            override fun onFail() {
            }
        })

    }

    /**
     * The moment's own svga_url is used when set, otherwise the first shared config entry's;
     * either way the finish action shows mParseIcon.
     */
    private fun doPraise() {
        //设置url
        var emojiUrl = ""
        //动态的svga地址有值就用动态的，否则用公共配置的
        if (moment?.emojiData?.svga_url.isNullString()) {
            val configuration = ConfigManager.getModuleConfigLive().get()
            //获取公共配置
            val resultSvga = configuration?.moment_like_emoji?.get(0)
            emojiUrl = resultSvga?.url ?: ""
            startSVGA(resultSvga?.svga_url) {
                setEmojiIcon(mParseIcon)
            }
        } else {
            //设置url
            emojiUrl = moment?.emojiData?.url ?: ""
            startSVGA(moment?.emojiData?.svga_url) {
                setEmojiIcon(mParseIcon)
            }
        }
    }

    /**
     * Comments always take the animation from the first shared config entry and end on mParseIcon.
     */
    private fun doCommentPraise() {
        mIsDoPraise = true

        val configuration = ConfigManager.getModuleConfigLive().get()
        val resultSvga = configuration?.moment_like_emoji?.get(0)
        val emojiUrl = resultSvga?.url ?: ""

        //给控件赋值
        startSVGA(resultSvga?.svga_url) {
            setEmojiIcon(mParseIcon)
        }
    }

    /**
     * Releases the SVGA pool, shows the unliked drawable and clears the moment's emoji fields, so
     * initEmojiData builds them again on the next setView.
     */
    private fun cancelPraise() {
        SvgaPool.release()
        setEmojiIcon(mDefaultIcon)
        moment?.emojiData = null
        moment?.emoji_url = null
    }

    /**
     * Like-only path: an already liked moment is ignored. Otherwise the moment is stored,
     * mCachePraise is set to false so a failure rolls back to unliked, the config emoji url
     * becomes the icon, and laud sends like. The click listener is not called.
     */
    fun doDoublePraise(moment: Moment?) {
        if (moment?.is_like == true) {
            return
        }
        this.moment = moment
        mCachePraise = false
        mIsDoPraise = true

        val configuration = ConfigManager.getModuleConfigLive().get()
        val resultSvga = configuration?.moment_like_emoji?.get(0)

        val emojiUrl = resultSvga?.url ?: ""

        startSVGA(resultSvga?.svga_url) {
            setEmojiIcon(emojiUrl)
        }

        // Uses mContext and mStatpage from the last setView; with no earlier setView, mContext is
        // null and laud rolls back at once.
        laud(mContext, mStatpage, mApiRequestCallBack, mIsDoPraise)
    }

    /**
     * Loads a remote image into the static view through ImageLoader; doDoublePraise uses this
     * overload, while the click flow uses the drawable one below.
     */
    private fun setEmojiIcon(emojiUrl: String?) {
        mImageView?.let { ViewUtils.show(it) }
        mSvgaView?.let { ViewUtils.hide(it) }
        ImageLoader.loadImage(mImageView, emojiUrl)
    }

    private fun setEmojiIcon(res: Int) {
        mImageView?.setImageResource(res)
        mImageView?.let { ViewUtils.show(it) }
        mSvgaView?.let { ViewUtils.hide(it) }
    }

    /**
     * Tracks LikeEvent or CancelLikeEvent for mSensorMoment; nothing is sent when that moment is
     * null or its sensorType is empty, and the return there leaves the whole method.
     */
    private fun handleLikeOrCancelSensor(isLike: Boolean) {
        mSensorMoment?.let {
            if (it.sensorType.isNullString()) {
                return
            }
            val member = it.member
            if (isLike) {
                val sensorLaudEvent = LikeEvent(
                    it.sensorType,
                    it.moment_id,
                    it.exptRecomId,
                    member?.id,
                    member?.getShadowId(),
                    myTabId = mTabId
                )
                SensorTracker.track(sensorLaudEvent)
            } else {
                val sensorUnLaudEvent = CancelLikeEvent(
                    it.sensorType,
                    it.moment_id,
                    it.exptRecomId,
                    member?.id,
                    member?.getShadowId(),
                    mTabId
                )
                SensorTracker.track(sensorUnLaudEvent)
            }
        }

    }

    /**
     * Tracks one MomentLikeEvent whose page name carries the action, like or unlike; is_real_user
     * counts as true when the member or the flag is missing.
     */
    private fun handleClickSensor(action: String) {
        mSensorMoment?.let {
            if (it.sensorType.isNullString()) {
                return
            }
            val member = it.member
            val sensorEvent = MomentLikeEvent(
                it.sensorType,
                it.moment_id,
                it.exptRecomId,
                member?.id,
                member?.getShadowId(),
                it.isFirstMoment,
                member?.is_real_user ?: true
            )
            sensorEvent.setPageName(action)
            SensorTracker.track(sensorEvent)
        }

    }

    private fun handleFailStatus() {
        // Picks the icon from mCachePraise, the state saved before the click; mIsDoPraise is set
        // back to it.
        mIsDoPraise = mCachePraise
        // The flag is restored at once, while the icon change is posted through TaskRunner; for
        // example, a failed like with mCachePraise false ends with mDefaultIcon shown.
        TaskRunner.postDelayed {
            if (mCachePraise) {
                setEmojiIcon(mParseIcon)
            } else {
                setEmojiIcon(mDefaultIcon)
            }
        }
    }


}

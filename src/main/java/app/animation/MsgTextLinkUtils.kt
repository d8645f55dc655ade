package app.animation

import android.Manifest
import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydanix.ChannelRiskHelper
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.adapter.ThrottledClickableSpan
import app.res.values.AppServices
import app.res.values.ValueIdsQuaternary
import cyvanex.ConfigManager
import analytics.IdentityManager
import app.jump.JumpHelper
import app.badge.UrlRouter
import logging.Logger2
import permission.PermissionManager
import router.Router
import app.analytics3.AnalysisSdk
import app.session2.MemberSession
import app.env.ToastUtils
import event.AnalyticsEvent
import app.util.isNullString

object MsgTextLinkUtils {

    private val TAG = "MsgTextLinkUtils"

    /**
     * Reads the original span's range and flags so the new span covers exactly the same text with
     * the same behaviour; a span not attached to strBuilder reports -1 and no replacement is set,
     * and the original is removed either way so only the new span handles the link.
     */
    fun makeLinkClickable(context: Context?, strBuilder: SpannableStringBuilder, span: URLSpan?) {
        try {
            AppServices.getLogger().i(TAG, "makeLinkClickable :: str:: $strBuilder span url = ${span?.url}")
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val myURLSpan = RoutingUrlSpan(span, context)
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(myURLSpan, start, end, flags)
            }
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any exception while parsing or swapping spans is printed and leaves the view's existing text
     * untouched, because the text is only assigned at the very end.
     */
    fun setTextViewHTML(context: Context?, view: TextView?, htmlStr: String?, isHint: Boolean) {
        try {
            AppServices.getLogger().i(TAG, "setTextViewHTML ::htmlStr：：$htmlStr, html = $htmlStr, isHint = $isHint")
            var html = htmlStr
            if (!TextUtils.isEmpty(html)) {
                val index = html?.let { it.indexOf("http") }
                // put a space in front of a link that doesn't start the text
                if ((index == null || index != -1) && (index == null || index != 0)) {
                    val sub1 = html?.substring(0, index ?: 0)
                    val sub2 = html?.substring(index ?: 0)
                    html = "$sub1 $sub2"
                }
            }
            val sequence = Html.fromHtml(html)
            val strBuilder = SpannableStringBuilder(sequence)
            // All spans are collected into an array before the loop, so adding and removing spans
            // while iterating does not change what gets visited.
            val urls: Array<URLSpan> = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            view?.setOnClickListener(null)
            for (span in urls) {
                AppServices.getLogger().i(TAG, "setTextViewHTML :: span url = ${span?.url}")
                if (isHint) {
                    replaceWithUrlClickSpan(context, strBuilder, span)
                } else {
                    makeLinkClickable(context, strBuilder, span)
                }
            }
            view?.text = strBuilder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the original URLSpan only to read its url when clicked; the context is used for the
     * permission request and for resolving the link colour.
     */
    private class RoutingUrlSpan internal constructor(private val span: URLSpan?, private val context: Context?) : ThrottledClickableSpan(1000) {
        override fun onThrottledClick(widget: View) {
            val url = span?.url
            AppServices.getLogger().i(TAG, "makeLinkClickable :: onNoDoubleClick :: url = $url")
            // The first three cases need an exact string match, so a URL with a query string or
            // trailing slash falls through to later branches, while conversation detail matches by
            // prefix so it can carry query parameters.
            if (!isNullString(url)) {
                when {
                    "/members/me" == url -> {
                        Router.build("/member/edit").navigate()
                    }
                    "/md/open" == url -> {
                        context?.let {
                            // Both record-audio and camera must be granted before the preview
                            // opens; with a null context nothing happens at all.
                            PermissionManager.getInstance().requestPermission(it, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA) {
                                success {
                                    Router.build("/live/video_preview").navigate()
                                }
                                failed {
                                    ToastUtils.show("请开启相机或麦克风权限")
                                }
                            }
                        }
                    }
                    "/member/my_wallet" == url -> {
                        // When the channel risk setting has its wallet switch on, the click is
                        // ignored; a missing setting or wallet lets navigation go ahead.
                        val setting = ChannelRiskHelper.getChannelRiskSetting()
                        val wallet = setting?.wallet
                        if (setting != null && wallet != null && wallet.switch == true) {
                            return
                        }

                        Router.build("/member/my_wallet")
                            .withParam("member_id", MemberSession.getUid())
                            .navigate()
                    }
                    url != null && url.startsWith("/msg/conversation_detail") -> {
                        val uri = Uri.parse(url)
                        // For /msg/conversation_detail?conversation_id=42 this reads "42"; a
                        // missing or empty value shows a toast instead of navigating.
                        val conversationId = uri.getQueryParameter("conversation_id")
                        Logger2.d(TAG, "解析参数conversationId=${conversationId}")
                        if (conversationId.isNullOrEmpty()) {
                            ToastUtils.show("会话id为空")
                        } else {
                            Router.build("/msg/conversation_detail")
                                .withParam("conversation_id", conversationId)
                                .withParam("conversation_sync", true)
                                .navigate()
                        }
                    }
                    else -> {
                        // The trimmed copy is used only to test the scheme; the untrimmed url is
                        // what gets routed, jumped to or loaded.
                        val urlStart = url?.trim()?.toString() // http开头的url
                        if (!(urlStart?.startsWith("http://") == true || urlStart?.startsWith("https://") == true)) {
                            if (url != null && url.startsWith("cydanix://")) {
                                navigateCydaNixProtocol(url)
                            } else {
                                JumpHelper.jump(url)
                            }

                        } else {
                            // routeFamilyPath is called for every http or https link, and the web
                            // view opens afterwards regardless of what it did.
                            UrlRouter.routeFamilyPath(url)
                            Router.build("/webview").withParam("url", url).navigate()
                        }
                    }
                }
            }
        }


        override fun applyPaintStyle(paint: TextPaint) {
            // Draws the link in link_color with an underline; context must be non-null by the time
            // the span is drawn.
            paint.color = ContextCompat.getColor(context!!, ValueIdsQuaternary.link_color)
            paint.isUnderlineText = true
        }
    }

    /**
     * Same span swap as makeLinkClickable, but installs UrlClickSpan, which is the one used for
     * hint text.
     */
    fun replaceWithUrlClickSpan(context: Context?, strBuilder: SpannableStringBuilder, span: URLSpan?) {
        try {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val myURLSpan = UrlClickSpan(span, context)
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(myURLSpan, start, end, flags)
            }
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private class UrlClickSpan(private val span: URLSpan?, private val context: Context?) : ThrottledClickableSpan(1000) {
        override fun onThrottledClick(widget: View) {
            UrlRouter.route(span?.url)
        }

        /**
         * Unlike RoutingUrlSpan it sets no underline, and it skips recolouring when context is
         * null.
         */
        override fun applyPaintStyle(paint: TextPaint) {
            if (context != null && paint != null) {
                paint.color = ContextCompat.getColor(context, ValueIdsQuaternary.link_color)
            }
        }
    }

    private fun navigateCydaNixProtocol(url: String) {
        val uri = Uri.parse(url)
        AppServices.getLogger().i(TAG, "navigatorCydaNixProtocol :: path = ${uri.path}")
        when (uri.path) {
            "/space/cp/main" -> {
                // Requires the current member to have a CP partner; minors flagged is_young get a
                // toast instead of the CP space.
                val focusMember = MemberSession.getStorage().getCurrentMember()
                val cp = focusMember.cp
                val member = cp?.member
                if (member != null) {
                    if (focusMember.is_young == true) {
                        ToastUtils.show("未成年人模式下，该功能禁用")
                        return
                    }
                    Router.build("/space/cp/main")
                        .withParam("member_id", focusMember.id)
                        .withParam("target_id", focusMember.cp?.member?.id)
                        .navigate()
                } else {
                    ToastUtils.show("您还没有CP")
                }
            }
            "/video_live/play_room" -> {
                // A missing roomId leaves room_id null. A non-numeric one drops the link.
                val roomId = uri.getQueryParameter("roomId")?.let { it.toIntOrNull() ?: return }
                // The join screen is opened first; the event is then tracked only if an
                // IdentityManager service exists, with attachment_id added only when roomId is
                // known.
                val routeBuilder = Router.build("/live/join")
                val liveParams = LiveParamsBean()
                liveParams.room_id = roomId
                liveParams.n_type = 1
                liveParams.come_from = "cp_invite"
                liveParams.enter_type = "cp_invite"
                routeBuilder.withParam("live_params", liveParams).navigate()

                AnalysisSdk.getService(IdentityManager::class.java)?.let {
                    val builder = AnalyticsEvent("mutual_click_template")
                    builder.put("\$title", "msg_detail_system")
                    builder.put("\$element_content", "cp_invite")
                    builder.put("mutual_click_is_success", true)
                    builder.put("mutual_object_id", "")
                    builder.apply {
                        if (roomId != null) {
                            put("attachment_id", roomId)
                        }
                    }
                    it.track(builder)
                }
            }
            "/chat/integral/show_rule" -> {
                Router.build("/chat/integral/show_rule").navigate()
            }
            "/member/info" -> {
                val id = uri.getQueryParameter("id")
                Router.build("/member/info").withParam("id", id).navigate()
            }
            "/confession/card/detail" -> {
                val beneId = uri.getQueryParameter("bene_id")
                Router.build("/dranolor/league/goto_confession_detail")
                    .withParam("target", beneId)
                    .navigate()
            }
            "/league/assistant" -> {
                // The assistant counts as enabled unless the config explicitly sets
                // league_assistant_switch to false; a missing config or field counts as on.
                val configuration = ConfigManager.getAppConfig().get() as AppConfiguration?
                val switch = configuration?.tt_ab_switch?.league_assistant_switch ?: true
                if (switch) {
                    // Uses toInt, so a row_id that is present must be numeric or this throws; a
                    // missing one passes null.
                    val rowId = uri.getQueryParameter("row_id")?.toInt()
                    Router.build("/friend/live/league_assistant_review")
                        .withParam("row_id", rowId)
                        .navigate()
                } else {
                    ToastUtils.show("小助手暂未开放")
                }
            }
            else -> {
                JumpHelper.jump(url)
            }
        }
    }
}

/*
 * A LinearLayout card that fetches a garden profile summary for an encrypted user id and shows
 * itself only when the fetch succeeds. load stores the ids, cancels any earlier fetch and launches
 * a new one on the main-thread scope. A successful result goes through update, which fills in the
 * name, level, building count and image; a failed fetch hides the card. A click uses onEnterClick
 * if it is set, and otherwise routes to the garden dialog with the ids that load stored.
 */
package com.cyrerex.member.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.cyrerex.member.common.api.JhGardenProfileSummary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.member.common.databinding.ViewJhGardenProfileCardBinding
import garden.profile.ProfileSummaryApi
import imageload.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import router.Router

/**
 * 花园资料卡入口。
 * 点击默认通过 Router 打开花园 Dialog。
 */
class JhGardenProfileCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewJhGardenProfileCardBinding =
        ViewJhGardenProfileCardBinding.inflate(LayoutInflater.from(context), this)

    private var encryptedUserId: String? = null
    private var memberId: String? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; Main.immediate lets
     * visibility and binding changes run on the UI thread without an extra dispatch when already
     * there.
     */
    private val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadJob: Job? = null

    /** 外部可自定义进入逻辑，默认打开花园 Dialog */
    var onEnterClick: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.layoutContainer.setOnClickListener {
            // A set callback returns Unit, which is non-null, so the dialog route runs only when
            // onEnterClick is null.
            onEnterClick?.invoke() ?: openGardenDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun load(encryptedUserId: String, memberId: String? = null, nickname: String? = null) {
        // An empty id hides the card and returns before the stored ids or the running job are
        // touched.
        if (encryptedUserId.isEmpty()) {
            visibility = GONE
            return
        }
        this.encryptedUserId = encryptedUserId
        this.memberId = memberId
        // Cancelling first stops an older, slower response from overwriting the result of this
        // call.
        loadJob?.cancel()
        loadJob = viewScope.launch {
            // Any thrown error becomes null here, so a failure hides the card instead of crashing.
            val summary = runCatching {
                ProfileSummaryApi.forType().fetchProfileSummary(encryptedUserId)
            }.getOrNull()

            if (summary != null) {
                visibility = VISIBLE
                update(summary, nickname)
            } else {
                visibility = GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadJob?.cancel()
        loadJob = null
    }

    fun setThumbnail(@DrawableRes resId: Int) {
        binding.imageView.setImageResource(resId)
    }

    fun update(data: JhGardenProfileSummary, nickname: String?) {
        binding.nameText.text = formatNameLevel(nickname, data.level)
        // For example, 3 built of 10 total shows "3/10".
        binding.countText.text = "${data.built_building_count}/${data.total_building_count}"
        // An empty url leaves the current image in place, such as one set through setThumbnail.
        if (data.image_url.isNotEmpty()) {
            ImageLoader.load(binding.imageView, data.image_url)
        }
    }

    /**
     * For example, nickname "Ann" and level 5 give "Ann的花园Lv.5"; a null or blank nickname gives
     * "花园 Lv.5".
     */
    private fun formatNameLevel(nickname: String?, level: Int): String =
        if (nickname.isNullOrBlank()) "花园 Lv.$level" else "${nickname}的花园Lv.$level"

    private fun openGardenDialog() {
        // Sends the ids last stored by load, which stay null if load has never stored them.
        Router.build(ROUTE_GARDEN_DIALOG)
            .withString("encrypted_user_id", encryptedUserId)
            .withString("member_id", memberId)
            .navigate()
    }

    private companion object {
        const val ROUTE_GARDEN_GAME = "/cyrerex/garden/game"
        const val ROUTE_GARDEN_DIALOG = "/cyrerex/garden/dialog"
    }
}

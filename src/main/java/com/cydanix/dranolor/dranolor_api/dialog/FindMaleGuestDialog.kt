/*
 * Shows a full-screen dialog listing candidate guests in a three-column grid, with a timed window
 * for greeting all of them at once. Arguments packed by newInstance are read in onCreate, then
 * onCreateView builds the views once and starts a countdown. While the countdown runs, mIsCanSayHi
 * is true and the action button sends one greeting request for every listed guest. When the
 * countdown finishes, the button switches to refresh mode, which fetches a new list and restarts
 * the countdown if that list is not empty. A successful greeting reports the deadline and the
 * value of mFindFemale through onSayHiSuccess, then closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.adapter.FindMaleGuestAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogFindMaleGuestBinding
import com.daltavia.core.common.kotlin_ext.throttleClick
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import cyvanex.ConfigManager
import app.core.DimenUtils
import dranolor.mic.DranoLorMicRepository
import httpcall.enqueueResult
import app.dranolor.api.DranoLorApi
import app.liveroom.LiveRoomTracker
import app.liveroom.LiveScoreHelper
import dranolor.state.DranoLorState
import logging.Logger2
import app.auth.HttpClientManager
import router.Router
import app.session2.MemberSession
import app.util.isNullString
import app.env.ToastUtils
import java.io.Serializable

class FindMaleGuestDialog : BaseDialogFragment() {
    private var mBinding: DialogFindMaleGuestBinding? = null

    private var mMembers: List<Member>? = null
    /**
     * Yesterday's rank; any value of zero or less is shown as not ranked.
     */
    private var rank = -1
    /**
     * -1 means unlimited; any other value is shown as a plain count.
     */
    private var residueTimes = 0
    /**
     * -1 means the part is hidden; see bindRemainCount.
     */
    private var baseTimes = -1
    private var extraTimes = -1
    private var extraTimesDesc: String? = null
    private var mShowScoreGuide = false
    private var mFindGuestScore = 2
    var onSayHiSuccess: ((limitDeadline: Long, sexType: Int) -> Unit)? = null

    private val mRepository = DranoLorMicRepository()
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Set to true each time startCountDown runs and to false when the timer finishes; it chooses
     * between greeting and refreshing on the action button and also controls the score badge.
     */
    private var mIsCanSayHi = true // 是否可以点击【一键打招呼】
    /**
     * Sent with both the fetch and the greeting requests, and selects the female or default label
     * in click tracking.
     */
    private var mFindFemale = 0   // 1：指定搜索女嘉宾
    private var mTotalCountDownTime = 5000L // 倒计时时间

    companion object {
        const val BUNDLE_KEY_MEMBERS = "bundle_key_members"
        const val BUNDLE_KEY_RANK = "bundle_key_rank"
        const val BUNDLE_KEY_RESIDUE_TIMES = "bundle_key_residue_times"
        const val BUNDLE_KEY_BASE_TIMES = "bundle_key_base_times"
        const val BUNDLE_KEY_EXTRA_TIMES = "bundle_key_extra_times"
        const val BUNDLE_KEY_EXTRA_TIMES_DESC = "bundle_key_extra_times_desc"
        const val BUNDLE_KEY_FIND_FEMALE = "bundle_key_find_female"
        const val BUNDLE_KEY_SHOW_SCORE_GUIDE = "bundle_key_show_score_guide"
        const val BUNDLE_KEY_FIND_GUEST_SCORE = "bundle_key_find_guest_score"

        /**
         * @param rank 昨日排名 <= 0 未上榜
         * @param residueTimes 今日剩余次数 -1 无限次
         * @param baseTimes 基础次数
         * @param extraTimes 额外次数
         * @param findFemale 1：指定搜索女嘉宾
         * @param showScoreGuide 是否显示分数标注
         * @param findGuestScore 打招呼显示的分数
         */
        fun newInstance(
            members: List<Member>?,
            rank: Int?,
            residueTimes: Int?,
            baseTimes: Int?,
            extraTimes: Int?,
            extraTimesDesc: String?,
            findFemale: Int,
            showScoreGuide: Boolean,
            findGuestScore: Int,
        ) = FindMaleGuestDialog().apply {
            // A null Int argument is replaced here by its default (-1 for rank, base and extra, 0
            // for remaining), so the sentinel checks in bindRemainCount also cover missing values.
            val bundle = Bundle()
            // The safe cast stores null if the list is not Serializable; the grid then gets a null
            // list.
            bundle.putSerializable(BUNDLE_KEY_MEMBERS, members as? Serializable)
            bundle.putInt(BUNDLE_KEY_RANK, rank ?: -1)
            bundle.putInt(BUNDLE_KEY_RESIDUE_TIMES, residueTimes ?: 0)
            bundle.putInt(BUNDLE_KEY_BASE_TIMES, baseTimes ?: -1)
            bundle.putInt(BUNDLE_KEY_EXTRA_TIMES, extraTimes ?: -1)
            bundle.putString(BUNDLE_KEY_EXTRA_TIMES_DESC, extraTimesDesc)
            bundle.putInt(BUNDLE_KEY_FIND_FEMALE, findFemale)
            bundle.putBoolean(BUNDLE_KEY_SHOW_SCORE_GUIDE, showScoreGuide)
            bundle.putInt(BUNDLE_KEY_FIND_GUEST_SCORE, findGuestScore)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load total countdown time from configuration
        val appConfig = ConfigManager.moduleConfigLive.get()
        // Read before the views exist, because onCreateView passes this value to startCountDown
        // and bindCountdownText.
        mTotalCountDownTime =
            appConfig?.three_live_room_config?.find_guest_ope_countdown_time ?: 5000L

        mMembers = arguments?.getSerializable(BUNDLE_KEY_MEMBERS) as? List<Member>
        rank = arguments?.getInt(BUNDLE_KEY_RANK) ?: -1
        residueTimes = arguments?.getInt(BUNDLE_KEY_RESIDUE_TIMES) ?: 0
        baseTimes = arguments?.getInt(BUNDLE_KEY_BASE_TIMES) ?: 0
        extraTimes = arguments?.getInt(BUNDLE_KEY_EXTRA_TIMES) ?: 0
        extraTimesDesc = arguments?.getString(BUNDLE_KEY_EXTRA_TIMES_DESC)
        mFindFemale = arguments?.getInt(BUNDLE_KEY_FIND_FEMALE) ?: 0
        mShowScoreGuide = arguments?.getBoolean(BUNDLE_KEY_SHOW_SCORE_GUIDE) ?: false
        mFindGuestScore = arguments?.getInt(BUNDLE_KEY_FIND_GUEST_SCORE) ?: 2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)

        // The binding is kept across view re-creation, so setup and the first countdown run only
        // once for each dialog instance.
        if (mBinding == null) {
            mBinding = DialogFindMaleGuestBinding.inflate(inflater, container, false)
            initView()
            initRecyclerView()
            initListeners()
            startCountDown(mTotalCountDownTime, 1000L)
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the timer so that its callbacks cannot touch the views after the fragment is
        // destroyed.
        cancelCountDown()
    }

    /**
     * The window is set to full size with no background and no padding, and touching outside
     * closes the dialog, before the base class starts it.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        fullScreen()
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val rank = rank
        val rankText = if (rank > 0) rank.toString() else "未上榜"
        mBinding?.tvRank?.text = "昨日主播排名：$rankText"
        // Must run after the arguments are read in onCreate, since every text here depends on
        // them.
        bindRemainCount()
        refreshSayHiScoreBadge()
        bindCountdownText(mTotalCountDownTime)
    }

    private fun bindRemainCount() {
        val left = if (residueTimes == -1) {
            "今日剩余次数：不限次数"
        } else {
            "今日剩余次数：${residueTimes}次"
        }
        mBinding?.tvRemainCount?.text = left

        // 没有次数说明或额外说明为空时，不显示说明图标
        val hasExtra = baseTimes >= 0 || extraTimes >= 0
        // The info icon also needs a description, because showExtraTimesDesc does nothing without
        // one.
        mBinding?.ivExtraTimesInfo?.visibility = if (hasExtra && !extraTimesDesc.isNullString()) View.VISIBLE else View.GONE
        if (!hasExtra) {
            mBinding?.tvExtraTimes?.visibility = View.GONE
        } else {
            // 如果有基础次数和额外次数，则显示说明文字内容为【（基础2次+额外14次）】
            // 如果只有基础次数，则显示说明文字内容为【（基础2次）】
            // 如果只有额外次数，则显示说明文字内容为【（额外14次）】
            val sb = StringBuilder()
            sb.append("（")
            if (baseTimes >= 0) {
                sb.append("基础${baseTimes}次")
                if (extraTimes >= 0) {
                    sb.append("+")
                }
            }
            if (extraTimes >= 0) {
                sb.append("额外${extraTimes}次")
            }
            sb.append("）")
            val extraText = sb.toString()
            mBinding?.tvExtraTimes?.visibility = View.VISIBLE
            mBinding?.tvExtraTimes?.text = extraText
        }
    }

    private fun initListeners() {
        mBinding?.btnClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.btnAction?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // After the countdown ends, the same button refreshes the list instead of
                // greeting.
                if (mIsCanSayHi) sayHiToGuests() else refreshData()
            }
        })
        // Set say hi setting button based on permission
        val can_create_room = MemberSession.storage.member.can_create_room
        mBinding?.llSayHiSetting?.visibility = if (can_create_room) View.VISIBLE else View.GONE
        // Add click listener for say hi settings button
        mBinding?.llSayHiSetting?.throttleClick {
            Router.build("/public/live/custom_sayhi_setting").navigate()
        }
        // Add click listener for extra times info button
        mBinding?.ivExtraTimesInfo?.throttleClick {
            showExtraTimesDesc(mBinding?.layoutTimes)
        }
        // Add click listener for extra times text
        mBinding?.tvExtraTimes?.throttleClick {
            showExtraTimesDesc(mBinding?.layoutTimes)
        }
    }

    private fun showExtraTimesDesc(anchorView: View?) {
        // With no description or no anchor, no popup is built.
        if (extraTimesDesc.isNullString() || anchorView == null) {
            return
        }
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.popup_extra_times_desc, null)
        // The popup is 190dp by 93dp; the offsets below reuse these two sizes.
        val popupWindow = PopupWindow(
            contentView,
            DimenUtils.dpToPx(190),
            DimenUtils.dpToPx(93)
        )
        popupWindow.contentView = contentView

        contentView.findViewById<TextView>(R.id.tv_extra_times_desc).text = extraTimesDesc

        // A transparent background with outside touch and focus lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // 显示在 anchorView 的中间
        val anchorWidth = mBinding?.layoutTimes?.width ?: anchorView.width
        // Half the anchor width minus half the popup width centres the popup. For example, with a
        // 300px anchor and 95dp equal to 285px, the offset is 150 - 285 = -135px.
        val xOffset = (anchorWidth / 2) - DimenUtils.dpToPx(95)
        // showAsDropDown places the popup below the anchor; moving it up by its own height puts
        // its bottom edge level with the anchor's bottom edge.
        val yOffset = -DimenUtils.dpToPx(93)
        popupWindow.showAsDropDown(anchorView, xOffset, yOffset)
    }

    @SuppressLint("SetTextI18n")
    private fun initRecyclerView() {
        val adapter =
            context?.let { FindMaleGuestAdapter(it, mMembers as? MutableList<Member>) }
        mBinding?.rvGuests?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.rvGuests?.adapter = adapter
    }

    private fun refreshData() {
        // Only a successful response holding a MemberWrapper changes the view; failures leave the
        // dialog in refresh mode.
        mRepository.fetchMicStatus(mFindFemale) { success, data ->
            if (success) {
                (data as? MemberWrapper)?.let {
                    val adapter = mBinding?.rvGuests?.adapter as? FindMaleGuestAdapter
                    // The fetched items replace the current grid contents, even when the new list
                    // is empty.
                    adapter?.setItems(it.items)
                    if (it.items.isNullOrEmpty()) {
                        ToastUtils.show("稍后再试就可以寻到哦~")
                    } else {
                        // Restarting the countdown sets mIsCanSayHi back to true and shows the
                        // greeting button again.
                        startCountDown(mTotalCountDownTime, 1000L)
                    }
                }
            }
        }
    }

    private fun sayHiToGuests() {
        val adapter = mBinding?.rvGuests?.adapter as? FindMaleGuestAdapter
        val list = adapter?.getItems()
        // Null ids are sent as empty strings, so the request keeps one entry per listed guest.
        val ids = list?.map { it.id ?: "" }
        val member_ids = list?.map { it.member_id ?: "" }

        // With no guests, no request is sent and the countdown keeps running.
        if (!ids.isNullOrEmpty()) {
            HttpClientManager.create(DranoLorApi::class.java).sayHi(ids, mFindFemale)
                .enqueueResult {
                    onSuccess { _, body ->
                        Logger2.log(
                            "FindMaleGuestDialog", "sayHi success, limit_deadline=${body?.limit_deadline}, mFindFemale=$mFindFemale"
                        )
                        // The deadline falls back to 0 when the response body has no value.
                        onSayHiSuccess?.invoke(body?.limit_deadline ?: 0L, mFindFemale)
                        dismissAllowingStateLoss()
                        LiveRoomTracker.trackMutualClick(
                            "AudioTrystTriadic",
                            if (mFindFemale == 1) "one_click_greeting_female" else "one_click_greeting",
                            if (member_ids.isNullOrEmpty()) "" else member_ids.toString(),
                            DranoLorState.currentRoom?.id?.toIntOrNull(),
                            true
                        )

                        ToastUtils.show(LiveScoreHelper.getSayHiToast(body))
                    }
                    // This path also closes the dialog, but records the click as unsuccessful.
                    onResult { _, _ ->
                        dismissAllowingStateLoss()
                        LiveRoomTracker.trackMutualClick(
                            "AudioTrystTriadic",
                            if (mFindFemale == 1) "one_click_greeting_female" else "one_click_greeting",
                            if (member_ids.isNullOrEmpty()) "" else member_ids.toString(),
                            DranoLorState.currentRoom?.id?.toIntOrNull(),
                            false
                        )
                    }

                    // This path records a failed click but leaves the dialog open.
                    onError { _, _ ->
                        LiveRoomTracker.trackMutualClick("AudioTrystTriadic",
                            if (mFindFemale == 1) "one_click_greeting_female" else "one_click_greeting",
                            if (member_ids.isNullOrEmpty()) "" else member_ids.toString(),
                            DranoLorState.currentRoom?.id?.toIntOrNull(),
                            false
                        )
                    }
                }

            // The request is asynchronous, so the timer is stopped before any response arrives;
            // this keeps onFinish from switching the button to refresh mode while the request is
            // pending.
            cancelCountDown()
        }
    }

    private fun refreshSayHiScoreBadge() {
        // The badge needs the helper's guide check, greeting mode and a positive score, so it
        // disappears once the countdown ends.
        val showBadge = LiveScoreHelper.shouldShowGuide(mShowScoreGuide) && mIsCanSayHi && mFindGuestScore > 0
        LiveScoreHelper.showScoreText(
            mBinding?.scoreBadge, showBadge, LiveScoreHelper.formatScore(mFindGuestScore)
        )
    }

    internal fun initBottomBtnUi() {
        if (mIsCanSayHi) {
            mBinding?.tvCountdown?.visibility = View.VISIBLE
            mBinding?.layoutSayHi?.visibility = View.VISIBLE
            mBinding?.layoutRefresh?.visibility = View.GONE
        } else {
            // INVISIBLE rather than GONE keeps the countdown's space in the layout while refresh
            // mode is shown.
            mBinding?.tvCountdown?.visibility = View.INVISIBLE
            mBinding?.layoutSayHi?.visibility = View.GONE
            mBinding?.layoutRefresh?.visibility = View.VISIBLE
        }
        refreshSayHiScoreBadge()
    }

    internal fun bindCountdownText(millis: Long) {
        // Whole seconds are rounded down and negative values are clamped to zero. For example,
        // 4300 ms gives 4 and -200 ms gives 0.
        val seconds = (millis / 1000).coerceAtLeast(0L).toString() + "秒"
        val sb =
            SpannableStringBuilder("操作倒计时：").append(seconds)
        // The first 6 characters are the label prefix, so it gets the first colour and the seconds
        // text gets the second colour.
        sb.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(ForegroundColorSpan(Color.parseColor("#0095FF")), 6, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding?.tvCountdown?.text = sb
    }

    private fun cancelCountDown() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    fun startCountDown(millis: Long, interval: Long) {
        // Any running timer is cancelled first, so that only one timer can update the text or
        // change mIsCanSayHi.
        cancelCountDown()
        bindCountdownText(mTotalCountDownTime)
        mCountDownTimer = object : CountDownTimer(millis, interval) {
            override fun onTick(millisUntilFinished: Long) {
                bindCountdownText(millisUntilFinished)
            }

            override fun onFinish() {
                mIsCanSayHi = false
                initBottomBtnUi()
                // The reference is cleared so that a later cancelCountDown has nothing left to
                // cancel.
                mCountDownTimer = null
            }
        }
        mIsCanSayHi = true
        initBottomBtnUi()
        // The timer starts only after the button is in greeting mode, so the first tick always
        // finds mIsCanSayHi set to true.
        mCountDownTimer?.start()
    }

    private fun fullScreen() {
        val window: Window? = dialog?.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The content is laid out under the status bar, and the dialog draws the bar itself in a
        // transparent colour.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
    }
}

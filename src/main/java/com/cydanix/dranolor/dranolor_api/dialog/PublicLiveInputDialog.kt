/*
 * Runs a bottom-anchored dialog for writing public live-room chat. It supports typed text with
 * @-mention suggestions and highlighting, an emoji panel, album image sending, a reply quote bar,
 * and one per-room draft kept in the companion across instances. newInstance fills the fields, and
 * onCreateView inflates the binding once and runs initView, which wires every control and then
 * opens the keyboard, the emoji panel or the album. A TextWatcher re-highlights @tokens and
 * refreshes suggestions after each edit, while suppressAtWatcher silences it during code-driven
 * edits. Picked mentions are stored as nickname-to-id maps that currentMentions reads back, and
 * keyboard and panel changes report insets to insetCallback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.LiveStringRes
import com.cydanix.dranolor.dranolor_api.adapter.Recipient
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveAtSuggestAdapter
import com.cydanix.dranolor.dranolor_api.bean.ChatMention
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogInputBinding
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import cyvanex.ConfigManager
import app.kit.dpToPx
import app.familymember.FamilyMemberManager
import dranolor.state.DranoLorState
import httpcall.request
import app.keyboard.KeyboardHeightObserver
import logging.Logger2
import app.auth.HttpClientManager
import router.Router
import app.session2.MemberSession
import app.env.ToastUtils
import app.liveroom.PhotoUploader
import app.util.isNullString
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.random.Random
import org.json.JSONObject

/**
 * 公聊输入弹窗：文本输入、@ 选人、表情面板、相册发图、引用条与草稿暂存。
 */
public class PublicLiveInputDialog : BaseDialogFragment() {

    /**
     * retainedDraft lives in the companion, so every instance shares this single slot. Saving from
     * any room overwrites it, and a blank dismiss clears it; restoreDraftIfNeeded only reads it
     * when its roomId matches.
     */
    companion object {
        /** @ 选人相关样式 **/
        private const val AT_ALL_NAME = "所有人"
        private val AT_COLOR = Color.parseColor("#0095FF")
        /**
         * Both heights are in dp and are converted with dpToPx in updateAtListHeight; with these
         * values at most four rows fit before the cap applies.
         */
        private const val AT_ITEM_HEIGHT_DP = 50
        private const val AT_LIST_MAX_HEIGHT_DP = 200

        /** @ 昵称 token 匹配 **/
        private val AT_TOKEN_PATTERN = Pattern.compile("@[^\\s@]+")

        /**
         * 草稿暂存（静态，跨弹窗实例存活）。
         * 仅在未提交时关闭弹窗才写入；发送后清空。
         **/
        private var retainedDraft: RetainedDraft? = null

        /**
         * 草稿快照（按 roomId 区分房间）。
         *
         * @property roomId          草稿所属房间
         * @property text            已输入的正文（含 @token 显示文本）
         * @property mentionUids     @昵称 → uid
         * @property mentionMemberIds @昵称 → member_id
         * @property quoteJson       引用卡片 JSON 字符串（null 表示无引用）
         */
        data class RetainedDraft(
            val roomId: Int,
            val text: String,
            val mentionUids: Map<String, String>,
            val mentionMemberIds: Map<String, Long>,
            val quoteJson: String?
        )

        /**
         * 显式清空暂存草稿。
         **/
        fun clearRetainedDraft() {
            /**
             * Clears the slot whether or not any instance has mRetainDraft set.
             */
            retainedDraft = null
        }

        /**
         * 创建公聊输入实例。
         *
         * @param roomId        房间 id
         * @param atName        预填的 @昵称（不含 @）
         * @param scene         场景；为 1 时隐藏表情与相册入口
         * @param showCallback  弹窗视图创建后回调
         * @param inputCallback 文字发送回调
         * @param preferEmoji   true 表示初次打开就展示表情面板
         * @param preferAlbum   true 表示初次打开就直接拉相册
         * @param imageCallback 图片回调
         * @param insetCallback 底部 inset 回调 (bottomInsetPx, viewHeightPx)
         * @param quote         引用卡片
         * @param atUid         预填 @ 对象的 uid
         * @param atMemberId    预填 @ 对象的 member_id
         * @param retainDraft   是否暂存未提交的草稿
         */
        fun newInstance(
            roomId: Int,
            atName: String?,
            scene: Int? = 0,
            showCallback: (() -> Unit)? = null,
            inputCallback: ((String) -> Unit)? = null,
            preferEmoji: Boolean = false,
            preferAlbum: Boolean = false,
            imageCallback: ((String, String) -> Unit)? = null,
            delegateMediaSend: Boolean = false,
            insetCallback: ((Int, Int) -> Unit)? = null,
            quote: JSONObject? = null,
            atUid: String? = null,
            atMemberId: String? = null,
            retainDraft: Boolean = false
        ): PublicLiveInputDialog {
            // Everything is stored in plain fields rather than in an arguments Bundle, so a
            // fragment the framework rebuilds with the no-arg constructor starts with the
            // defaults. Only callbacks and flags are copied here; no view work happens until
            // onCreateView.
            return PublicLiveInputDialog().apply {
                this.mShowCallback = showCallback
                this.inputCallback = inputCallback
                this.imageCallback = imageCallback
                mRoomId = roomId
                this.mAtName = atName
                this.mAtUid = atUid
                // The member id text is trimmed and parsed: " 42 " becomes 42, while "abc" or null
                // becomes null, and in that case no member_id is recorded when the name is seeded.
                this.mAtMemberId = atMemberId?.trim()?.toLongOrNull()
                this.mQuote = quote
                this.mScene = scene
                this.mPreferEmoji = preferEmoji
                this.mPreferAlbum = preferAlbum
                this.mDelegateMediaSend = delegateMediaSend
                this.insetCallback = insetCallback
                this.mRetainDraft = retainDraft
            }
        }
    }

    internal val TAG: String = "PublicLiveInputDialog"

    /**
     * Created once in onCreateView and never set back to null in this class; nearly every helper
     * returns early while it is null.
     */
    private var mBinding: PublicLiveDialogInputBinding? = null

    /** 弹窗视图创建后回调 **/
    private var mShowCallback: (() -> Unit)? = null

    /** 文字发送回调 **/
    private var inputCallback: ((String) -> Unit)? = null

    /** 图片回调 **/
    internal var imageCallback: ((String, String) -> Unit)? = null

    /** @ 昵称预填（非 null 即本次由 @ 触发弹窗）**/
    private var mAtName: String? = null

    /**
     * 预填 @ 对象的 uid，预填时登记进 [mentionUids]。
     */
    private var mAtUid: String? = null

    /**
     * 预填 @ 对象的 member_id，预填时登记进 [mentionMemberIds]。
     */
    private var mAtMemberId: Long? = null

    /** 宿主的 inset callback (bottomInsetPx, viewHeightPx) **/
    private var insetCallback: ((Int, Int) -> Unit)? = null

    /** 上次推送过去的 bottom inset cache **/
    private var lastInsetPx: Int = -1

    /** 上次推送过去的视图高度 cache **/
    private var lastViewHeightPx: Int = 0

    /** true = 初次打开即展示表情面板；false = 展示键盘（默认）。 **/
    private var mPreferEmoji: Boolean = false

    /** true = 初次打开即直接拉相册。 **/
    private var mPreferAlbum: Boolean = false

    /** 是否把媒体发送委托给调用方。 **/
    internal var mDelegateMediaSend: Boolean = false

    /** 骰子图片 URL。 **/
    internal val diceUrl: String = "https://img.cdn.example/upload/files/202303/2023032317143728829119.webp"

    /** 房间 id **/
    private var mRoomId: Int? = null

    /** 引用卡片 JSON（非 null 展示引用条）**/
    private var mQuote: JSONObject? = null

    /** 表情面板（首次展示时创建）**/
    private var emojiView: UiKitEmojiView? = null

    /**
     * Built in setupAtSuggest; tapping a row calls insertAtMention with that Recipient.
     */
    private var atSuggestAdapter: PublicLiveAtSuggestAdapter? = null

    /** 是否正由代码写入文本（抑制 [TextWatcher] 递归）**/
    private var suppressAtWatcher: Boolean = false

    /** 场景；为 1 时隐藏表情与相册入口 **/
    private var mScene: Int? = 0

    /** 输入框内已选中的 @（昵称 → uid）**/
    private val mentionUids = LinkedHashMap<String, String>()

    /** 输入框内已选中的 @（昵称 → member_id）**/
    private val mentionMemberIds = LinkedHashMap<String, Long>()

    /** 成员列表变更：仅在仍有活跃 @ token 时刷新候选列表 **/
    private val atFamilyMemberListener = FamilyMemberManager.FamilyMemberListener { members ->
        if (!isAdded) return@FamilyMemberListener
        // A member list can arrive at any time, so it is applied only while the text before the
        // cursor still holds an active @ query. Otherwise a late result would pop the list open
        // after the user has moved on.
        val text = mBinding?.inputText?.text ?: return@FamilyMemberListener
        if (findActiveAtQuery(text, mBinding?.inputText?.selectionStart ?: 0) == null) return@FamilyMemberListener
        applyAtSuggest(text, members)
    }

    /** 键盘显隐监听器 **/
    private var keyboardListener: KeyboardHeightObserver? = null

    /** InputMethodManager **/
    private var inputMethodManager: InputMethodManager? = null

    /** 已提交发送（置真后关闭时不写草稿）**/
    private var mSubmitted: Boolean = false

    /** @ 预填是否已处理过（每个弹窗只预填一次）**/
    private var mAtSeeded: Boolean = false

    /** 是否暂存草稿 **/
    private var mRetainDraft: Boolean = false

    /**
     * ADJUST_PAN is set on the host activity's window, not on the dialog, and nothing in this
     * class changes it back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    /**
     * Gives the dialog a transparent window background as it is created and then hands the dialog
     * to onDialogCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                onDialogCreate(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.bind(this)
        // Inflating only when mBinding is null means that if onCreateView runs again, initView,
        // the keyboard observer and mShowCallback are not repeated and the same root view is
        // returned.
        if (mBinding == null) {
            mBinding = PublicLiveDialogInputBinding.inflate(inflater, container, false)
            initView()
            bindKeyboardInsetIfNeeded()
            mShowCallback?.invoke()
        }
        return mBinding?.root
    }

    /**
     * Window attributes are changed before super.onStart: bottom gravity and full width, and a dim
     * of 0 only in a restaurant room. Clearing the background and decor padding lets the layout
     * reach the screen edges.
     */
    override fun onStart() {
        dialog?.window?.apply {
            attributes?.gravity = Gravity.BOTTOM
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 餐厅房不加背景遮罩
            val supportDarkMode = DranoLorState.getCurrentRoom()?.isJhRestaurantRoom() == true
            if (supportDarkMode) {
                attributes?.dimAmount = 0f
            }
            setAttributes(attributes)
            setBackgroundDrawable(null)
            decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    /**
     * Undoes what setup registered: the inset observer through clearInset and the member listener
     * added in setupAtSuggest. The callbacks are dropped after super so that no later push reaches
     * the host.
     */
    override fun onDestroy() {
        clearInset()
        FamilyMemberManager.removeListener(atFamilyMemberListener)
        super.onDestroy()
        inputCallback = null
        insetCallback = null
    }

    /**
     * The draft is saved first, while the binding still holds the typed text. clearInset then
     * tells the host the bottom inset is 0 once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // 未提交时暂存草稿，供下次打开时恢复
        saveDraftIfNeeded()
        clearInset()
        super.onDismiss(dialog)
    }

    /**
     * Order matters here. The quote bar is bound before restoreDraftIfNeeded, so a quote passed in
     * wins over a drafted one. The length filter is set before the draft text is restored, and the
     * TextWatcher is attached only after restore and the first keyboard or panel call.
     */
    private fun initView() {
        bindQuoteBar()
        // @ 候选初始化失败不阻断输入框主路径
        runCatching { setupAtSuggest() }.onFailure { error ->
            Logger2.error(TAG, "initView setupAtSuggest: ${error.message}")
        }

        val configModuleConfig = ConfigManager.getModuleConfigLive()
        // The limit comes from live config with a default of 100 and is raised to at least 100: a
        // config of 50 gives 100, and 300 stays 300.
        var maxLength: Int = configModuleConfig.get()?.getLive_input_max_length() ?: 100
        // 输入长度下限 100
        maxLength = maxLength.coerceAtLeast(100)
        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mBinding?.inputText?.filters = filterArray

        // 恢复同房间未提交的草稿
        restoreDraftIfNeeded()

        // In album mode neither the keyboard nor the emoji panel is opened; the when block at the
        // end of initView decides instead.
        if (!mPreferAlbum) {
            if (mPreferEmoji) {
                showEmoji()
            } else {
                showKeyboard()
            }
        }
        // Runs after every edit, but not while code has set suppressAtWatcher. The cursor is
        // captured before re-highlighting and put back after, clamped to the text length.
        // Suggestions are refreshed only once the flag is cleared again.
        mBinding?.inputText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (suppressAtWatcher || editable == null) return
                // 先高亮，再处理 @ 联想
                val binding = mBinding
                val inputText = binding?.inputText
                val cursor = inputText?.selectionStart ?: editable.length
                suppressAtWatcher = true
                try {
                    highlightAtSpans(editable)
                } finally {
                    suppressAtWatcher = false
                }
                // 高亮后把光标放回原位置
                inputText?.setSelection(cursor.coerceIn(0, editable.length))
                refreshAtSuggest(editable)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
        // Only the IME send action is consumed (true); other actions return false and keep their
        // default handling. On send, the dialog is marked submitted before dismissing, because
        // onDismiss would otherwise save the sent text as a draft.
        mBinding?.inputText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = mBinding?.inputText?.text.toString()
                if (isNullString(content)) {
                    ToastUtils.show("输入内容不能为空")
                } else {
                    hideAtSuggest()
                    markSubmittedAndClearDraft()
                    inputCallback?.invoke(content)
                    dismissAllowingStateLoss()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // Follows the same send path as the IME action, except that the dialog is dismissed only
        // while fragmentManager is non-null.
        mBinding?.sendButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val content = mBinding?.inputText?.text.toString()
                if (isNullString(content)) {
                    ToastUtils.show("输入内容不能为空")
                } else {
                    hideAtSuggest()
                    markSubmittedAndClearDraft()
                    inputCallback?.invoke(content)
                    if (fragmentManager != null) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        })
        // 相册发图入口：场景 1 隐藏，且需开关允许
        mBinding?.emojiIcon?.isVisible = mScene != 1 && getEnableShowAlbumSend()
        mBinding?.emojiIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hideAtSuggest()
                openAlbumPicker()
            }
        })
        // 表情面板入口：场景 1 隐藏
        mBinding?.sendIcon?.isVisible = (mScene != 1)
        // Gaining focus always calls showKeyboard, so tapping the input while the emoji panel is
        // open hides the panel again.
        mBinding?.inputText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showKeyboard()
            }
        }
        // The view bound as sendIcon opens the emoji panel; any open suggestion list is hidden
        // first.
        mBinding?.sendIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hideAtSuggest()
                showEmoji()
            }
        })

        // preferAlbum 且允许发图 → 直接打开相册；不允许则提示并关闭
        when {
            // The picker is posted to the root view so it opens after initView has finished. If
            // album sending is off, the dialog closes straight away with a toast, because in this
            // mode it has nothing else to show.
            mPreferAlbum && getEnableShowAlbumSend() ->
                mBinding?.root?.post { openAlbumPicker() }
            mPreferAlbum && !getEnableShowAlbumSend() -> {
                ToastUtils.show("相册发图暂未开放")
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 打开相册（单选）；选中后上传图片。
     * mPreferAlbum 模式下未选图则关闭弹窗。
     */
    private fun openAlbumPicker() {
        // The switch is checked again here because the current room can change after the icon was
        // shown. The picker allows one item and auto-compresses and converts it. An empty result
        // closes the dialog silently in album mode and otherwise shows a toast. A null path also
        // shows a toast and closes only in album mode. A valid file goes to PhotoUploader, and the
        // result continues in ImageSelectCallback, which holds this dialog.
        if (!getEnableShowAlbumSend()) return
        PickerDelegateFragment.Builder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { result ->
                if (result.isNullOrEmpty()) {
                    if (mPreferAlbum) dismissAllowingStateLoss() else ToastUtils.show(getString(LiveStringRes.PICK_FAILED))
                    return@setListener
                }
                val path = result[0].path
                val file = runCatching { path?.let { File(it) } }.getOrNull()
                if (file == null) {
                    ToastUtils.show(getString(LiveStringRes.PICK_FAILED))
                    if (mPreferAlbum) dismissAllowingStateLoss()
                    return@setListener
                }
                PhotoUploader.uploadFile(
                    file,
                    ImageSelectCallback(this@PublicLiveInputDialog)
                )
            }.attachTo(this, DranolorApiConstants.PICKER_REQUEST_CODE)
    }

    /**
     * 相册发图开关：isJhMiningRoom 房间不允许；否则读取配置 ab_live_album_switch.is_switch，缺省 true。
     */
    private fun getEnableShowAlbumSend(): Boolean {
        // A mining room always disables album sending. Otherwise the value is read from the nested
        // config flag, and a missing config or switch counts as enabled.
        return if (DranoLorState.getCurrentRoom()?.isJhMiningRoom() == true) {
            false
        } else {
            ConfigManager.getModuleConfigLive().get()?.getTt_ab_switch()?.ab_live_album_switch?.is_switch ?: true
        }
    }

    /**
     * 监听键盘显隐，按表情面板是否可见推送 inset。
     */
    private fun bindKeyboardInsetIfNeeded() {
        // Observes the keyboard only when the host passed an insetCallback. Any previous observer
        // is detached before a new one is attached, so at most one is held in keyboardListener.
        if (insetCallback == null) return
        activity?.let { act ->
            keyboardListener?.detachListener()
            val listener = KeyboardHeightObserver(act)
            listener.attachListener(object : KeyboardHeightObserver.KeyboardListener {
                override fun onKeyboardHidden(previousHeightDiffPx: Int) {
                    if (!isAdded) return
                    // 表情面板可见时按面板位置推送，否则复位
                    if (mBinding?.toolbarRow?.isVisible == true) {
                        pushOverlayInset()
                    } else {
                        pushInset(0, lastViewHeightPx)
                    }
                }

                override fun onKeyboardShown(heightPx: Int) {
                    if (!isAdded) return
                    pushOverlayInset()
                }
            })
            keyboardListener = listener
        }
    }

    /**
     * 推送 bottom inset / view height 给 callback（与上次相同则不推送）。
     *
     * @param bottomInsetPx 底部 inset，负数按 0 处理
     * @param viewHeightPx  视图高度，非正数时沿用上次的高度
     */
    private fun pushInset(bottomInsetPx: Int, viewHeightPx: Int) {
        // Negative values become 0. A call is dropped only when both the inset and the height
        // match the cache; lastInsetPx starts at -1, so the first call always goes through. A
        // non-positive height never matches a cached positive one. For example, after (120, 1800),
        // a call of (120, 0) still invokes the callback, with (120, 1800), because the cached
        // height is kept.
        val safeInset = bottomInsetPx.coerceAtLeast(0)
        val safeView = viewHeightPx.coerceAtLeast(0)
        if (safeInset == lastInsetPx && (safeView == lastViewHeightPx)) return
        lastInsetPx = safeInset
        if (safeView > 0) lastViewHeightPx = safeView
        insetCallback?.invoke(safeInset, if (safeView > 0) safeView else lastViewHeightPx)
    }

    /**
     * 按锚点视图与弹窗在屏幕上的位置计算 inset 并推送：
     * bottomInset = anchorTop + anchorHeight - dialogTop
     * 锚点尚未布局时 50ms 后重试。
     */
    private fun pushOverlayInset() {
        // The inset is how far the anchor's bottom edge lies below the dialog's top. For example,
        // an anchor at top 0 with height 2000 and a dialog top at 1400 gives 600. The anchor is
        // the content view found by id, or else the decor view.
        val binding = mBinding ?: return
        val dlg = binding.root
        val runnable = object : Runnable {
            override fun run() {
                if (!isAdded || insetCallback == null) return
                val anchor = activity?.findViewById<View>(DranolorApiConstants.CONTENT_VIEW_ID)
                    ?: activity?.window?.decorView
                    ?: return
                // An anchor with no height has not been laid out yet, so the run is posted again
                // every 50ms. It stops once the fragment is detached or insetCallback is null.
                if (anchor.height <= 0) {
                    dlg.postDelayed(this, 50L)
                    return
                }
                val aAnchor = IntArray(2)
                anchor.getLocationOnScreen(aAnchor)
                val aDlg = IntArray(2)
                dlg.getLocationOnScreen(aDlg)
                val contentH = anchor.height
                val bottomInset = (aAnchor[1] + contentH - aDlg[1]).coerceAtLeast(0)
                Logger2.debug(TAG, "overlayInset anchorTop=${aAnchor[1]} viewH=$contentH dlgTop=${aDlg[1]} inset=$bottomInset")
                pushInset(bottomInset, contentH)
            }
        }
        // 立即计算一次，80ms 后再校正一次
        dlg.post(runnable)
        dlg.postDelayed(runnable, 80L)
    }

    /**
     * Since onDismiss and onDestroy both call this, the check on 0 lets only the first call notify
     * the host. Every call detaches and drops the keyboard observer. The initial -1 also counts as
     * not cleared, so a dialog that never pushed still reports (0, height) once.
     */
    private fun clearInset() {
        if (lastInsetPx == 0) {
            keyboardListener?.detachListener()
            keyboardListener = null
            return
        }
        lastInsetPx = 0
        insetCallback?.invoke(0, lastViewHeightPx)
        keyboardListener?.detachListener()
        keyboardListener = null
    }

    /** 收起表情面板，延迟 100ms 弹出键盘并预填 @ **/
    private fun showKeyboard() {
        // The panel is hidden and the send button shown at once; focus and the soft keyboard
        // follow 100ms later. The binding is read again inside the delayed block, because it may
        // be gone by then.
        val binding = mBinding ?: return
        binding.toolbarRow.isVisible = false
        binding.sendButton.isVisible = true
        binding.inputText.postDelayed({
            val b = mBinding ?: return@postDelayed
            b.inputText.isFocusable = true
            b.inputText.isFocusableInTouchMode = true
            b.inputText.requestFocus()
            inputMethodManager?.showSoftInput(b.inputText, 0)
            seedAtIfNeeded()
        }, 100)
    }

    /**
     * 引用条显隐与内容赋值。
     */
    private fun bindQuoteBar() {
        // optString gives an empty string for a missing key, which takeIf turns into null. The bar
        // appears when either the sender or the preview is present.
        val quote = mQuote

        val senderNickname = quote?.optString("sender_nickname")?.takeIf { it.isNotBlank() }
        val rawPreview = quote?.optString("preview")?.takeIf { it.isNotBlank() }

        val hasSender = !senderNickname.isNullOrBlank()
        val hasPreview = !rawPreview.isNullOrBlank()

        // 含 sender_nickname / preview 任一即展示引用条
        if (quote == null || (!hasSender && !hasPreview)) {
            mBinding?.footerLayout?.isVisible = false
            return
        }

        // 显示"回复 [发送人]：[消息内容]"，关闭按钮 → clearQuoteBar
        val sender = senderNickname.orEmpty()
        // meta_type is compared in lower case and replaces the preview. For example, sender "A"
        // with meta_type "GIF" shows "回复 A：[表情]", and "image" or "dice" shows "[图片]" whatever the
        // preview holds.
        val previewText = when (quote.optString("meta_type").orEmpty().lowercase()) {
            "image", "dice" -> "[图片]"
            "gif" -> "[表情]"
            else -> rawPreview.orEmpty()
        }

        mBinding?.hintText?.text = "回复 $sender：$previewText"
        mBinding?.footerLayout?.isVisible = true
        mBinding?.closeIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clearQuoteBar()
            }
        })
    }

    /**
     * With mQuote null, activeQuote returns null and a later draft is saved without a quote.
     */
    private fun clearQuoteBar() {
        mQuote = null
        mBinding?.footerLayout?.isVisible = false
    }

    /** 收起键盘 → 延迟 100ms 展示表情面板（首次创建 UiKitEmojiView）。 **/
    private fun showEmoji() {
        // The keyboard is hidden and the send button removed at once; the panel appears after a
        // 100ms wait. The UiKitEmojiView is created and added to toolbarRow only on the first show
        // and reused after that. The inset is then measured, because the visible panel now covers
        // the screen.
        val ctx = context ?: return
        hideAtSuggest()
        val binding = mBinding ?: return
        binding.inputText.clearFocus()
        inputMethodManager?.hideSoftInputFromWindow(binding.sendIcon.windowToken, 0)
        binding.sendButton.isVisible = false
        // 等键盘收起后再展示面板
        binding.inputText.postDelayed({
            binding.toolbarRow.isVisible = true
            seedAtIfNeeded()
            if (emojiView == null) {
                emojiView = UiKitEmojiView(ctx, false, UiKitEmojiView.Scene.PUBLIC_LIVE, diceUrl).also {
                    binding.toolbarRow.addView(it)
                }
                emojiView?.setListener(EmojiGifClickListener(this@PublicLiveInputDialog))
            }
            pushOverlayInset()
        }, 100)
    }

    /**
     * 初始化 @ 候选列表，注册成员监听并拉取当前房间成员。
     */
    private fun setupAtSuggest() {
        // Any error is logged rather than thrown, so the input keeps working without suggestions.
        // The list returned by getRoomMembers is not used here; rows are built later in
        // refreshAtSuggest or by atFamilyMemberListener. The listener is registered before the
        // request is made.
        try {
            val binding = mBinding ?: return
            val recycler = binding.messageList ?: return
            atSuggestAdapter = PublicLiveAtSuggestAdapter { item -> insertAtMention(item) }
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = atSuggestAdapter
            // 关闭 item 动画
            recycler.itemAnimator = null
            FamilyMemberManager.addListener(atFamilyMemberListener)
            FamilyMemberManager.getRoomMembers(resolveAtRoomId())
        } catch (e: Throwable) {
            Logger2.error(TAG, "setupAtSuggest fail: ${e.message}")
        }
    }

    /**
     * 文本变化后刷新 @ 候选：表情面板可见或没有活跃 @ token 时隐藏。
     */
    private fun refreshAtSuggest(editable: Editable) {
        // The emoji panel and the suggestion list are never shown together; with no active @ query
        // the list is hidden. Otherwise the current member list is taken from FamilyMemberManager,
        // and an empty list hides it.
        if (mBinding?.toolbarRow?.isVisible == true) {
            hideAtSuggest()
            return
        }
        val inputText = mBinding?.inputText ?: return
        if (findActiveAtQuery(editable, inputText.selectionStart) == null) {
            hideAtSuggest()
            return
        }
        applyAtSuggest(editable, FamilyMemberManager.getRoomMembers(resolveAtRoomId()))
    }

    /**
     * 拼 @ 候选列表 + 控制显隐。
     * 排除自己与无昵称成员；@ 后的查询为空时显示全部，否则按昵称包含（忽略大小写）过滤。
     */
    private fun applyAtSuggest(editable: Editable, list: List<Member>) {
        // 表情面板可见时不展示 @ 候选
        if (mBinding?.toolbarRow?.isVisible == true) {
            hideAtSuggest()
            return
        }
        // Rows are built only for a query found at the cursor. For example, the query "an" keeps
        // "Anna" but drops "Bob", the user's own uid and blank nicknames. An empty query keeps
        // every named member.
        val cursor = mBinding?.inputText?.selectionStart ?: return
        val query = findActiveAtQuery(editable, cursor) ?: run {
            hideAtSuggest()
            return
        }
        if (list.isEmpty()) {
            hideAtSuggest()
            return
        }
        val myUid: String = MemberSession.getUid().orEmpty()
        val members = list.filter {
            it.id != myUid && !it.nickname.isNullOrBlank() &&
                (query.isEmpty() || it.nickname!!.contains(query, ignoreCase = true))
        }
        val items = ArrayList<Recipient>()
        // @所有人 仅对有权限的成员可见
        if (canAtAll() && (query.isEmpty() || AT_ALL_NAME.contains(query, ignoreCase = true))) {
            items.add(Recipient.AllRecipient(list.size))
        }
        items.addAll(members.map { Recipient.MemberRecipient(it) })
        if (items.isEmpty()) {
            hideAtSuggest()
            return
        }
        // The container bound as inputRow is what shows the suggestion list; hideAtSuggest hides
        // that same view.
        atSuggestAdapter?.setItems(items)
        updateAtListHeight(items.size)
        mBinding?.inputRow?.isVisible = true
    }

    private fun hideAtSuggest() {
        mBinding?.inputRow?.isVisible = false
    }

    /**
     * @ 列表可见高度：每条 [AT_ITEM_HEIGHT_DP]，封顶 [AT_LIST_MAX_HEIGHT_DP]。
     */
    private fun updateAtListHeight(itemCount: Int) {
        val binding = mBinding ?: return
        val recycler = binding.messageList ?: return
        // For example, 3 rows give 150dp, and 6 rows would give 300dp but are capped at 200dp, so
        // the list scrolls. Layout params are reassigned only when the height changes, to avoid a
        // needless relayout.
        val maxPx = AT_LIST_MAX_HEIGHT_DP.dpToPx()
        val itemPx = AT_ITEM_HEIGHT_DP.dpToPx()
        val want = (itemCount * itemPx).coerceAtMost(maxPx)
        val lp = recycler.layoutParams
        if (lp.height != want) {
            lp.height = want
            recycler.layoutParams = lp
        }
    }

    /**
     * 取光标前最近一个 @ 之后的查询文本；@ 前为邮箱本地部分字符或查询中含空白时返回 null。
     */
    private fun findActiveAtQuery(s: CharSequence, cursor: Int): String? {
        // Only the last '@' before the cursor counts, and the cursor must lie inside the text. For
        // example, "hi @Al" with the cursor at 6 gives "Al", "mail@x" gives null, "你@张" gives "张"
        // because '你' is not ASCII, and "@Al ice" at the end gives null.
        if (cursor <= 0 || cursor > s.length) return null
        val prefix = s.subSequence(0, cursor)
        val atPos = prefix.lastIndexOf('@')
        if (atPos < 0) return null
        // 排除邮箱：@ 前为邮箱本地部分字符
        if (atPos > 0 && isEmailLocalPartChar(prefix[atPos - 1])) return null
        val query = prefix.subSequence(atPos + 1, prefix.length).toString()
        if (query.any { it.isWhitespace() }) return null
        return query
    }

    /** 邮箱本地部分字符：ASCII 字母/数字/_/. **/
    private fun isEmailLocalPartChar(c: Char): Boolean =
        c.code < 0x80 && (c.isLetterOrDigit() || c == '_' || c == '.')

    /**
     * 点选候选 → 把进行中的 @token 替换为「@昵称 + 空格」，并记入 mentionUids / mentionMemberIds。
     */
    private fun insertAtMention(item: Recipient) {
        // Replaces everything from the last '@' up to the cursor with "@nickname " and puts the
        // cursor after the space. For example, "hi @Al" becomes "hi @Alice " with the cursor at
        // 10.
        val editable = mBinding?.inputText?.text ?: return
        val cursor = mBinding?.inputText?.selectionStart ?: return
        val safeCursor = cursor.coerceIn(0, editable.length)
        val before = editable.subSequence(0, safeCursor)
        val atPos = before.lastIndexOf('@')
        if (atPos < 0) return
        val nickname = item.getDisplayName()
        if (nickname.isBlank()) return
        // Mappings are keyed by display name, so picking a second member with the same nickname
        // overwrites the first. An all-members pick records no ids. A blank uid or a member_id
        // that is not numeric is skipped.
        if (item is Recipient.MemberRecipient) {
            item.member.let { member ->
                val memberUid = member.id
                if (!memberUid.isNullOrBlank()) {
                    mentionUids[nickname] = memberUid
                }
                val rawMemberId = member.member_id
                (rawMemberId?.trim()?.toLongOrNull())?.let {
                    mentionMemberIds[nickname] = it
                }
            }
        }
        val replacement = "@$nickname "
        // The replace would re-enter afterTextChanged; the flag makes the watcher return early, so
        // the list is hidden here instead.
        suppressAtWatcher = true
        try {
            editable.replace(atPos, safeCursor, replacement)
            highlightAtSpans(editable)
            mBinding?.inputText?.setSelection(atPos + replacement.length)
        } finally {
            suppressAtWatcher = false
        }
        hideAtSuggest()
    }

    /**
     * 清掉旧的 @ 高亮，再给后面是空白或文本末尾的 @昵称 加高亮。
     */
    private fun highlightAtSpans(editable: Editable) {
        // 清旧 span
        editable.getSpans(0, editable.length, AtColorSpan::class.java).forEach {
            editable.removeSpan(it)
        }
        // A token is '@' followed by characters that are neither whitespace nor '@', and it is
        // colored only when whitespace or the end of text follows. In "@Bob@x", "@Bob" stays plain
        // and "@x" is colored. The check is purely textual and does not look at the mention maps.
        val matcher = AT_TOKEN_PATTERN.matcher(editable)
        while (matcher.find()) {
            val s = matcher.start()
            val e = matcher.end()
            if (e >= editable.length || editable[e].isWhitespace()) {
                editable.setSpan(
                    AtColorSpan(AT_COLOR),
                    s,
                    e,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /** @ 高亮 span 标记类，方便后续遍历清理 **/
    class AtColorSpan(color: Int) : ForegroundColorSpan(color)

    /**
     * 当前用户在当前房间的 family_role 为 4 或 6 时可 @所有人。
     */
    private fun canAtAll(): Boolean {
        /**
         * A missing room or member, or any role other than 4 or 6, gives false.
         */
        val role = DranoLorState.getCurrentRoom()?.let { room ->
            room.getMemberById(MemberSession.getUid())?.family_role
        }
        return role == 4 || role == 6
    }

    /** 候选列表用的房间 id：优先 mRoomId，回退当前房间 **/
    private fun resolveAtRoomId(): String? = (mRoomId?.toString()) ?: DranoLorState.getCurrentRoom()?.id

    // region 草稿暂存

    /** 标记已提交并清草稿 **/
    private fun markSubmittedAndClearDraft() {
        // mSubmitted stops onDismiss from saving. The shared draft is cleared only when this
        // instance keeps drafts, so a non-retaining dialog leaves another dialog's draft alone.
        mSubmitted = true
        if (mRetainDraft) retainedDraft = null
    }

    /**
     * 恢复同房间未提交的草稿：输入框为空时恢复正文与 @ 映射；未传入引用时恢复草稿中的引用。
     */
    private fun restoreDraftIfNeeded() {
        // Restores only a draft saved for the same room. The text and mention maps come back only
        // into an empty input, and the maps are replaced rather than merged. The quote comes back
        // only when none was passed in; a draft quote that fails to parse is logged and ignored.
        if (!mRetainDraft) return
        val roomId = mRoomId ?: return
        val draft = retainedDraft ?: return
        if (draft.roomId != roomId) return

        suppressAtWatcher = true
        try {
            val hasInput = !(mBinding?.inputText?.text.isNullOrEmpty())
            if (!hasInput && draft.text.isNotEmpty()) {
                mBinding?.inputText?.setText(draft.text)
                mentionUids.clear()
                mentionUids.putAll(draft.mentionUids)
                mentionMemberIds.clear()
                mentionMemberIds.putAll(draft.mentionMemberIds)
                // 恢复 @ 高亮与光标
                mBinding?.inputText?.text?.let { highlightAtSpans(it) }
                mBinding?.inputText?.setSelection(draft.text.length)
            }
            if (mQuote == null && !draft.quoteJson.isNullOrBlank()) {
                runCatching {
                    mQuote = JSONObject(draft.quoteJson)
                    bindQuoteBar()
                }.onFailure { Logger2.error(TAG, "restoreDraft quote: ${it.message}") }
            }
        } finally {
            suppressAtWatcher = false
        }
    }

    /**
     * 未提交时写入草稿快照（正文/@ 映射/引用）；正文与引用都为空时清空草稿。
     */
    private fun saveDraftIfNeeded() {
        // Does nothing once submitted or when drafts are off. The mention maps are copied with
        // toMap, so later edits to the live maps do not change the snapshot.
        if (!mRetainDraft || mSubmitted) return
        val roomId = mRoomId ?: return
        val text = mBinding?.inputText?.text?.toString().orEmpty()
        val quoteJson = mQuote?.toString()
        if (text.isBlank() && (quoteJson.isNullOrBlank())) {
            retainedDraft = null
            return
        }
        retainedDraft = RetainedDraft(
            roomId = roomId,
            text = text,
            mentionUids = mentionUids.toMap(),
            mentionMemberIds = mentionMemberIds.toMap(),
            quoteJson = quoteJson
        )
    }

    // endregion

    /**
     * 预填 @：有 mAtName 时追加 @昵称 并登记 uid / member_id；
     * 否则在输入框为空时用引用发送人昵称预填。光标移到末尾。
     */
    private fun seedAtIfNeeded() {
        // The name comes from mAtName, or else from the quote sender. A sender name is seeded only
        // into an empty input and records no uid or member_id, and it is seeded again on each
        // switch while the input stays empty.
        val name = mAtName ?: mQuote?.optString("sender_nickname")?.takeIf { it.isNotBlank() } ?: return
        val existed = mBinding?.inputText?.text?.toString().orEmpty()
        if (mAtName == null && existed.isNotEmpty()) return
        // Seeding runs on every keyboard and emoji switch, so the @ name is seeded only once per
        // dialog, and not at all when the text already begins with the token.
        if (mAtName != null && mAtSeeded) return
        // The flag is set before the prefix check, so a skipped seed still counts as done.
        if (mAtName != null) mAtSeeded = true
        if (mAtName != null && existed.startsWith("@$name")) return
        if (mAtName != null) {
            if (!mAtUid.isNullOrBlank()) {
                mentionUids[name] = mAtUid!!
            }
            mAtMemberId?.let {
                mentionMemberIds[name] = it
            }
        }
        // Existing text keeps its leading content but loses trailing whitespace, and one space
        // separates it from the token. For example, "hello  " with name "Bo" becomes "hello @Bo ".
        val seeded = buildString {
            if (existed.isNotEmpty()) append(existed.trimEnd()).append(" ")
            append("@").append(name).append(" ")
        }
        suppressAtWatcher = true
        try {
            mBinding?.inputText?.setText(seeded)
            mBinding?.inputText?.text?.let { highlightAtSpans(it) }
            // 光标移到末尾
            mBinding?.inputText?.setSelection(seeded.length)
        } finally {
            suppressAtWatcher = false
        }
    }

    // region 骰子 / 表情 / 图片消息发送

    /** 发送骰子消息：meta_type=dice，content 为 1..6 的随机点数。 **/
    internal fun sendDiceMessage() {
        // nextInt excludes its upper bound, so the result lies in 1..6. On success the dialog
        // closes only if the fragment is still added; any failure or error shows a toast and keeps
        // it open.
        val randomNum = Random.nextInt(1, 7)
        val service = HttpClientManager.getService(DranoLorApi::class.java)
        val chatBean = PublicLiveChatMsgBean().apply {
            room_id = mRoomId
            meta_type = "dice"
            meta = Meta().apply { content = randomNum.toString() }
        }
        service.sendChatMsg(chatBean).request {
            onSuccess { if (isAdded) dismissAllowingStateLoss() }
            onFailure { ToastUtils.show("发送失败") }
            onError { ToastUtils.show("发送失败") }
        }
    }

    /** RANDOM_EMOTION 消息 body。 **/
    private fun generateBodyJson(exprType: Int, exprResult: Int, exprUrl: String?): String {
        val uid = MemberSession.getUid()
        val member = MemberSession.getStorage().currentMember()
        // The body is built as literal JSON text. member_id is written unquoted, so a null member
        // gives a JSON null, and the other values are placed between quotes as they are.
        val literal = "{\n" +
            "  \"msgType\": \"RANDOM_EMOTION\",\n" +
            "  \"member\": {\n" +
            "    \"id\": \"$uid\",\n" +
            "    \"member_id\": ${member?.member_id}\n" +
            "  },\n" +
            "  \"random_expression\": {\n" +
            "    \"expression_type\": $exprType,\n" +
            "    \"expression_result\": $exprResult,\n" +
            "    \"expression_url\": \"$exprUrl\"\n" +
            "  }\n" +
            "}"
        return literal
    }

    /** 发图片消息（meta_type=image） **/
    internal fun sendImageMessage(url: String?) {
        // A url rejected by isNullString sends nothing and leaves the dialog open; otherwise the
        // close and toast pattern matches sendDiceMessage.
        if (isNullString(url)) return
        val service = HttpClientManager.getService(DranoLorApi::class.java)
        val chatBean = PublicLiveChatMsgBean().apply {
            room_id = mRoomId
            meta_type = "image"
            meta = Meta().apply { this.url = url }
        }
        service.sendChatMsg(chatBean).request {
            onSuccess { if (isAdded) dismissAllowingStateLoss() }
            onFailure { ToastUtils.show("发送失败") }
            onError { ToastUtils.show("发送失败") }
        }
    }

    /** 发 GIF 消息（meta_type=gif） **/
    internal fun sendGifImageMessage(url: String?) {
        // Same request and result handling as sendImageMessage, with meta_type "gif".
        if (isNullString(url)) return
        val service = HttpClientManager.getService(DranoLorApi::class.java)
        val chatBean = PublicLiveChatMsgBean().apply {
            room_id = mRoomId
            meta_type = "gif"
            meta = Meta().apply { this.url = url }
        }
        service.sendChatMsg(chatBean).request {
            onSuccess { if (isAdded) dismissAllowingStateLoss() }
            onFailure { ToastUtils.show("发送失败") }
            onError { ToastUtils.show("发送失败") }
        }
    }

    /** 发送随机表情（RANDOM_EMOTION，type=5）到当前房间。 **/
    internal fun sendExpressionEmoji(expressionUrl: String?) {
        val service = HttpClientManager.getService(DranoLorApi::class.java)
        // The room comes from the current room state, not from mRoomId, and a non-numeric id is
        // passed as null. The body uses expression type 5 with result 0.
        val roomIdInt = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
        val body = generateBodyJson(5, 0, expressionUrl)
        service.sendSelfDefinedMsg(roomIdInt, body)
            .request {
                // Closes only on success, like the other senders.
                onSuccess { if (isAdded) dismissAllowingStateLoss() }
            }
    }

    // endregion

    /** 当前引用卡片 **/
    fun activeQuote(): JSONObject? = mQuote

    /**
     * 输入内容中的 @昵称 以 [ChatMention] 列表返回；没有时返回 null。
     */
    fun currentMentions(): MutableList<ChatMention>? {
        // Uses the same token rule as highlightAtSpans. start is the offset of '@' and end is
        // exclusive, while nickname leaves out the '@'. For example, "@Bo hi" gives nickname "Bo",
        // start 0, end 3. Empty text or no closed tokens give null.
        val content = mBinding?.inputText?.text ?: return null
        if (content.isEmpty()) return null
        val list = ArrayList<ChatMention>()
        val matcher = AT_TOKEN_PATTERN.matcher(content)
        while (matcher.find()) {
            val s = matcher.start()
            val e = matcher.end()
            if (e < content.length && !content[e].isWhitespace()) continue
            val name = content.subSequence(s + 1, e).toString()
            list.add(
                ChatMention().apply {
                    nickname = name
                    this.start = s
                    this.end = e
                    // "@所有人" becomes is_all only for users allowed by canAtAll. Otherwise it is
                    // looked up like any other name, and a name without a mapping leaves id and
                    // member_id null.
                    if (name == AT_ALL_NAME && canAtAll()) {
                        is_all = true
                    } else {
                        id = mentionUids[name]?.takeIf { it.isNotBlank() }
                        member_id = mentionMemberIds[name]
                        is_all = false
                    }
                }
            )
        }
        return if (list.isNotEmpty()) list else null
    }
}

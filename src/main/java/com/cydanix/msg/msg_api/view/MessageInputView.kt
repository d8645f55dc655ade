/*
 * Builds the whole bar in code at construction time, stacked vertically: an input row, a
 * horizontally scrolling emoji strip, an action row and a hidden quick-phrase panel. The buttons
 * only forward to the listener set through setOnClickViewListener, so events before that call are
 * dropped. The quick panel is the part that loads and changes data itself. Each opening refetches
 * both phrase lists from the chat message repository. A delete removes a row only after the
 * repository reports success. The voice toggle and hideMsgInputLayout decide which one of the text
 * field and the record button is visible.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kit.KeyboardUtils
import app.res.values.AppServices
import com.cydanix.msg.msg_api.conversation.adapter.UsefulChatAudioAdapter
import com.cydanix.msg.msg_api.conversation.adapter.UsefulChatTextAdapter
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconEditText
import imageload.ImageLoader
import router.Router

/**
 * The chat page's input bar: a text line with a send button, a voice button toggled against the
 * text line, a strip of collected emojis, and the photo, camera, gift and invite actions, and the
 * common-use phrase panel (the member's saved texts and voice clips: tap to send, edit, delete, add).
 * Everything the user does is reported to the [InputActionListener].
 */
class MessageInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface InputActionListener {
        fun onInputFocusChanged(isFocused: Boolean)
        fun onMoreClicked()
        fun onKeyboardShown()
        fun onInputChanged(content: String)
        fun onAudioSelected(audio: CommonUseAudioBean?)
        fun onTextSubmitted(msgContent: String?)
        fun onTakePhoto()
        fun onInviteClicked()
        fun onPhotoPickClicked()
        fun onGifSelected(url: String)
        fun onQuickTextSelected(text: CommonUseTextBean?)
        fun onGiftClicked()
    }

    private var listener: InputActionListener? = null
    private val inputRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val emojiStrip = LinearLayout(context)
    private val actionRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    val editText = UiKitEmojiconEditText(context)
    /**
     * GONE at first; it takes the same weighted slot as the text field, and only one of the two is
     * visible at a time.
     */
    val audioRecordButton = AudioRecordButton(context).apply { visibility = View.GONE }
    private val voiceToggle = TextView(context).apply { text = "语音" }
    private val aiEnter = TextView(context).apply { text = "AI"; visibility = View.GONE }
    /**
     * Starts disabled; afterTextChanged enables it once the text is not blank.
     */
    private val sendButton = TextView(context).apply { text = "发送"; isEnabled = false }
    private val photoButton = TextView(context).apply { text = "相册" }
    private val cameraButton = TextView(context).apply { text = "拍照" }
    private val giftButton = TextView(context).apply { text = "礼物" }
    private val inviteButton = TextView(context).apply { text = "邀请" }
    private val moreButton = TextView(context).apply { text = "更多" }
    private val quickButton = TextView(context).apply { text = "常用语" }
    private val quickPanel = LinearLayout(context).apply { orientation = VERTICAL; visibility = View.GONE }
    private val quickTextTab = TextView(context).apply { text = "文字" }
    private val quickAudioTab = TextView(context).apply { text = "语音" }
    private val quickAdd = TextView(context).apply { text = "添加" }
    /**
     * Shows one adapter at a time; the tabs swap it, and quickAdd checks which one is set.
     */
    private val quickList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private val quickTextAdapter = UsefulChatTextAdapter()
    private val quickAudioAdapter = UsefulChatAudioAdapter()

    /** The AI suggestion the current text was taken from, or null when the text is the user's own. */
    var aiItem: AiContentsResponseBean.AiContent? = null
        /**
         * The renamed setter leaves the JVM name setAiItem to the explicit method below.
         */
        @JvmName("updateAiItem") set

    /**
     * Only assigning this hides the gift button; the button starts visible because the default
     * true is never applied in init.
     */
    var showGift: Boolean = true
        set(value) {
            field = value
            giftButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        orientation = VERTICAL
        val wrap = LayoutParams.WRAP_CONTENT
        // Row order: voice toggle, AI entry, then the text field and record button sharing the
        // weighted space, then send.
        listOf(voiceToggle, aiEnter).forEach { inputRow.addView(it, LayoutParams(wrap, wrap)) }
        inputRow.addView(editText, LayoutParams(0, wrap, 1f))
        inputRow.addView(audioRecordButton, LayoutParams(0, wrap, 1f))
        inputRow.addView(sendButton, LayoutParams(wrap, wrap))
        listOf(photoButton, cameraButton, quickButton, giftButton, inviteButton, moreButton).forEach {
            actionRow.addView(it, LayoutParams(0, wrap, 1f))
        }
        addView(inputRow)
        // The scroll view lets a long emoji strip scroll sideways instead of squeezing its images.
        addView(HorizontalScrollView(context).apply { addView(emojiStrip) })
        addView(actionRow)
        val tabs = LinearLayout(context)
        listOf(quickTextTab, quickAudioTab, quickAdd).forEach { tabs.addView(it, LayoutParams(0, wrap, 1f)) }
        quickPanel.addView(tabs)
        quickPanel.addView(quickList, LayoutParams(LayoutParams.MATCH_PARENT, wrap))
        addView(quickPanel)
        initQuickPanel()
        voiceToggle.setOnClickListener {
            // Decided from the record button's current visibility, so every tap flips the mode;
            // the keyboard is hidden only when switching to voice.
            val toVoice = audioRecordButton.visibility != View.VISIBLE
            audioRecordButton.visibility = if (toVoice) View.VISIBLE else View.GONE
            editText.visibility = if (toVoice) View.GONE else View.VISIBLE
            voiceToggle.text = if (toVoice) "键盘" else "语音"
            if (toVoice) KeyboardUtils.hideKeyboard(editText)
        }
        editText.setOnFocusChangeListener { _, focused ->
            listener?.onInputFocusChanged(focused)
            // Gaining focus reports both callbacks, and losing it reports only
            // onInputFocusChanged(false).
            if (focused) listener?.onKeyboardShown()
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit passes through here, including setEditText and the clear after
                // sending, so the send button always follows the text.
                val content = s?.toString() ?: ""
                setSendButtonEnable(content.isNotBlank())
                listener?.onInputChanged(content)
            }
        })
        sendButton.setOnClickListener {
            // Submitted even when null or blank, leaving the check to the listener. Only non-blank
            // text is cleared, which runs afterTextChanged again and disables the send button.
            val content = editText.text?.toString()
            listener?.onTextSubmitted(content)
            if (!content.isNullOrBlank()) editText.text?.clear()
        }
        photoButton.setOnClickListener { listener?.onPhotoPickClicked() }
        cameraButton.setOnClickListener { listener?.onTakePhoto() }
        giftButton.setOnClickListener { listener?.onGiftClicked() }
        inviteButton.setOnClickListener { listener?.onInviteClicked() }
        moreButton.setOnClickListener { listener?.onMoreClicked() }
        quickButton.setOnClickListener {
            // Opening always refetches the phrases; closing does not.
            quickPanel.visibility = if (quickPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (quickPanel.visibility == View.VISIBLE) loadQuickWords()
        }
    }

    private fun initQuickPanel() {
        // Looked up once and shared by both delete handlers.
        val repository = AppServices.LogFactory.chatMessageRepository()
        quickList.adapter = quickTextAdapter
        quickTextTab.setOnClickListener { quickList.adapter = quickTextAdapter }
        quickAudioTab.setOnClickListener { quickList.adapter = quickAudioAdapter }
        quickAdd.setOnClickListener {
            // Adds to the list on screen: the audio edit page when the audio adapter is set, the
            // text edit page otherwise.
            Router.build(if (quickList.adapter === quickAudioAdapter) "/msg/common_use_audio_edit" else "/msg/common_use_text_edit").navigate()
        }
        quickTextAdapter.setOnItemClickListener { listener?.onQuickTextSelected(it) }
        // Opens the text edit page with the tapped item passed under the key common_use_text.
        quickTextAdapter.setOnPrimaryClickListener { Router.build("/msg/common_use_text_edit").withObject("common_use_text", it).navigate() }
        // The row is removed only when the callback reports true; otherwise it stays.
        quickTextAdapter.setOnDeleteClickListener { item ->
            repository.sendMessageReport(item.id, 0, null, null, "text") { if (it) quickTextAdapter.removeItem(item) }
        }
        quickAudioAdapter.setOnItemClickListener { listener?.onAudioSelected(it) }
        // Opens the audio edit page with the clip passed under the key common_use_audio.
        quickAudioAdapter.setOnSecondaryClickListener { Router.build("/msg/common_use_audio_edit").withObject("common_use_audio", it).navigate() }
        quickAudioAdapter.setOnDeleteClickListener { item ->
            repository.sendMessageReport(item.id, 0, null, null, "audio") { if (it) quickAudioAdapter.removeItem(item) }
        }
    }

    /** The member's saved phrases, both kinds at once. */
    private fun loadQuickWords() {
        // One fetch fills both adapters. A failed fetch keeps the old rows, and a null list
        // becomes an empty one.
        AppServices.LogFactory.chatMessageRepository().fetchQuickWords(null) { ok, words ->
            if (!ok) return@fetchQuickWords
            quickTextAdapter.setData(words?.text_list ?: emptyList())
            quickAudioAdapter.setData(words?.audio_list ?: emptyList())
        }
    }

    /** Caps the text at [maxLength] characters. */
    fun setData(maxLength: Int) {
        // Replaces every filter on the field with this single length limit.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /** In a public live room the bar sits under the room: no invite-to-room action there. */
    fun initBottom(isPublicLive: Boolean) {
        inviteButton.visibility = if (isPublicLive) View.GONE else View.VISIBLE
    }

    fun setRootBackgroundColor(colorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setOnClickViewListener(context: Context?, l: InputActionListener?) {
        listener = l
    }

    fun setEditText(text: String) {
        editText.setText(text)
        // Moves the caret to the end so typing continues after the inserted text.
        editText.setSelection(editText.text?.length ?: 0)
    }

    fun setAiItem(item: AiContentsResponseBean.AiContent?) {
        aiItem = item
    }

    fun setSendButtonEnable(enable: Boolean) {
        sendButton.isEnabled = enable
        // A disabled button is drawn half transparent.
        sendButton.alpha = if (enable) 1f else 0.5f
    }

    /** Closes the keyboard and the voice button, back to the text line. */
    fun hideMsgInputLayout() {
        // Also closes the quick-phrase panel and drops focus.
        KeyboardUtils.hideKeyboard(editText)
        quickPanel.visibility = View.GONE
        editText.clearFocus()
        audioRecordButton.visibility = View.GONE
        editText.visibility = View.VISIBLE
        voiceToggle.text = "语音"
    }

    fun showAiEnter(show: Boolean) {
        aiEnter.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** A newly collected emoji (its gif link) joins the strip; tapping it sends it. */
    fun addEmojiCollection(emoji: String?) {
        // Null or blank links are ignored.
        val url = emoji?.takeIf { it.isNotBlank() } ?: return
        // 40 dp in pixels: a density of 3.0 gives 120 px squares.
        val size = (40 * resources.displayMetrics.density).toInt()
        val image = ImageView(context)
        ImageLoader.load(image, url, 0)
        image.setOnClickListener { listener?.onGifSelected(url) }
        // Index 0 puts the newest emoji first.
        emojiStrip.addView(image, 0, LayoutParams(size, size))
    }
}

/*
 * Shows a dialog where the user picks a name of up to four characters, with a live styled preview
 * and up to six recommended names shown as tappable tags. newInstance packs every input into the
 * arguments bundle. onViewCreated reads the bundle, builds the title, the remaining-changes text
 * and the tag rows, then fills the edit field, whose text watcher calls updatePreview on each
 * change. confirm validates the text, then either passes it straight to the listener when no
 * target id is set, or sends it through NamingApi and writes the returned remaining count back
 * into the arguments. The view binding exists only between onCreateView and onDestroyView.
 */
package com.cydanix.dress_up_mall.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.cydanix.dress_up_mall.databinding.SyviNexDialogSetNamingBinding
import com.cydanix.dress_up_mall.view.NamingArtTextView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

import res.R

import syvinex.api.NamingApi
import app.core.DimenUtils
import app.syvinex.getNamingString
import httpcall.launchHttp
import app.kit.KeyboardUtils
import app.naming.RecommendedNamesReader
import toast.showToast

class SetNamingDialog : BaseDialogFragment() {

    /**
     * Set to null in onDestroyView, so code that can run after that reads it with ?. or returns
     * early.
     */
    private var binding: SyviNexDialogSetNamingBinding? = null
    /**
     * Kept only in memory, not in the arguments, so a fragment the system recreates from saved
     * state has no listener until one is set again.
     */
    private var onConfirm: ((String) -> Unit)? = null

    companion object {
        /**
         * The style defaults from the prefix: "专属密友" gives FRIEND and any other prefix gives CP. A
         * negative remainingChanges is stored as 0, and the names are copied into an ArrayList, a
         * list type the bundle can hold.
         */
        fun newInstance(
            nickname: String,
            avatar: String?,
            targetId: String = "",
            content: String = "",
            prefix: String = "专属CP",
            remainingChanges: Int,
            recommendedNames: List<String>,
            firstSetting: Boolean = true,
            namingStyle: NamingArtTextView.GradientStyle =
                if (prefix == "专属密友") NamingArtTextView.GradientStyle.FRIEND else NamingArtTextView.GradientStyle.CP
        ) = SetNamingDialog().apply {
            arguments = bundleOf(
                "target_id" to targetId,
                "nickname" to nickname,
                "avatar" to avatar,
                "content" to content,
                "prefix" to prefix,
                "remaining" to remainingChanges.coerceAtLeast(0),
                "first" to firstSetting,
                "naming_style" to namingStyle.name,
                "recommended_names" to ArrayList(recommendedNames)
            )
        }

        private fun getRecommendedNames(arguments: Bundle): List<String> =
            RecommendedNamesReader.readRecommendedNames(arguments)

        // Older arguments stored the count under "remaining_changes"
        private fun getRemainingChanges(arguments: Bundle): Int =
            if (arguments.containsKey("remaining")) {
                // The newer key wins when present. If neither key exists the count is 0.
                arguments.getInt("remaining")
            } else {
                arguments.getInt("remaining_changes", 0)
            }
    }

    /**
     * Returns the dialog itself so the call can be chained onto newInstance.
     */
    fun setOnConfirmListener(listener: (String) -> Unit): SetNamingDialog {
        onConfirm = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SyviNexDialogSetNamingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Returns early if the binding is gone, so none of the setup below runs.
        val dialogBinding = binding ?: return
        val nickname = args.getString("nickname").orEmpty()
        val content = args.getString("content").orEmpty()
        val remaining = getRemainingChanges(args)
        val first = args.getBoolean("first")

        dialogBinding.avatarView.apply {
            setMargin(0, 0)
            setPadding(DimenUtils.dp(2), 0)
            staticAvatarView?.setBackgroundResource(R.drawable.dress_up_avatar_bg)
            showAvatar(args.getString("avatar"), null)
        }

        // Highlights the first and last character of the title
        val titleText = SpannableString(getString(R.string.dress_up_set_naming_title, nickname))
        titleText.setSpan(
            ForegroundColorSpan(0xFFCE8CDC.toInt()),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        titleText.setSpan(
            ForegroundColorSpan(0xFFCE8CDC.toInt()),
            titleText.length - 1,
            titleText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        dialogBinding.tvTitle.text = titleText

        // Highlights everything after the full-width colon
        val remainingText = SpannableString(getString(R.string.dress_up_set_naming_remaining, remaining))
        // If the text has no full-width colon, indexOf gives -1, so the span starts at 0 and the
        // whole string is coloured.
        remainingText.setSpan(
            ForegroundColorSpan(0xFFC54DE5.toInt()),
            remainingText.indexOf('：') + 1,
            remainingText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        dialogBinding.tvRemaining.text = remainingText

        // Caps typed or pasted text at four characters, the same upper bound the pattern in
        // confirm enforces.
        dialogBinding.etContent.filters = arrayOf(InputFilter.LengthFilter(4))

        // Keeps at most six names, laid out three per row. For example, five names give a row of
        // three and a row of two, and the second row gets a 6dp top margin.
        val recommendList = getRecommendedNames(args).take(6)
        dialogBinding.layoutRecommend.isVisible = recommendList.isNotEmpty()
        recommendList.chunked(3).forEachIndexed { lineIndex, line ->
            val lineLayout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp(22)
                ).apply {
                    topMargin = if (lineIndex == 0) 0 else DimenUtils.dp(6)
                }
            }
            dialogBinding.recommendContainer.addView(lineLayout)

            line.forEachIndexed { index, name ->
                val tagView = TextView(requireContext()).apply {
                    text = name
                    textSize = 12f
                    gravity = Gravity.CENTER
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_selected),
                                intArrayOf()
                            ),
                            intArrayOf(0xFF923FFF.toInt(), 0xFF302653.toInt())
                        )
                    )
                    setBackgroundResource(R.drawable.dress_up_naming_tag_bg)
                    // Zero width with weight 1 makes the tags in one row share its width equally,
                    // so a row of two tags splits it in halves, not thirds.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1f
                    ).apply {
                        // Leaves an 8dp gap after every tag except the last one in its row.
                        marginEnd = if (index < line.lastIndex) DimenUtils.dp(8) else 0
                    }
                    setOnClickListener {
                        // Setting the text fires the watcher, which runs updatePreview and marks
                        // this tag as selected; the cursor is then moved to the end.
                        dialogBinding.etContent.setText(name)
                        dialogBinding.etContent.setSelection(dialogBinding.etContent.length())
                    }
                }
                lineLayout.addView(tagView)
            }
        }

        // Registered before the initial setText below, so filling the field also refreshes the
        // preview.
        dialogBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updatePreview()
            }
        })

        // Order of precedence: a saved draft, then the existing content, then a random
        // recommendation on first setting. A saved empty draft still wins because only null is
        // skipped, and with no recommendations randomOrNull falls back to an empty string.
        dialogBinding.etContent.setText(
            when {
                savedInstanceState?.getString("draft") != null -> savedInstanceState.getString("draft")
                content.isNotEmpty() -> content
                first -> recommendList.randomOrNull().orEmpty()
                else -> ""
            }
        )

        // Draws the preview, counter and button state once more after setup, whatever the watcher
        // already did.
        updatePreview()

        // Clearing the text fires the watcher, which hides this button again.
        dialogBinding.ivClear.setOnClickListener { dialogBinding.etContent.text?.clear() }
        dialogBinding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        dialogBinding.btnConfirm.setTextColor(Color.WHITE)
        dialogBinding.btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                confirm()
            }
        })
        // The keyboard's Done action runs the same checks as the confirm button.
        dialogBinding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirm()
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val screenWidth = resources.displayMetrics.widthPixels
            // The width is 328dp, or 32dp less than the screen if that is narrower. For example, a
            // 340dp-wide screen gives 308dp. The height is fixed at 480dp.
            val dialogWidth = minOf(DimenUtils.dp(328), screenWidth - DimenUtils.dp(32))
            window.setLayout(dialogWidth, DimenUtils.dp(480))
            // Lets the window shrink when the keyboard opens, so the field stays visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = window.attributes.apply { dimAmount = 0.5f }
        }
    }

    /**
     * Reads the arguments on every call, so a remaining count written back after a request is
     * reflected the next time it runs.
     */
    private fun updatePreview() {
        val binding = binding ?: return
        val content = binding.etContent.text?.toString().orEmpty()
        binding.tvCount.text = getString(R.string.dress_up_set_naming_remaining_chars, content.length)
        val args = requireArguments()
        // An explicit style wins; otherwise the prefix decides
        val namingStyle = when (args.getString("naming_style")) {
            NamingArtTextView.GradientStyle.FRIEND.name -> NamingArtTextView.GradientStyle.FRIEND
            NamingArtTextView.GradientStyle.CP.name -> NamingArtTextView.GradientStyle.CP
            else -> if (args.getString("prefix") == "专属密友") {
                NamingArtTextView.GradientStyle.FRIEND
            } else {
                NamingArtTextView.GradientStyle.CP
            }
        }
        // Maps the style to the key used to fetch the default naming text shown when the field is
        // blank.
        val styleKey = when (namingStyle) {
            NamingArtTextView.GradientStyle.CP -> "cp"
            NamingArtTextView.GradientStyle.FRIEND -> "friend"
        }
        binding.tvPreviewNaming.setNaming(
            if (content.isBlank()) getNamingString(requireContext(), styleKey) else content,
            namingStyle
        )
        binding.tvNickname.text = args.getString("nickname").orEmpty()
        binding.ivClear.isInvisible = content.isEmpty()
        // The button is fully opaque only for non-blank text when this is the first setting or
        // changes remain. This only changes its alpha, and confirm makes its own checks.
        val remainingValid = args.getBoolean("first") || getRemainingChanges(args) > 0
        binding.btnConfirm.alpha = if (content.isNotBlank() && remainingValid) 1f else 0.5f
        // Marks as selected only the tag whose text equals the current input, which switches it to
        // the selected text colour. The casts rely on the rows and tags built in onViewCreated.
        repeat(binding.recommendContainer.childCount) { index ->
            val line = binding.recommendContainer.getChildAt(index) as LinearLayout
            repeat(line.childCount) { childIndex ->
                val tv = line.getChildAt(childIndex) as TextView
                tv.isSelected = tv.text.toString() == content
            }
        }
    }

    private fun confirm() {
        // The button is disabled while a request is running, so a second confirm is ignored until
        // the request finishes.
        if (binding?.btnConfirm?.isEnabled != true) {
            return
        }
        // The text is trimmed here but not in the preview, so whitespace-only input reaches the
        // empty-name toast.
        val content = binding?.etContent?.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            showToast(getString(R.string.dress_up_naming_empty))
            return
        }
        val isFirst = requireArguments().getBoolean("first")
        // With no changes left, only the current content can be submitted again. For example, with
        // remaining 0 and content "ab", entering "ab" passes but "cd" shows the mismatch toast.
        if (!isFirst &&
            getRemainingChanges(requireArguments()) <= 0 &&
            content != requireArguments().getString("content")
        ) {
            showToast(getString(R.string.dress_up_naming_mismatch))
            return
        }
        // The whole string must be one to four Han characters, ASCII letters or digits, so an
        // inner space or punctuation fails.
        if (!Regex("""[\p{IsHan}a-zA-Z0-9]{1,4}""").matches(content)) {
            showToast(getString(R.string.dress_up_naming_invalid_format))
            return
        }
        val targetId = requireArguments().getString("target_id").orEmpty()
        if (targetId.isEmpty()) {
            // Without a target id the name is handed over locally. If no listener is set, the
            // elvis return leaves the dialog open.
            onConfirm?.invoke(content) ?: return
            dismissAllowingStateLoss()
            return
        }

        binding?.btnConfirm?.isEnabled = false
        // Runs in the view lifecycle scope, so the request is tied to the dialog's view.
        viewLifecycleOwner.lifecycleScope.launchHttp(viewLifecycleOwner.lifecycleScope.coroutineContext) {
            try {
                val result = NamingApi.api.updateNaming(
                    mapOf(
                        "target_id" to targetId,
                        "content" to content
                    )
                )
                // Stores the server's new count in the arguments, where getRemainingChanges reads
                // it.
                requireArguments().putInt("remaining", result.remaining_changes)
                // The listener receives the name returned by the server, not the typed text.
                onConfirm?.invoke(result.naming_name)
                showToast(getString(R.string.dress_up_naming_success))
                dismissAllowingStateLoss()
            } finally {
                // Re-enables the button whether the block finished or threw; ?. covers a view
                // already destroyed.
                binding?.btnConfirm?.isEnabled = true
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard and clears focus before the dialog goes away.
        KeyboardUtils.hideKeyboardAndClearFocus(activity, binding?.etContent)
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This draft is read back first in onViewCreated; it is null when the binding is already
        // gone.
        outState.putString("draft", binding?.etContent?.text?.toString())
        super.onSaveInstanceState(outState)
    }
}

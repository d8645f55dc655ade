/*
 * Collects a hint dialog's settings through a builder block and turns them into a
 * UiKitTextHintDialogFragment. The many alias methods each forward to one of a small set of
 * abstract setters. hintDialog runs the caller's block against a private HintDialogSpec, which
 * only records each value. It then copies that record onto a new fragment, wrapping every lambda
 * in an ExitAction. Calling a setter twice keeps the last value, because each call overwrites its
 * field.
 */
package com.daltavia.core.uikit.component

import androidx.fragment.app.DialogFragment

/**
 * Both aliases name the same interface, so a block typed against either one receives the same
 * builder.
 */
typealias HintDialogScope = HintDialogBuilder
typealias HintDialogConfig = HintDialogBuilder

/** What a text hint dialog shows: title, message(s), buttons and their actions. */
interface HintDialogBuilder {
    fun title(title: String)
    fun message(text: String)
    fun message2(hint2: String)
    fun positiveButton(buttonName: String, action: (() -> Unit)? = null)
    fun negativeButton(buttonName: String, action: (() -> Unit)? = null)
    fun singleButton(text: String, action: (() -> Unit)? = null)
    fun onExit(action: () -> Unit)
    fun closeButtonRes(res: Int)
    fun closeButtonSize(size: Int)
    fun noButton(noButton: Boolean)
    fun positiveTextColor(color: Int)
    fun negativeTextColor(color: Int)
    fun showCloseButton(visible: Boolean)

    /** Builders whose cancelling is fixed by their own arguments keep it. */
    fun cancelable(cancelable: Boolean) {}
    /**
     * These defaults do nothing, so an implementer that does not override them ignores the call.
     * HintDialogSpec overrides both, so through hintDialog they take effect.
     */
    fun canceledOnTouchOutside(cancel: Boolean) {}
    /**
     * The is-prefixed forms only forward, so they behave however the implementation handles
     * cancelable and canceledOnTouchOutside.
     */
    fun isCancelable(cancelable: Boolean) = cancelable(cancelable)
    fun isCanceledOnTouchOutside(cancel: Boolean) = canceledOnTouchOutside(cancel)

    /**
     * Every method from here down is an alias for one abstract setter. For example, confirm("OK")
     * and positiveButton("OK") store the same pair, and whichever call comes later wins.
     */
    fun text(text: String) = message(text)
    fun setContent(text: String) = message(text)
    fun confirm(text: String, action: (() -> Unit)? = null) = positiveButton(text, action)
    fun confirmButton(text: String, action: (() -> Unit)? = null) = positiveButton(text, action)
    fun ok(text: String, action: (() -> Unit)? = null) = positiveButton(text, action)
    fun okText(text: String, action: (() -> Unit)? = null) = positiveButton(text, action)
    fun setPositiveButton(text: String, action: (() -> Unit)? = null) = positiveButton(text, action)
    fun cancel(text: String, action: (() -> Unit)? = null) = negativeButton(text, action)
    fun cancelButton(text: String, action: (() -> Unit)? = null) = negativeButton(text, action)
    fun no(text: String, action: (() -> Unit)? = null) = negativeButton(text, action)
    fun cancelText(text: String, action: (() -> Unit)? = null) = negativeButton(text, action)
    fun setNegativeButton(text: String, action: (() -> Unit)? = null) = negativeButton(text, action)
    fun addButton(text: String, action: (() -> Unit)? = null) = singleButton(text, action)
    /**
     * onDismiss and onCancel both replace the single exit action, so registering both keeps only
     * the later one.
     */
    fun onDismiss(action: () -> Unit) = onExit(action)
    fun onCancel(action: () -> Unit) = onExit(action)
}

/**
 * A plain record of the builder calls. By default both cancel flags are true, all texts are empty,
 * buttons are null, and the close button is hidden with resource and size 0, which the fragment
 * treats as its own defaults.
 */
private class HintDialogSpec(var cancelable: Boolean = true, var outside: Boolean = true) : HintDialogBuilder {
    var title = ""
    var message = ""
    var message2 = ""
    /**
     * Each button is a label plus an optional action; null means the block never set that button.
     */
    var positive: Pair<String, (() -> Unit)?>? = null
    var negative: Pair<String, (() -> Unit)?>? = null
    var single: Pair<String, (() -> Unit)?>? = null
    var exit: (() -> Unit)? = null
    var closeRes = 0
    var closeSize = 0
    var noButton = false
    var positiveColor: Int? = null
    var negativeColor: Int? = null
    var showClose = false

    override fun title(title: String) { this.title = title }
    override fun message(text: String) { message = text }
    override fun message2(hint2: String) { message2 = hint2 }
    override fun positiveButton(buttonName: String, action: (() -> Unit)?) { positive = buttonName to action }
    override fun negativeButton(buttonName: String, action: (() -> Unit)?) { negative = buttonName to action }
    override fun singleButton(text: String, action: (() -> Unit)?) { single = text to action }
    override fun onExit(action: () -> Unit) { exit = action }
    override fun closeButtonRes(res: Int) { closeRes = res }
    override fun closeButtonSize(size: Int) { closeSize = size }
    override fun noButton(noButton: Boolean) { this.noButton = noButton }
    override fun positiveTextColor(color: Int) { positiveColor = color }
    override fun negativeTextColor(color: Int) { negativeColor = color }
    override fun showCloseButton(visible: Boolean) { showClose = visible }
    override fun cancelable(cancelable: Boolean) { this.cancelable = cancelable }
    override fun canceledOnTouchOutside(cancel: Boolean) { outside = cancel }
}

/** Builds a text hint dialog from [block]; the caller shows it. */
fun hintDialog(canceledOnTouchOutside: Boolean = true, block: HintDialogBuilder.() -> Unit): DialogFragment {
    // The outside flag is seeded from the parameter before the block runs, so a
    // canceledOnTouchOutside call inside the block overrides it.
    val spec = HintDialogSpec(outside = canceledOnTouchOutside).apply(block)
    // Wraps a nullable lambda in the fragment's ExitAction; null stays null, so that button gets
    // no action.
    fun act(a: (() -> Unit)?) = a?.let { UiKitTextHintDialogFragment.ExitAction(it) }
    return UiKitTextHintDialogFragment()
        .setTitle(spec.title).setContent(spec.message).setContent2(spec.message2)
        .setCancellable(spec.cancelable).setCancelOnClickOutside(spec.outside)
        .setCloseBtnVisibility(spec.showClose).setCloseBtnRes(spec.closeRes).setCloseBtnSize(spec.closeSize)
        .setIsNoButton(spec.noButton).setPositiveBtnTextColor(spec.positiveColor).setNegativeBtnTextColor(spec.negativeColor)
        .apply {
            setOnExitAction(act(spec.exit))
            val single = spec.single
            // A single button takes precedence. When it is set, negative and positive are not
            // passed on at all, even if the block set them.
            if (single != null) setSingleButton(single.first, act(single.second))
            else {
                // Unset buttons are passed with an empty label, and the fragment skips buttons
                // whose label is empty. So setting only positive shows one button.
                setNegativeButton(spec.negative?.first ?: "", act(spec.negative?.second))
                setPositiveButton(spec.positive?.first ?: "", act(spec.positive?.second))
            }
        }
}

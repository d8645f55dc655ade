/*
 * Two builder-style functions create dialog fragments. Each makes an anonymous builder object,
 * runs the caller's lambda on it so that its calls record settings, and then copies those settings
 * into a new fragment. showTextHintDialog keeps its settings in fields with private setters and
 * passes them through the chained setters of UiKitTextHintDialogFragment, then returns that
 * fragment. showCommonDialog writes into a Config and a Listener, builds UiKitCommonDialogFragment
 * from them, and passes it to DefaultNavigator.showDialog before returning it. In both functions
 * the lambda finishes before the fragment exists, and a setter called twice keeps only its last
 * value.
 */
package com.daltavia.core.uikit.component

import androidx.fragment.app.DialogFragment
import app.navigation.DefaultNavigator
import app.core.DimenUtils

/**
 * isCancelable and isCancellableCutSide skip the builder and go straight to setCancellable and
 * setCancelOnClickOutside. Inside the later let block, the name builder refers to the filled-in
 * object, not to this lambda parameter.
 */
fun showTextHintDialog(
    isCancelable: Boolean = true,
    isCancellableCutSide: Boolean = true,
    builder: HintDialogBuilder.() -> Unit
): DialogFragment = object : HintDialogBuilder {
    // Each button is stored as its label paired with an optional click action. A null pair means
    // the lambda never set up that button.
    var positiveButton: Pair<String, (() -> Unit)?>? = null
        private set
    var negativeButton: Pair<String, (() -> Unit)?>? = null
        private set
    var singleButton: Pair<String, (() -> Unit)?>? = null
        private set
    var positiveBtnTextColor: Int? = null
        private set
    var negativeBtnTextColor: Int? = null
        private set
    var onExitAction: (() -> Unit)? = null
        private set
    var closeBtnVisibility: Boolean = false
        private set
    var closeBtnRes: Int = 0
        private set
    var isNoButton: Boolean = false
        private set
    var title: String = ""
        private set
    var content: String = ""
        private set
    var content2: String = ""
        private set
    // The default is 24 dp converted by DimenUtils.dp2px, computed again on each call.
    // closeButtonSize replaces it with the given number unchanged.
    var closeBtnSize: Int = DimenUtils.dp2px(24)
        private set

    override fun title(title: String) {
        this.title = title
    }

    override fun closeButtonSize(size: Int) {
        closeBtnSize = size
    }

    override fun singleButton(text: String, action: (() -> Unit)?) {
        singleButton = text to action
    }

    override fun positiveButton(text: String, action: (() -> Unit)?) {
        positiveButton = text to action
    }

    override fun onExit(action: () -> Unit) {
        onExitAction = action
    }

    override fun closeButtonRes(res: Int) {
        closeBtnRes = res
    }

    override fun noButton(noButton: Boolean) {
        isNoButton = noButton
    }

    override fun positiveTextColor(color: Int) {
        positiveBtnTextColor = color
    }

    override fun negativeTextColor(color: Int) {
        negativeBtnTextColor = color
    }

    override fun message2(hint2: String) {
        content2 = hint2
    }

    override fun negativeButton(text: String, action: (() -> Unit)?) {
        negativeButton = text to action
    }

    override fun showCloseButton(visible: Boolean) {
        closeBtnVisibility = visible
    }

    override fun message(hint: String) {
        content = hint
    }
}.also { builder.invoke(it) }.let { builder ->
    UiKitTextHintDialogFragment()
        .setTitle(builder.title)
        .setContent(builder.content)
        .setContent2(builder.content2)
        .setCancellable(isCancelable)
        .setCancelOnClickOutside(isCancellableCutSide)
        .setCloseBtnVisibility(builder.closeBtnVisibility)
        .setCloseBtnRes(builder.closeBtnRes)
        .setCloseBtnSize(builder.closeBtnSize)
        .setIsNoButton(builder.isNoButton)
        .setPositiveBtnTextColor(builder.positiveBtnTextColor)
        .setNegativeBtnTextColor(builder.negativeBtnTextColor)
        .apply {
            // Each stored lambda is wrapped in ExitAction before it reaches the fragment. A
            // missing lambda stays null instead.
            setOnExitAction(builder.onExitAction?.let { UiKitTextHintDialogFragment.ExitAction(it) })
            // A single button takes precedence. Once singleButton was called, any positive or
            // negative button recorded by the lambda is ignored.
            if (builder.singleButton != null) {
                setSingleButton(
                    builder.singleButton?.first ?: "",
                    builder.singleButton?.second?.let { UiKitTextHintDialogFragment.ExitAction(it) }
                )
            } else {
                // Without a single button, both side buttons are always set, even when the lambda
                // set up neither. An unset button passes an empty label and a null action.
                setNegativeButton(
                    builder.negativeButton?.first ?: "",
                    builder.negativeButton?.second?.let { UiKitTextHintDialogFragment.ExitAction(it) }
                )
                setPositiveButton(
                    builder.positiveButton?.first ?: "",
                    builder.positiveButton?.second?.let { UiKitTextHintDialogFragment.ExitAction(it) }
                )
            }
        }
}

/**
 * This function hands the fragment to DefaultNavigator.showDialog itself and also returns it.
 */
fun showCommonDialog(builder: CommonDialog.() -> Unit): UiKitCommonDialogFragment =
    object : CommonDialog {
        // Texts and flags go into config, which is passed to newInstance. Callbacks go into
        // actions, which is attached separately through setListener.
        val config = UiKitCommonDialogFragment.Config()
        val actions = UiKitCommonDialogFragment.Listener()
        override fun setTitle(title: String) {
            config.title = title
        }

        // This call can only turn the flag on. If it is never called, the value Config starts with
        // is kept.
        override fun setShowRightTopClose() {
            config.showRightTopClose = true
        }

        override fun setLeftBtnText(txt: String) {
            config.leftBtnText = txt
        }

        override fun setRightBtnText(txt: String) {
            config.rightBtnText = txt
        }

        override fun setLeftBtnListener(listener: () -> Unit) {
            actions.leftBtnListener = listener
        }

        override fun setRightBtnListener(listener: () -> Unit) {
            actions.rightBtnListener = listener
        }

        override fun setDesc(desc: String) {
            config.desc = desc
        }

        override fun setBigDesc(desc: String) {
            config.bigDesc = desc
        }

        override fun setBigBtn1Text(txt: String) {
            config.bigBtn1Text = txt
        }

        override fun setBigBtn1Listener(listener: () -> Unit) {
            actions.bigBtn1Listener = listener
        }

        override fun setBigBtn2Text(txt: String) {
            config.bigBtn2Text = txt
        }

        override fun setBigBtn2Listener(listener: () -> Unit) {
            actions.bigBtn2Listener = listener
        }

        override fun setSmallBtnText(txt: String) {
            config.smallBtnText = txt
        }

        override fun setTxtBtnText(txt: String) {
            config.txtBtnText = txt
        }

        override fun setTxtBtnListener(listener: () -> Unit) {
            actions.txtBtnListener = listener
        }

        override fun setCheckBoxText(txt: String) {
            config.checkBoxText = txt
        }

        override fun setCheckBoxChecked(checked: Boolean) {
            config.checkBoxChecked = checked
        }

        override fun setCheckBoxListener(listener: (Boolean) -> Unit) {
            actions.checkBoxListener = listener
        }

        override fun setCancelable(cancelable: Boolean) {
            config.cancelable = cancelable
        }

        override fun setCancelableTouchOutside(cancelAble: Boolean) {
            config.cancelableTouchOutside = cancelAble
        }

        override fun setItemSelectListener(listener: (Int, Boolean) -> Unit) {
            actions.itemSelectListener = listener
        }

        override fun setCountDownTime(time: Int) {
            config.countDownTime = time
        }

        override fun setBigDescGravity(gravity: Int) {
            config.bigDescGravity = gravity
        }
    }.also { builder.invoke(it) }.let { dialogBuilder ->
        UiKitCommonDialogFragment.newInstance(dialogBuilder.config).also {
            // The listener is attached after newInstance and before showDialog, so the callbacks
            // are on the fragment when it is handed to the navigator.
            it.setListener(dialogBuilder.actions)
        }
    }.also {
        DefaultNavigator.showDialog(it)
    }

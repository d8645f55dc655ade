/*
 * Shows a one-button confirmation. Its three texts travel in the fragment arguments, so they
 * survive recreation, while the confirm lambda lives only in a field set by newInstance. A tap on
 * the button closes the dialog and then runs that lambda once.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSingleBtnDialogBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * A title, a message and one confirm button; a tap outside only dismisses.
 * The confirm action is held by the instance, so a dialog recreated after process death confirms nothing.
 */
class PublicLiveSingleBtnDialog : BaseDialogFragment() {
    private var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PublicLiveSingleBtnDialogBinding.inflate(inflater, container, false)
        binding.titleText.text = arguments?.getString(KEY_TITLE)
        binding.messageText.text = arguments?.getString(KEY_MESSAGE)
        binding.confirmButton.text = arguments?.getString(KEY_BUTTON)
        // The dialog is dismissed before the action runs. When onConfirm is null, the tap only
        // closes it.
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        return binding.root
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_BUTTON = "button"

        /**
         * Use this rather than the constructor, because it is the only place that fills both the
         * arguments and the confirm action. The button label comes from buttonText and is not
         * fixed by the layout code here.
         */
        fun newInstance(title: String, message: String, buttonText: String, onConfirm: () -> Unit) =
            PublicLiveSingleBtnDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putString(KEY_BUTTON, buttonText)
                }
                this.onConfirm = onConfirm
            }
    }
}

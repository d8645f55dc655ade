/*
 * Shows a full-screen success dialog that the user can leave only through its close button or its
 * withdraw button, which also routes to "/game/package/my_package". Every resume sends an exposure
 * event, and every button tap sends a click event to the IdentityManager analytics service. The
 * caller passes the scene through bindScene before the dialog appears. The scene is saved in the
 * instance state bundle and restored when the dialog is recreated, so events keep their
 * attachment_id.
 */
package com.cydanix.keepsake.dialog.cpgift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.isNullString
import com.cydanix.keepsake.databinding.DialogOneYuanGiftSuccessBinding
import com.daltavia.core.common.kotlin_ext.setSingleClick
import com.daltavia.core.uikit.containers.BaseDialogFragment
import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import router.Router

class OneYuanGiftSuccessDialog : BaseDialogFragment() {

    companion object {
        private const val POPUP_TYPE = "one_yuan_pack_success"
        private const val KEY_SCENE = "key_scene"
    }

    /**
     * Kept across view recreation: onCreateView inflates and wires listeners only while this is
     * null, and reuses the same root after that.
     */
    private var mBinding: DialogOneYuanGiftSuccessBinding? = null
    private var mScene: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the scene only on recreation; on first creation the value set by bindScene
        // stays.
        if (savedInstanceState != null) mScene = savedInstanceState.getString(KEY_SCENE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SCENE, mScene)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogOneYuanGiftSuccessBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a dialog that returns to the foreground reports exposure again.
        sensorExpose()
    }

    private fun initView() {
        // Turns off back-press and outside-touch dismissal, so only the two buttons close the
        // dialog.
        isCancelable = false
        mBinding?.let { binding ->
            binding.ivClose.setSingleClick {
                sensorClick("close")
                // Allowing state loss avoids an exception if the tap arrives after the host has
                // saved its state.
                dismissAllowingStateLoss()
            }
            binding.btnWithdraw.setSingleClick {
                sensorClick("withdraw")
                dismissAllowingStateLoss()
                Router.build("/game/package/my_package").navigate()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; it makes the window fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun sensorClick(click: String) {
        val event = AnalyticsEvent("common_popup_click")
        event.put("\$title", POPUP_TYPE)
        event.put("popup_type", POPUP_TYPE)
        event.put("popup_button_content", click)
        val scene = mScene
        // attachment_id is added only when isNullString does not flag the scene; otherwise the
        // event goes out without it.
        if (!isNullString(scene)) event.put("attachment_id", scene)
        (AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?)?.track(event)
    }

    private fun sensorExpose() {
        val event = AnalyticsEvent("common_popup_expose")
        event.put("\$title", POPUP_TYPE)
        event.put("popup_type", POPUP_TYPE)
        val scene = mScene
        if (!isNullString(scene)) event.put("attachment_id", scene)
        (AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?)?.track(event)
    }

    /**
     * Call before showing, so the first exposure event already carries the scene.
     */
    fun bindScene(scene: String?) {
        mScene = scene
    }
}

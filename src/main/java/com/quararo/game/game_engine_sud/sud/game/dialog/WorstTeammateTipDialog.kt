/*
 * Shows a centred countdown dialog for one teammate, with that teammate's avatar, nickname and two
 * buttons that invoke the praise or fat callbacks passed to newInstance. The teammate travels in
 * the arguments bundle, but the callbacks are set straight on the instance. A main-thread Handler
 * drives a once-per-second countdown that dismisses the dialog. The dialog also posts a delayed
 * clear of the message container. While the dialog exists, EventBus ShowMessageEvents add small
 * message rows, and onDestroy removes both pending runnables.
 */
package com.quararo.game.game_engine_sud.sud.game.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import eventbus.EventBusManager
import imageload.ImageLoader
import app.kit.dpToPx
import model.ShowMessageEvent
import com.cydanix.dranolor.dranolor_api.Drawables
import res.Ids
import com.quararo.game.game_engine_sud.databinding.DialogWorstTeammateTipBinding
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorstTeammateTipDialog : BaseDialogFragment() {

    companion object {
        private const val BUNDLE_KEY_TARGET_TEAMMATE = "target_teammate"

        fun newInstance(
            targetTeammate: DranoLorMember,
            praiseCallback: ((Boolean) -> Unit)?,
            fatCallback: ((Boolean) -> Unit)?,
        ): WorstTeammateTipDialog {
            val dialog = WorstTeammateTipDialog()
            val bundle = Bundle()
            // The member must be Serializable; onCreate reads it back with a safe cast, so a
            // missing or mismatched value leaves mTargetMember null.
            bundle.putSerializable(BUNDLE_KEY_TARGET_TEAMMATE, targetTeammate)
            dialog.arguments = bundle
            dialog.mPraiseCallback = praiseCallback
            dialog.mFatCallback = fatCallback
            return dialog
        }
    }

    private var mBinding: DialogWorstTeammateTipBinding? = null
    private var mTargetMember: DranoLorMember? = null
    /**
     * Seconds left on the countdown; CountDownRunnable lowers it by one per tick.
     */
    private var mCountDownTime = 5
    /**
     * Bound to the main looper, so both runnables touch views on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mPraiseCallback: ((Boolean) -> Unit)? = null
    private var mFatCallback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister in onDestroy, so events arrive only
        // while the fragment exists.
        EventBusManager.register(this)
        mTargetMember =
            arguments?.getSerializable(BUNDLE_KEY_TARGET_TEAMMATE) as? DranoLorMember
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The null check means inflation, initView and the first countdown post happen once per
        // instance, even if the view is created again.
        if (mBinding == null) {
            mBinding = DialogWorstTeammateTipBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(288.dpToPx(), WindowManager.LayoutParams.WRAP_CONTENT)
            initView()
            // The first tick comes a second after the "5s" text from initView is shown.
            mHandler.postDelayed(mCountDownRunnable, 1000)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        // Removing both runnables keeps a late tick or clear from running after destroy.
        mHandler.removeCallbacks(mCountDownRunnable)

        mHandler.removeCallbacks(mRemoveViewRunnable)
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER //设置对话框位置
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0) //设置内容占满全屏
        // This runs on every start, after onCreateView, so the window ends up full screen rather
        // than at the 288dp width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.countDownText?.text = "${mCountDownTime}s"
        ImageLoader.load(
            mBinding?.avatarImage,
            mTargetMember?.avatar_url ?: mTargetMember?.avatar,
            isCircle = true
        )
        mBinding?.nicknameText?.text = mTargetMember?.nickname

        mBinding?.praiseButton?.setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(v: View) {
                // Clicking only reports true to the caller; the dialog stays open until the
                // countdown ends.
                mPraiseCallback?.invoke(true)
            }
        })

        mBinding?.fatButton?.setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(v: View) {
                mFatCallback?.invoke(true)
            }
        })
    }

    fun buildView(member: Member, action: String): LinearLayout {
        val layout = LinearLayout(context)
        val textView = TextView(context)
        // Only the action "you_good" picks the praise text and icon; any other action gets the
        // other text and icon.
        textView.text = member.nickname + " " + if (action == "you_good") "点了个" else "丢了坨"
        textView.textSize = 10f
        textView.setTextColor(Color.WHITE)

        val imgView = ImageView(context)
        imgView.setImageResource(if (action == "you_good") Drawables.praiseIcon else Drawables.fatIcon)

        // The text is added before the image, so it sits on the left in the default horizontal
        // layout.
        layout.addView(textView)
        layout.addView(imgView)

        layout.gravity = Gravity.CENTER
        layout.setBackgroundResource(Drawables.messageBackground)
        layout.setPadding(6.dpToPx(), 2.dpToPx(), 6.dpToPx(), 2.dpToPx())
        return layout
    }

    private val mCountDownRunnable: CountDownRunnable = CountDownRunnable()

    private inner class CountDownRunnable : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Trace from 5: ticks show 4s, 3s, 2s, 1s, then 0s and dismiss, so the dialog closes
            // about five seconds after its view is created.
            mCountDownTime--
            mBinding?.countDownText?.text = "${mCountDownTime}s"
            if (mCountDownTime <= 0) {
                // The AllowingStateLoss form still dismisses if the tick lands after the host has
                // saved its state.
                dismissAllowingStateLoss()
            } else {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowMessage(event: ShowMessageEvent) {
        // If the view is gone, no row is added, but the clear timer below is still restarted.
        view?.findViewById<ViewGroup>(Ids.messageContainer)?.apply {
            val view = buildView(event.getMember(), event.getAction())
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.bottomMargin = 4.dpToPx()
            addView(view, lp)
        }
        // Restarting the timer on every message clears all rows together one second after the
        // latest message.
        mHandler.removeCallbacks(mRemoveViewRunnable)
        mHandler.postDelayed(mRemoveViewRunnable, 1000)
    }

    private val mRemoveViewRunnable = Runnable {
        mBinding?.messageContainer?.removeAllViews()
    }
}

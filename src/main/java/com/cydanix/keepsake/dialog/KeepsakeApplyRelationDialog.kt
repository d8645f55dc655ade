/*
 * Shows a dialog asking the user to accept or reject a relation request, filled from a
 * ReceiveRelationResultBean passed in through the fragment arguments. When the view is first
 * created, the bean's fields are bound to the views, the request is reported as shown, and a
 * countdown starts on the main-thread handler. The countdown dismisses the dialog when it expires.
 * The agree and reject buttons both call acceptOrReject, which sends the choice, posts an EventBus
 * event and closes the dialog on success, and records analytics for the agree action.
 */
package com.cydanix.keepsake.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalysisSdk
import httpcall.request
import event.AnalyticsEvent
import apiservice.ApiService
import com.cydanix.core.common.data.keepsake.KeepsakeDialogSendCpEvent
import com.cydanix.core.common.data.keepsake.ReceiveRelationResultBean
import com.cydanix.keepsake.KeepsakeDrawable
import com.cydanix.keepsake.bean.ApplyRelationCustomBody
import com.cydanix.keepsake.databinding.DialogKeepsakeApplyRelationBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.core.DimenUtils
import app.eventbus.EventBus
import imageload.ImageLoader
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.intimacy.IntimacyApi
import logging.Logger2
import router.Router
import app.env.ToastUtils
import analytics.IdentityManager

class KeepsakeApplyRelationDialog : BaseDialogFragment() {

  companion object {
    private const val TAG = "KeepsakeApplyRelationDi"

    /**
     * Puts the bean into the arguments Bundle as a Serializable, so onCreate can read it back even
     * when the fragment is recreated from saved state.
     */
    fun newInstance(receiveData: ReceiveRelationResultBean?): KeepsakeApplyRelationDialog {
      return KeepsakeApplyRelationDialog().apply {
        arguments = Bundle().apply {
          putSerializable("receive_data", receiveData)
        }
      }
    }
  }

  var receiveRelationBean: ReceiveRelationResultBean? = null

  private var binding: DialogKeepsakeApplyRelationBinding? = null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The safe cast yields null if the argument is missing or has another type. In that case
    // initView does nothing, so no views are filled and no countdown runs.
    receiveRelationBean = arguments?.getSerializable("receive_data") as? ReceiveRelationResultBean
    Logger2.i(TAG, "onCreate :: receiveRelationBean $receiveRelationBean")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The binding is kept and never cleared, so initView runs only the first time this instance
    // creates its view.
    if (binding == null) {
      binding = DialogKeepsakeApplyRelationBinding.inflate(inflater, container, false)
      initView()
    }
    return binding?.root
  }

  private fun initView() {
    receiveRelationBean?.let {
      showUI(it)
      // A negative apply_id is treated as absent, and the showed-mark request is skipped.
      if (it.apply_id >= 0) {
        markApplyShowed(it.apply_id)
      }
    }
  }

  private fun markApplyShowed(applyId: Int) {
    // Fire-and-forget: success results are ignored and errors are only logged, so a failure here
    // never affects the dialog.
    ApiService.instance.getService(IntimacyApi::class.java).markRequestShowed(applyId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<ResponseBaseBean<Any?>> {

          override fun onSubscribe(d: Disposable) {

          }

          override fun onNext(t: ResponseBaseBean<Any?>) {

          }

          override fun onError(e: Throwable) {
            Logger2.e(TAG, "markApplyShowed error: ${e.message}")
          }

          override fun onComplete() {

          }
        })
  }

  fun sensorMutualClick(title: String, element_content: String, targetId: String, roomId: Int?, success: Boolean) {
    val analyticsSdk = AnalysisSdk.getService(IdentityManager::class.java)
    analyticsSdk?.track(AnalyticsEvent("mutual_click_template").apply {
      put("\$title", title)
      put("\$element_content", element_content)
      put("mutual_click_is_success", success)
      put("mutual_object_id", targetId)
      // attachment_id is added only when a room id is given.
      roomId?.let { put("attachment_id", it) }
    })
  }

  /**
   * Maps the request type to an analytics label. For example, 2 gives "agree_guimi", while 0 (the
   * fallback used when intimacy_relation_req is null) or any unknown type gives an empty string.
   */
  fun getElementConent(type: Int): String {
    return when (type) {
      1 -> "agree_cp"
      2 -> "agree_guimi"
      3 -> "agree_cydanix"
      4 -> "agree_zhiji"
      else -> ""
    }
  }

  fun acceptOrReject(targetId: String?, type: Int, applyId: Int, action: Int, roomId: Int, gameId: Int = 0) {
    val body = ApplyRelationCustomBody()
    body.target_id = targetId
    body.type = type
    body.apply_id = applyId
    body.action = action
    body.room_id = roomId
    // game_id is set only for a non-zero id, so the default 0 leaves the body field unset.
    if (gameId != 0) {
      body.game_id = gameId
    }
    ApiService.instance.getService(IntimacyApi::class.java).applyRelation(body).request {
      // The event's boolean is true only for action 2 (agree). The dialog closes only on success;
      // on error it stays open so the user can try again.
      onSuccess { _, _ ->
        EventBus.post(KeepsakeDialogSendCpEvent(1, action == 2, targetId = targetId))
        dismissAllowingStateLoss()
        if (action == 2) {
          // The tracked room id comes from the router path and falls back to 0 when that value is
          // not an Int. It is not taken from the roomId parameter.
          sensorMutualClick("AudioTrystTriadic", getElementConent(type), targetId ?: "", Router.get("/get/room_id") as? Int ?: 0, true)
        }
      }
      onError { _, _ ->
        if (action == 2) {
          sensorMutualClick("AudioTrystTriadic", getElementConent(type), targetId ?: "", Router.get("/get/room_id") as? Int ?: 0, false)
        }
      }
    }
  }

  private val mHandler = Handler(Looper.getMainLooper())

  /**
   * The number of seconds shown on the agree button, decremented once per tick by
   * mCountDownRunnable.
   */
  private var mCountDown = 60

  private val mCountDownRunnable = object : Runnable {
    override fun run() {
      // Trace from 60: each tick one second apart takes the count down to 0 over 60 ticks. The
      // next tick then finds 0 and dismisses, about 61 seconds after start.
      if (mCountDown > 0) {
        mCountDown--
        binding?.tvAgree?.text = "同意（${mCountDown}）s"
        mHandler.postDelayed(this, 1000)
      } else {
        dismissAllowingStateLoss()
      }

    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Removes any pending tick, so the runnable never touches the binding or dismisses after the
    // fragment is destroyed.
    mHandler.removeCallbacks(mCountDownRunnable)
  }


  private fun showUI(bean: ReceiveRelationResultBean?) {
    binding?.let {
      // Only intimacy_relation_req == 1 selects the intimacy background and the first title
      // colour; null or any other value selects the normal variant.
      val isTy = bean?.intimacy_relation_req == 1
      it.ivRelationBg.setImageResource(
          if (isTy)
            KeepsakeDrawable.bgApplyRelationIntimacy
          else
            KeepsakeDrawable.bgApplyRelationNormal
      )

      it.tvTitle.setTextColor(
          Color.parseColor(
              if (isTy)
                "#C24B88"
              else
                "#C24BBE"
          )
      )

      ImageLoader.load(it.ivTargetAvatar, bean?.data?.target?.avatar_url, isCircle = true)
      ImageLoader.load(it.ivMemberAvatar, bean?.data?.member?.avatar_url, isCircle = true)

      it.tvTargetNickname.text = bean?.data?.target?.nickname ?: ""
      it.tvMemberNickname.text = bean?.data?.member?.nickname ?: ""
      it.tvTitle.text = bean?.data?.title ?: ""
      it.tvSubTitle.text = bean?.data?.sub_title ?: ""

      ImageLoader.load(it.ivGiftIcon, bean?.data?.gift?.icon_url)
      it.tvGiftName.text = bean?.data?.gift?.name ?: ""
      it.tvAgree.text = "同意（${mCountDown}）s"

      // Removing callbacks first ensures that only one countdown chain is ever scheduled if showUI
      // runs again.
      mHandler.removeCallbacks(mCountDownRunnable)
      mHandler.postDelayed(mCountDownRunnable, 1000)

      it.tvAgree.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
          val targetId = bean?.data?.member?.id
          if (targetId == null) {
            ToastUtils.show("targetId id is empty")
          } else {
            // bean is non-null here because targetId was read from it.
            if (bean!!.apply_id < 0) {
              ToastUtils.show("apply id is empty")
            } else {
              this@KeepsakeApplyRelationDialog.acceptOrReject(
                  targetId,
                  bean.intimacy_relation_req ?: 0,
                applyId = bean.apply_id,
                action = 2,
                roomId = bean.room_id,
                gameId = bean.game_id
              )
            }
          }
        }


      })

      it.tvReject.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
          val targetId = bean?.data?.member?.id
          if (targetId == null) {
            ToastUtils.show("targetId id is empty")
          } else {
            // Same checks as the agree handler; only action 3 differs, so no analytics event is
            // tracked on reject.
            if (bean!!.apply_id < 0) {
              ToastUtils.show("apply id is empty")
            } else {
              this@KeepsakeApplyRelationDialog.acceptOrReject(
                  targetId,
                  bean.intimacy_relation_req ?: 0,
                applyId = bean.apply_id,
                action = 3,
                roomId = bean.room_id,
                gameId = bean.game_id
              )
            }
          }
        }


      })


    }


  }


  override fun onStart() {
    // The window attributes are set before super.onStart, giving a centred 360 by 507 dp dialog
    // with no background or padding that cannot be closed by tapping outside it.
    dialog?.window?.attributes?.gravity = Gravity.CENTER
    dialog?.window?.setBackgroundDrawable(null)
    dialog?.window?.attributes?.width = DimenUtils.dp2px(360)
    dialog?.window?.attributes?.height = DimenUtils.dp2px(507)
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    dialog?.setCanceledOnTouchOutside(false)
    super.onStart()
  }

}

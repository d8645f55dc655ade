/*
 * Runs face authentication for a screen. submit puts the AuthView into loading, then startAuth
 * builds an AuthRequest from the encrypted name and ID number plus ZIMFacade meta info and passes
 * it to AliAuthService. The service's callback lands in completeAuth, which clears loading. On
 * success it exits the view and broadcasts; on failure it toasts a message and marks the view as
 * errored. cancel reports a failed outcome through the same "auth_complete" router event.
 */
package com.daltavia.feature.auth.ui

import aliauth.AliAuthService
import android.app.Activity
import android.content.Context
import authservice.AuthServiceType
import com.alipay.face.api.ZIMFacade
import com.daltavia.feature.auth.dialog.UnbindAuthSuccessDialog
import eventbus.AuthCompleteEvent
import app.eventbus.EventBus
import events.AuthCancelEvent
import kit.AppCrypto
import app.kit.isContextAlive
import game.logging.Logger
import app.navigation.DefaultNavigator
import risk.auth.RiskAuth
import request.AuthRequest
import app.auth3.StringRes
import router.Router
import app.gift.panelkind.BioScene
import analytics.IdentityManager
import task.TaskRunner
import app.env.ToastUtils
import app.util.isNullString

class AuthPresenter(
  private val activity: Activity,
  private val view: AuthView,
  private val repository: RiskAuth,
  private val aliAuthService: AliAuthService,
  private val sensorsService: IdentityManager,
  private val logger: Logger
) : AuthLauncher {

  private val TAG = AuthPresenter::class.java.simpleName

  override fun startAuth(
    context: Context?,
    authScene: BioScene,
    service: AuthServiceType?,
    realName: String?,
    idCardNo: String?,
    source: Int
  ) {
    // Real name and ID number are logged only as "***" when present, or as null when absent.
    logger.v(
      TAG,
      "startAuth :: scene = ${authScene.value}, service = ${service?.value}, " +
          "realName = ${realName?.let { "***" }}, idCardNo = ${idCardNo?.let { "***" }}, source = $source"
    )
    // 始终使用阿里认证服务
    startAuthInternal(context, authScene, AuthServiceType.ALI_AUTH, realName, idCardNo, source)
  }

  /** Shows the loading state and starts the check; completeAuth ends it. */
  fun submit(
    context: Context?,
    authScene: BioScene,
    service: AuthServiceType?,
    realName: String? = null,
    idCardNo: String? = null,
    source: Int = 0
  ) {
    // Clearing the error first lets a retry after a failure start from a neutral view;
    // completeAuth sets the error again if the attempt fails.
    view.setError(false)
    view.setLoading(true)
    startAuth(context, authScene, service, realName, idCardNo, source)
  }

  /**
   * Passed to AliAuthService.verify as its callback. The view work is posted through
   * TaskRunner.postDelayed rather than run inline.
   */
  private fun completeAuth(success: Boolean, errMsg: String?) {
    logger.v(TAG, "completeAuth :: success = $success, errMsg = $errMsg")
    TaskRunner.postDelayed {
      // 关闭加载动画
      view.setLoading(false)
      // 认证成功
      if (success) {
        if (view.isUnBind()) {
          DefaultNavigator.showDialog(UnbindAuthSuccessDialog())
          ToastUtils.showToast(StringRes.UNBIND_SUCCESS)
        } else {
          ToastUtils.showToast(StringRes.AUTH_SUCCESS)
        }
        view.exit(success)
        Router.sendEvent("auth_complete", "success", success)
        EventBus.post(AuthCompleteEvent())
      } else {
        // On failure the page stays open in its error state, so submit can be called again. A
        // message that isNullString judges empty falls back to AUTH_FAILED.
        if (errMsg.isNullString()) {
          ToastUtils.showToast(StringRes.AUTH_FAILED)
        } else {
          ToastUtils.showToast(errMsg)
        }
        view.setError(true)
      }
    }
  }

  private fun startAuthInternal(
    context: Context?,
    scene: BioScene,
    service: AuthServiceType,
    realName: String?,
    idCardNo: String?,
    source: Int
  ) {
    logger.v(
      TAG,
      "startAuthInternal :: scene = ${scene.value}, service = ${service.value}, " +
          "realName = ${realName?.let { "***" }}, idCardNo = ${idCardNo?.let { "***" }}, source = $source"
    )
    // Returning here calls neither verify nor completeAuth, so nothing in this presenter clears
    // the loading state that submit set.
    if (!context.isContextAlive()) {
      return
    }
    val metaInfo = ZIMFacade.getMetaInfos(context)
    val request = AuthRequest(
      scene,
      AppCrypto.encrypt(realName, AppCrypto.Scope.MEMBER),
      AppCrypto.encrypt(idCardNo, AppCrypto.Scope.MEMBER),
      source,
      metaInfo = metaInfo
    )
    // Only ALI_AUTH reaches a service. Any other type is reported as a failure with a null
    // message, which shows the default failure toast.
    when (service) {
      AuthServiceType.ALI_AUTH -> {
        aliAuthService.verify(request, ::completeAuth)
      }

      else -> completeAuth(false, null)
    }
  }

  /**
   * Unlike completeAuth, this leaves the loading and error state untouched. With keepActivity
   * true, only the tracking call and the failure broadcast happen.
   */
  override fun cancel(keepActivity: Boolean) {
    logger.i(TAG, "trackCancel ::")
    // 结束页面
    if (!keepActivity) {
      view.exit(false)
    }
    // 神策回调
    sensorsService.track(AuthCancelEvent())
    // 广播回调
    Router.sendEvent("auth_complete", "success", false)
  }

}

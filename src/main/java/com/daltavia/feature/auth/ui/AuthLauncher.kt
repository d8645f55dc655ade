/*
 * Declares how a caller starts a face-recognition authentication for a given scene and cancels one
 * in progress.
 */
package com.daltavia.feature.auth.ui

import android.content.Context
import authservice.AuthServiceType
import app.gift.panelkind.BioScene

interface AuthLauncher {

  /**
   * 启动人脸识别认证
   */
  fun startAuth(
    context: Context?,
    authScene: BioScene,
    service: AuthServiceType? = null,
    realName: String? = null,
    idCardNo: String? = null,
    source: Int = 0
  )

  /**
   * 取消人脸认证
   * @param keepActivity 是否保持Activity不finish
   */
  fun cancel(keepActivity: Boolean = false)

}

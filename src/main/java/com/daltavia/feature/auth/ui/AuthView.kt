/*
 * Callbacks the presenter uses to drive its screen's loading, error and exit states.
 */
package com.daltavia.feature.auth.ui

interface AuthView {

  /**
   * 人脸识别是否是解绑获取
   */
  fun isUnBind(): Boolean

  /**
   * 管理Loading窗口
   */
  fun setLoading(load: Boolean)

  /**
   * 页面退出
   */
  fun exit(success: Boolean)

  /**
   * 设置页面错误
   */
  fun setError(error: Boolean)

}

/*
 * Holds an avatar entry's url, resId and title; resId defaults to 0.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

class ExampleAvatar : BaseBean() {
    var url: String? = null
    var resId = 0
    var title: String? = null
}

/*
 * Declares callback-based member queries; MemberDataSourceImpl answers each with null or false
 * when its request fails.
 */
package app.member.data

import com.cydanix.core.common.data.member.RealName
import com.cydanix.core.common.data.member.WxAuthInfoBean

interface MemberDataSource {

    fun checkAuth(cb: (Boolean, String?) -> Unit)

    fun getRealName(cb: (RealName?) -> Unit)

    fun getWxAuthInfo(cb: (WxAuthInfoBean?) -> Unit)
}

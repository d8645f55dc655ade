/*
 * Adapts a Retrofit callback for a member-state list request into a single-member callback,
 * preferring the entry whose user_id matches userId.
 */
package conversation

import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取成员信息回调方法封装
 */
class MemberStateCallback(
    private val callback: (MemberStateExtModel?) -> Unit,
    private val userId: String,
) : Callback<ResponseBaseBean<List<MemberStateExtModel>>> {
    override fun onFailure(call: Call<ResponseBaseBean<List<MemberStateExtModel>>>, t: Throwable) {
        // A network failure yields null, the same as an empty list.
        this.callback(null)
    }

    override fun onResponse(
        call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
        response: Response<ResponseBaseBean<List<MemberStateExtModel>>>
    ) {
        // The body is read without checking the HTTP status; a missing body or data gives null.
        val members = response.body()?.data
        // For example, list [A, B] with userId B gives B; with userId C it falls back to A.
        val member = members?.firstOrNull { model -> model.user_id == this.userId }
        if (member != null) {
            this.callback(member)
            return
        }
        // 未找到对应用户时取列表第一项
        this.callback(members?.firstOrNull())
    }
}

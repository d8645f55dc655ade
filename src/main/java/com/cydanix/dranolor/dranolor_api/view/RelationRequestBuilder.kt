/*
 * Folds a request builder's three outcomes into a single (Boolean, relation) callback of the shape
 * that AddPlaymateDialogOpener accepts.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import httpcall.RequestBuilder

/**
 * 配置玩伴关系请求回调：成功时回调 true 和结果，失败或出错时回调 false
 */
internal class RelationRequestBuilder(
    private val callback: (Boolean, MemberPlaymateRelation?) -> Unit
) : (RequestBuilder<MemberPlaymateRelation>) -> Unit {
    override fun invoke(builder: RequestBuilder<MemberPlaymateRelation>) {
        builder.onSuccess { _, relation -> callback(true, relation) }
        builder.onFailure { _, _ -> callback(false, null) }
        // Errors are handled like failures, and their details are dropped.
        builder.onError { _, _ -> callback(false, null) }
    }
}

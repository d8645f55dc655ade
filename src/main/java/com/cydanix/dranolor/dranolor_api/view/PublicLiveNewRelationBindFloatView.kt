package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R

/** Two members just bound a relation. */
class PublicLiveNewRelationBindFloatView(context: Context) : TopFloatView(context) {
    class RelationBindViewData {
        var member1: Member? = null
        var member2: Member? = null
        var relationType: Int? = null
        var intimacyLevel: Int? = null
    }

    fun bindData(data: RelationBindViewData) {
        textView.text = context.getString(R.string.float_relation_bind_main, data.member1?.nickname ?: "",
            data.member2?.nickname ?: "", data.intimacyLevel ?: 0)
    }
}

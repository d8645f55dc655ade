package com.fennevik.ktv.view

import android.content.Context
import android.util.AttributeSet
import com.fennevik.ktv.bean.KtvReceiveScoreInfo

/** The chorus variant of [KtvScoreSettleView]: the score of all singers, naming them and the best one. */
class KtvChorusScoreSettleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KtvScoreSettleView(context, attrs) {

    override fun bindData(data: KtvReceiveScoreInfo?) {
        super.bindData(data)
        val singers = data?.singer_member_list?.mapNotNull { it.nickname }?.joinToString("、")
        val mvp = data?.top1_member?.nickname?.let { "MVP：$it" }
        detailText.text = listOfNotNull(singers?.takeIf { it.isNotEmpty() }, mvp, data?.tips).joinToString("\n")
    }
}

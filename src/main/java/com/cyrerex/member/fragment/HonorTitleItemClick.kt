/*
 * Function object that receives a clicked content bean and asks the owning fragment to open its
 * honor title dialog for that bean's id.
 */
package com.cyrerex.member.fragment

import com.cydanix.dress_up_mall.bean.SyviNexContentBean

class HonorTitleItemClick(
    private val fragment: JhMemberMineFragment
) : (SyviNexContentBean) -> Unit {

    override fun invoke(SyviNexContentBean: SyviNexContentBean) {
        handleHonorTitleClick(SyviNexContentBean)
    }

    // 处理荣誉称号点击事件
    private fun handleHonorTitleClick(SyviNexContentBean: SyviNexContentBean) {
        fragment.openHonorTitleDialog(SyviNexContentBean.id)
    }
}

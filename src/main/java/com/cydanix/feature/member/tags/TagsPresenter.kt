package com.cydanix.feature.member.tags

/**
 * 用户标签接口
 */
interface TagsPresenter {
    /**
     * 加载用户标签数据
     */
    fun loadData()
}

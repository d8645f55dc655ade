/*
 * Holds the room's current cover together with its category and cover lists, and answers lookups
 * over cover_list. An id of 0 or below means none in categoryIdOf and all in coversOf. hasCatalog
 * needs both lists to be non-empty, and create fills every field from its arguments.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 房间封面目录容器。
 *
 * 字段：
 * - [cover_id]：当前房间使用的封面 id
 * - [cover_url]：当前封面地址
 * - [cover_categories]：分类列表
 * - [cover_list]：封面列表，记录中自带分类
 */
class RoomCoverCatalog : BaseBean() {
    var cover_id: Int = 0
    var cover_url: String? = null
    var cover_categories: ArrayList<RoomCoverCategoryBean>? = null
    var cover_list: ArrayList<RoomCoverItemBean>? = null

    /** 封面所属的分类 id；找不到时返回 0 */
    fun categoryIdOf(coverId: Int): Int {
        if (coverId <= 0) return 0
        // The first match wins, so duplicate cover ids resolve to the earliest entry. A null list
        // or no match gives 0.
        return cover_list?.firstOrNull { it.cover_id == coverId }?.category_id ?: 0
    }

    /** 按分类取其下的封面；[categoryId] <= 0 时取全量 */
    fun coversOf(categoryId: Int): List<RoomCoverItemBean> {
        val all = cover_list ?: return emptyList()
        // Returns the stored list itself rather than a filtered copy, so callers share it with
        // this catalog.
        if (categoryId <= 0) return all
        return all.filter { it.category_id == categoryId }
    }

    fun hasCatalog(): Boolean {
        return !cover_categories.isNullOrEmpty() && !cover_list.isNullOrEmpty()
    }

    companion object {
        /**
         * 构造目录：列表字段保存为浅拷贝。
         */
        fun create(
            coverId: Int,
            coverUrl: String?,
            coverCategories: List<RoomCoverCategoryBean>?,
            coverList: List<RoomCoverItemBean>?,
        ): RoomCoverCatalog {
            return RoomCoverCatalog().also {
                it.cover_id = coverId
                it.cover_url = coverUrl
                it.cover_categories = coverCategories?.let { list -> ArrayList(list) }
                it.cover_list = coverList?.let { list -> ArrayList(list) }
            }
        }
    }
}

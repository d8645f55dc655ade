/*
 * Holds the music library's category list, each entry an id and a name.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/** The music library's categories (v1/music_base/category_menu). */
class CategoryList : BaseBean() {
    var list: List<Category>? = null

    class Category : BaseBean() {
        var id: String? = null
        var name: String? = null
    }
}

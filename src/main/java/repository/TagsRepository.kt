package repository

import com.cydanix.feature.member.tags.bean.UserTagGroup

/** Where the tag page's tag groups come from. */
interface TagsRepository {
    /** [callback] gets success, the server code, its error text ("" when none) and the groups. */
    fun fetchTags(callback: (success: Boolean, code: Int, error: String, data: List<UserTagGroup>?) -> Unit)
}

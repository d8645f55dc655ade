/*
 * Loads tag groups for a TagsView. Loading is shown before the repository call and hidden on
 * either outcome, then the view gets the groups or the error text.
 */
package com.cydanix.feature.member.tags

import repository.TagsRepository

/**
 * 男用户标签实现
 */
class MaleTagsPresenter(
    private val view: TagsView,
    private val gender: Int,
    val repo: TagsRepository
): TagsPresenter {
    private val TAG = MaleTagsPresenter::class.java.simpleName
    
    override fun loadData() {
        TagsLogger.logger.i(TAG, "loadData ::")

        view.setContentLoading(true)

        repo.fetchTags { success, code, error, data ->
            TagsLogger.logger.i(TAG, "loadData :: success = $success, code = $code, error = $error, data = $data")
            view.setContentLoading(false)
            if (success) {
                // A success with null data shows an empty list, not an error.
                view.loadTags(data ?: emptyList())
            } else {
                view.showMsg(error)
            }
        }
    }
}

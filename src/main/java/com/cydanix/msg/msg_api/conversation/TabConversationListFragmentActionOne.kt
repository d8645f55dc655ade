/*
 * Callback that asks the presenter to reload the relation list for the adapter's selected ids,
 * then leaves select mode.
 */
package com.cydanix.msg.msg_api.conversation

class TabConversationListFragmentActionOne(private val fragment: TabConversationListFragment) : Function0<Unit> {
    override fun invoke() {
        refresh()
    }

    private fun refresh() {
        fragment.presenter?.getRelatList(fragment.recyclerAdapter?.getSelectedIdList())
        fragment.recyclerAdapter?.setSelectMode(false)
    }
}

/*
 * Callback that only switches the adapter out of select mode, without reloading anything.
 */
package com.cydanix.msg.msg_api.conversation

class TabConversationListFragmentActionTwo(private val fragment: TabConversationListFragment) : Function0<Unit> {
    override fun invoke() {
        refresh()
    }

    private fun refresh() {
        fragment.recyclerAdapter?.setSelectMode(false)
    }
}

/*
 * Fits the applying notifiers' (visible, url, text) callback to one side of the container, chosen
 * once by isLeft.
 */
package com.cydanix.dranolor.dranolor_api.view

/**
 * 关系按钮回调：分发结果到 container 的左侧或右侧关系按钮
 */
internal class RelationButtonDispatcher(
    private val isLeft: Boolean,
    private val container: PublicLiveThreeMicFishingContainer
) : (Boolean, String?, String) -> Unit {
    override fun invoke(visible: Boolean, url: String?, text: String) {
        if (isLeft) {
            // Both sides always get 0 as the last argument.
            container.showLeftRelationButton(visible, url, text, 0)
        } else {
            container.showRightRelationButton(visible, url, text, 0)
        }
    }
}

/*
 * The setters carry other JVM names so they don't clash with the explicit setTitle and setSubtitle
 * methods.
 */
package com.cydanix.msg.msg_api.view

/** The texts of the follow prompt. */
class FollowFloatData {
    var title: String? = null
        @JvmName("updateTitle") set
    var subtitle: String? = null
        @JvmName("updateSubtitle") set

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }
}

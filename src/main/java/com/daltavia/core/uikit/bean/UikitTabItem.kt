package com.daltavia.core.uikit.bean

/** One tab of the list-tab adapters: its title, whether it is the selected one, and its badge text. */
class UikitTabItem {
    var name: String? = null
    var tab_selected: Boolean? = null
    var dot_text: String? = null
}

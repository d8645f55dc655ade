package com.daltavia.business.moment.publish.ui.publish.bean

/** A tab of the publish page's tab strip; [selected] marks the one shown. */
class PublishTabBean(var name: String? = null, var selected: Boolean = false)

package com.daltavia.business.moment.bean

/** The "no more" row at the end of a moment list, with the text it shows. */
class NoMoreDataBean(var text: String? = null)

/*
 * Top-level forwards to ViewUtils, so a null view is ignored.
 */
package com.cydanix

import android.view.View

fun visible(view: View?) = ViewUtils.visible(view)

fun gone(view: View?) = ViewUtils.gone(view)

fun setVisible(view: View?, visible: Boolean) = ViewUtils.setVisible(view, visible)

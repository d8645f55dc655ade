/*
 * Visibility extensions; hide, gone and setVisible(false) set GONE, which gives up layout space,
 * unlike invisible.
 */
package com.cydanix

import android.view.View

fun View.show() { visibility = View.VISIBLE }

fun View.visible() { visibility = View.VISIBLE }

fun View.hide() { visibility = View.GONE }

fun View.gone() { visibility = View.GONE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.setVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }

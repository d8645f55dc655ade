/*
 * Builds a plain list page from a layout: the constructor inflates it, finds the title bar, the
 * row column and the empty hint, sets the title and makes the back image navigate up. Callers call
 * clear before adding rows with addRow, so each new bind replaces the old rows and shows or hides
 * the empty hint.
 */
package com.cydanix.dranolor.dranolor_api

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.member.common.view.MemberTitleBar
import app.navigation.DefaultNavigator
import imageload.ImageLoader

/** The plain list pages (public_live_fragment_simple_list): a title bar with back, an empty hint and a column of rows. */
internal class SimpleListPage(inflater: LayoutInflater, container: ViewGroup?, title: String) {
    val root: View = inflater.inflate(R.layout.public_live_fragment_simple_list, container, false)
    val titleBar: MemberTitleBar = root.findViewById(R.id.title_bar)
    private val list: LinearLayout = root.findViewById(R.id.list_container)
    private val empty: TextView = root.findViewById(R.id.tv_empty)

    init {
        titleBar.setMiddleTitle(title)
        titleBar.leftImg?.setOnClickListener { DefaultNavigator.navigateUp() }
    }

    fun clear(showEmpty: Boolean) {
        list.removeAllViews()
        empty.visibility = if (showEmpty) View.VISIBLE else View.GONE
    }

    /** One public_live_item_simple_option row; icon is a url or a drawable id. */
    fun addRow(icon: Any?, title: CharSequence?, sub: CharSequence?, action: CharSequence?, onClick: (() -> Unit)?) {
        val row = LayoutInflater.from(list.context).inflate(R.layout.public_live_item_simple_option, list, false)
        val iv = row.findViewById<ImageView>(R.id.iv_icon)
        // An Int icon is a drawable resource and any other non-null value goes to ImageLoader,
        // while null hides the icon; a status image id, for example, shows as a drawable.
        if (icon is Int) iv.setImageResource(icon) else if (icon != null) ImageLoader.load(iv, icon) else iv.visibility = View.GONE
        row.findViewById<TextView>(R.id.tv_title).text = title
        // A null or empty subtitle is hidden, so the row shrinks to its title.
        row.findViewById<TextView>(R.id.tv_sub).apply { text = sub; visibility = if (sub.isNullOrEmpty()) View.GONE else View.VISIBLE }
        row.findViewById<TextView>(R.id.tv_action).text = action
        // Rows without onClick get no listener.
        if (onClick != null) row.setOnClickListener { onClick() }
        list.addView(row)
    }
}

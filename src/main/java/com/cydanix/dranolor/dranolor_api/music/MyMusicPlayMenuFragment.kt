/*
 * Keeps two lists in the same order. `menus` holds the Category objects and the ArrayAdapter holds
 * their names, so one position indexes both. loadMenus refills both on every onResume and after a
 * new menu is created. A tap opens the song menu page with that menu's id and name.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import app.auth.HttpClientManager
import app.dranolor.api.MusicApi
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.bean.music.CategoryList
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.request
import router.Router

/** The user's song menus: a tap opens one ([MyMusicInfoFragment]); a new one can be made by name. */
class MyMusicPlayMenuFragment : BaseFragment() {

    /**
     * Row i of the adapter shows menus[i], so the two lists must always be refilled together.
     */
    private val menus = mutableListOf<CategoryList.Category>()
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val listAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1).also { adapter = it }
        val list = ListView(context).apply {
            this.adapter = listAdapter
            setOnItemClickListener { _, _, position, _ ->
                val menu = menus.getOrNull(position) ?: return@setOnItemClickListener
                Router.build("/public/my/musicInfo").withParam("category_id", menu.id).withParam("name", menu.name).navigate()
            }
        }
        val create = Button(context).apply { text = "新建歌单"; setOnClickListener { askMenuName() } }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(create)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onResume() {
        super.onResume()
        loadMenus()
    }

    private fun loadMenus() {
        HttpClientManager.getApi(MusicApi::class.java).getCategoryMenu().request {
            onSuccess { data ->
                menus.clear()
                data?.list?.let { menus.addAll(it) }
                // A null name shows as an empty row. The old names are cleared first, so rows are
                // never repeated.
                adapter?.run { clear(); addAll(menus.map { it.name.orEmpty() }) }
            }
        }
    }

    private fun askMenuName() {
        val context = context ?: return
        val input = EditText(context)
        AlertDialog.Builder(context).setTitle("歌单名称").setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val name = input.text.toString().trim()
                // A blank name closes the dialog without sending anything.
                if (name.isEmpty()) return@setPositiveButton
                // After the server confirms, loadMenus fetches the whole list again rather than
                // adding the new menu locally.
                HttpClientManager.getApi(MusicApi::class.java).songMenuOperation(name, 1, "").request {
                    onSuccess { _ -> ToastUtils.showToast("歌单已创建"); loadMenus() }
                }
            }.show()
    }
}

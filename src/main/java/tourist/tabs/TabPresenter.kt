/*
 * Builds the four bottom-tab configurations and passes them to a TabView. It also handles side
 * requests for the tab screen: a pretend-match call, a queued message sync, message badge updates
 * and a location upload. A tab's id is used as the key when one tab is replaced through
 * TabView.updateTab.
 */
package tourist.tabs

import android.content.Context
import badge.MessageSyncQueue
import app.badge.PageRequest
import chat.ui.MessagesLoadedCallback
import chat.ui.SyncResultCallback
import com.mltech.cyrerex.R
import com.cydanix.feature.echo.echo_api.tourist.ui.TouristNewCydanixTabFragment
import com.cyrerex.member.fragment.JhMemberMineFragment
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.daltavia.base.location.model.LocationModel
import com.daltavia.business.moment.tourist.ui.fragment.TouristTabMomentFragment
import app.echo.api.EchoApi
import httpcall.request
import dwme.LocationApi
import game.logging.Logger
import app.navigation.tab.TabConfig
import app.auth.HttpClientManager
import app.session2.MemberSession

class TabPresenter(private val view: TabView) {
    private val TAG = TabPresenter::class.java.simpleName
    var currentTabId = 0
    val homeTabId = 1
    private val msgTabId = 2
    private val mineTabId = 3

    /**
     * The id is read from currentTabId when the presenter is constructed, which makes it 0; later
     * changes to currentTabId do not affect this tab.
     */
    val discoverTab = TabConfig(
        id = currentTabId,
        name = "发现",
        icon = R.drawable.ic_tab_guangchang,
        iconSelected = R.drawable.ic_tab_guangchang_select,
        fragmentClass = TouristTabMomentFragment::class.java
    )

    val homeTab = TabConfig(
        id = homeTabId,
        name = "即回",
        icon = R.drawable.ic_tab_shouye,
        iconSelected = R.drawable.ic_tab_shouye_select,
        fragmentClass = TouristNewCydanixTabFragment::class.java
    )

    val msgTab = TabConfig(
        id = msgTabId,
        name = "消息",
        icon = R.drawable.ic_tab_msg,
        iconSelected = R.drawable.ic_tab_msg_select,
        ignoreScrollTop = true,
        fragmentClass = ConversationTabFragment::class.java
    )

    val mineTab = TabConfig(
        id = mineTabId,
        name = "我的",
        icon = R.drawable.ic_tab_mine,
        iconSelected = R.drawable.ic_tab_mine_select,
        ignoreScrollTop = true,
        fragmentClass = JhMemberMineFragment::class.java
    )

    /**
     * This order is the order in which the tabs are handed to addTabs.
     */
    private val tabs = listOf(discoverTab, homeTab, msgTab, mineTab)

    fun initTabs(context: Context) {
        view.addTabs(tabs)
    }

    fun requestPretendMatch() {
        val myService = HttpClientManager.create(EchoApi::class.java)
        val member = MemberSession.manager().currentMember()
        // If no member is present, the request is sent with a null id.
        val call = myService.pretendMatching(member?.id)
        call.request {
            onSuccess { _, value ->
            }
        }
    }

    fun trackEvent(messagesCallback: MessagesLoadedCallback? = null, syncCallback: SyncResultCallback? = null) {
        // Only queues a PageRequest built from "0", an empty string and the optional callbacks;
        // either callback may be null.
        MessageSyncQueue.enqueue(PageRequest("0", "", messagesCallback, syncCallback))
    }

    fun updateMsgBadge(newSum: Int) {
        // Worked values: 0 hides the badge with text "0", 5 shows "5", 99 shows "99", and 100 or
        // more shows "⋯". copy keeps every other field of msgTab.
        view.updateTab(msgTab.id, msgTab.copy(showBadge = newSum > 0, badge = if (newSum > 99) "⋯" else newSum.toString()))
    }

    /**
     * 上传经纬度
     */
    fun uploadLocation(location: LocationModel?) {
        val map = hashMapOf<String, String>()
        // A null location still triggers the upload, with coordinates sent as "0" and place names
        // sent as empty strings.
        map["longitude"] = (location?.longitude ?: 0).toString()
        map["latitude"] = (location?.latitude ?: 0).toString()
        map["province"] = location?.province ?: ""
        map["city"] = location?.city ?: ""
        map["district"] = location?.district ?: ""
        val myService = HttpClientManager.create(LocationApi::class.java)
        myService.getGeoLocation(map).request {
            onSuccess { _, value ->
                Logger.info(
                    TAG,
                    "上传位置成功：${location?.longitude}，${location?.latitude}，${location?.province}，${location?.city}，${location?.district}" +
                        "\n返回信息：${value?.province}，${value?.city}，${value?.district}"
                )
            }
        }
    }
}

/*
 * Builds the main screen's bottom tabs and keeps the tab index fields in step with the tabs that
 * are shown. refreshTabs assigns the five-tab layout. getTabs asks ChannelRiskHelper whether the
 * user is a young or garden user; if so, it drops the garden tab and shifts the message and mine
 * indices down by one. Each TabConfig carries its id, label, icon pair, text colors, target
 * fragment and event name.
 */
package app.tabs

import android.graphics.Color
import app.navigation.TabsBase
import app.navigation.tab.TabConfig
import com.cyrerex.fragment.JhHomePageFragmentV2
import com.cyrerex.fragment.JhTabFamilyFragment
import com.cyrerex.member.fragment.JhMemberMineFragment
import com.mltech.cyrerex.R
import com.cydanix.ChannelRiskHelper
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment

/**
 * 主页tabs
 */
class MainTabs : TabsBase() {

    /**
     * Every tab below uses this value, so changing it changes the icon padding of all five.
     */
    fun iconPadding() = 0

    override fun refreshTabs() {
        // 首页更新
        familyTabIndex = 0
        // These values match the positions in the full list that getTabs returns when the garden
        // tab is shown.
        findTabIndex = 1
        gardenTabIndex = 2
        msgTabIndex = 3
        mineTabIndex = 4
    }

    /**
     * Builds a fresh list on every call and updates gardenTabIndex, msgTabIndex and mineTabIndex
     * as a side effect. familyTabIndex and findTabIndex stay as refreshTabs set them.
     */
    override fun getTabs(): MutableList<TabConfig> {

        // Read on each call, so the tab set and the indices follow the helper's current answer.
        val isYoungOrGarden = ChannelRiskHelper.isYoungOrGardenUser()

        // 不显示花园tab时，后续tab的索引前移
        if (isYoungOrGarden) {
            // -1 marks the garden tab as absent. For such a user the list is family 0, find 1,
            // message 2, mine 3.
            gardenTabIndex = -1
            msgTabIndex = 2
            mineTabIndex = 3
        } else {
            // Restores the five-tab indices in case an earlier call shifted them because the
            // helper's answer was different then.
            gardenTabIndex = 2
            msgTabIndex = 3
            mineTabIndex = 4
        }

        // 说明：R.drawable.ic_tab_shouye_v2 -> 未选中的tabIcon
        //  R.drawable.ic_tab_shouye_select_v2 -> 选中tabIcon
        /*
        以下代码参数释义：
        iconDefaultResId tab图标(未选中)
        iconSelectedResId tab图标(选中)
        cls 对应跳转fragment.class
         */

        val tabFamily = TabConfig(
            id = familyTabId(),
            name = "家族",
            iconPadding = iconPadding(),
            iconWidth = 33,
            iconHeight = 52,
            fragmentClass = JhTabFamilyFragment::class.java,
            icon = R.drawable.ic_tab_shouye_v2,
            iconSelected = R.drawable.ic_tab_shouye_select_v2,
            textColor = Color.parseColor("#B29CC0"),
            textColorSelected = Color.parseColor("#742685"),
            event = "tab_find",
        )

        val tabFind = TabConfig(
            id = findTabId(),
            name = "找搭子",
            iconPadding = iconPadding(),
            iconWidth = 33,
            iconHeight = 52,
            fragmentClass = JhHomePageFragmentV2::class.java,
            icon = R.drawable.ic_tab_room_v2,
            iconSelected = R.drawable.ic_tab_room_select_v2,
            textColor = Color.parseColor("#B29CC0"),
            textColorSelected = Color.parseColor("#742685"),
            event = "tab_cydanix",
        )

        // cls is null: MainFragment adds the garden page (CyrerexGardenTabFragment) into its own
        // container. This is also the only tab that sets isShowGuide.
        val tabGarden = TabConfig(
            id = gardenTabId(),
            name = "花园",
            iconPadding = iconPadding(),
            iconWidth = 33,
            iconHeight = 52,
            fragmentClass = null,
            iconSelected = R.drawable.ic_tab_garden_select_v2,
            icon = R.drawable.ic_tab_garden_v2,
            textColor = Color.parseColor("#999999"),
            textColorSelected = Color.parseColor("#A78AE8"),
            isShowGuide = true,
            event = "tab_garden",
        )

        val tabMessage = TabConfig(
            id = msgTabId(),
            name = "消息",
            iconPadding = iconPadding(),
            iconWidth = 33,
            iconHeight = 52,
            fragmentClass = ConversationTabFragment::class.java,
            icon = R.drawable.ic_tab_msg_v2,
            iconSelected = R.drawable.ic_tab_msg_select_v2,
            textColor = Color.parseColor("#B29CC0"),
            textColorSelected = Color.parseColor("#742685"),
            event = "tab_message",
        )


        val tabMine = TabConfig(
            id = mineTabId(),
            name = "我的",
            iconPadding = iconPadding(),
            iconWidth = 33,
            iconHeight = 52,
            fragmentClass = JhMemberMineFragment::class.java,
            icon = R.drawable.ic_tab_mine_v2,
            iconSelected = R.drawable.ic_tab_mine_select_v2,
            textColor = Color.parseColor("#B29CC0"),
            textColorSelected = Color.parseColor("#742685"),
            event = "tab_mine",
        )

        // The order here has to agree with the index fields set above: family, find, garden when
        // present, message, mine.
        return if (isYoungOrGarden) {
            mutableListOf(
                tabFamily,
                tabFind,
                tabMessage,
                tabMine,
            )
        } else
            mutableListOf(
                tabFamily,
                tabFind,
                tabGarden,
                tabMessage,
                tabMine,
            )
    }
}

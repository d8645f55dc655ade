package app.gift.panel

import app.gift.memberdata.FriendBeanState
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.member.Member
import java.util.HashMap

/**
 * 礼物成员列表数据提供者接口
 *
 * 礼物模块通过此接口获取成员列表数据
 */
interface GiftMemberListProvider {

    /**
     * 获取在线成员列表
     * @return 在线成员列表，类型为实现类定义的具体类型
     */
    fun <T : Member?> getOnlineMembers(): List<T?>?

    /**
     * 获取好友成员列表
     * @return 好友成员列表，类型为实现类定义的具体类型
     */
    fun <T : Member?> getFriendMembers(): List<T?>?

    /**
     * 获取贴心好友数据
     * @return 贴心好友Map，value为BosomFriendBean
     */
    fun getBosomFriends(): HashMap<String, BosomFriendBean>?

    /**
     * 获取成员数据仓库
     * @return 成员数据仓库接口
     */
    fun getMemberRepository(): FriendBeanState?
}

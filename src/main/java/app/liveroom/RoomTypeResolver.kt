/*
 * Maps the current room and a numeric room mode to a RoomType, and the kind of room held in
 * DranoLorState takes priority over the mode.
 */
package app.liveroom

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState
import app.gift.config.RoomType

/**
 * 根据房间信息解析 [RoomType]。
 *
 * 当前统一检查优先级（自上而下）：
 *  1. 公开场景：挖矿房 / 钓鱼房 / 餐厅房
 *  2. 普通房按 roomMode 映射
 */
object RoomTypeResolver {

    fun resolveType(roomMode: Int?): RoomType {
        // 公开房：直接检查当前房间信息的类型
        val currentRoom: DranoLorRoom? = DranoLorState.getCurrentRoom()
        // Checks run in order: isJhMiningRoom, isJhFishingSixRoom, isJhFishingRoom, then
        // isJhRestaurantRoom; the first one that is true returns and roomMode is ignored.
        if (currentRoom?.isJhMiningRoom() == true) return RoomType.PublicAudioMining
        if (currentRoom?.isJhFishingSixRoom() == true) return RoomType.PublicAudioFishing
        if (currentRoom?.isJhFishingRoom() == true) return RoomType.AudioTrystTriadicFishing
        if (DranoLorState.getCurrentRoom()?.isJhRestaurantRoom() == true) return RoomType.FamilyRestaurant

        // 其他房间：基于 roomMode 映射
        return when (roomMode) {
            30 -> RoomType.KTVParty
            50 -> RoomType.CPSweetHouse
            20 -> RoomType.AudioRoom
            22 -> RoomType.AudioMakeFriends9
            25 -> RoomType.LeagueHall
            31 -> RoomType.FamilyRestaurant
            27 -> RoomType.LeagueWedding
            26 -> RoomType.LeagueHallMeet
            28 -> RoomType.TribeHall
            21 -> RoomType.AudioTrystDouble
            24 -> RoomType.AudioTrystTriadic
            100 -> RoomType.ActivityTryst2CP
            else -> RoomType.AudioRoom
        }
    }
}

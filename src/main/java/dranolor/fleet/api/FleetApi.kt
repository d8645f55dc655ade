package dranolor.fleet.api

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoomListWrapper
import com.cydanix.dranolor.dranolor_api.fleet.bean.FleetTaskInfo
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2

interface FleetApi {

    @aam_2("/live/v1/rooms/motorcade/panel")
    fun getFleetPanel(@acoiabduwgke_2("room_id") room_id: Int?): aacurnyljqslusg_2<ResponseBaseBean<FleetTaskInfo>>

    /**
     * room_id and id may be null, while mic_num and ope must always be passed.
     */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/rooms/motorcade/create")
    fun createFleet(@aaj_2("room_id") room_id: Int?, @aaj_2("id") id: Int?, @aaj_2("mic_num") mic_num: Int, @aaj_2("ope") ope: Int ): aacurnyljqslusg_2<ResponseBaseBean<DranoLorRoom>>

    @aal_2
    @abxdnpuwtctvr_2("/live/v1/rooms/motorcade/depart")
    fun departFleet(@aaj_2("id") id: Int?): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * Unlike getFleetPanel, id here is non-null and is always sent together with room_id.
     */
    @aam_2("/live/v1/rooms/motorcade/list")
    fun getFleetList(@acoiabduwgke_2("room_id") room_id: Int?, @acoiabduwgke_2("id") id: Int): aacurnyljqslusg_2<ResponseBaseBean<DranoLorRoomListWrapper>>

    /**
     * Posts to the same create path as createFleet, but sends name, area and games in place of id
     * and mic_num; both send ope.
     */
    @aal_2
    @abxdnpuwtctvr_2("/live/v1/rooms/motorcade/create")
    fun createNamedFleet(@aaj_2("room_id") room_id: Int?, @aaj_2("name") name: String?, @aaj_2("area") area: String?, @aaj_2("games") games: String?, @aaj_2("ope") ope: Int ): aacurnyljqslusg_2<ResponseBaseBean<DranoLorRoom>>

    @aal_2
    @abxdnpuwtctvr_2("/live/v1/rooms/motorcade/disband")
    fun disbandFleet(@aaj_2("id") id: Int?): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    @aal_2
    @abxdnpuwtctvr_2("/live/v1/rooms/motorcade/mode")
    fun setFleetMode(@aaj_2("room_id") room_id: Int?, @aaj_2("ope") ope: Int): aacurnyljqslusg_2<ResponseBaseBean<Any>>
}

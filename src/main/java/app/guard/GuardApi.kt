package app.guard

import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2
import java.util.ArrayList

/**
 * Guard rank here is paged by page. GiftApi.getGuardRank uses the same path without page and
 * returns a list with nullable items.
 */
interface GuardApi {
    @aam_2("member-asset/v1/guard_rank")
    fun getGuardRank(
        @acoiabduwgke_2("target_id") targetId: String?,
        @acoiabduwgke_2("show_type") showType: Int?,
        @acoiabduwgke_2("page") page: Int?,
    ): aacurnyljqslusg_2<ResponseBaseBean<ArrayList<GuardWallBean>>?>

    @aal_2
    @abxdnpuwtctvr_2("member-asset/v1/guard_status")
    fun setGuardStatus(
        @aaj_2("target_id") targetId: String?,
        @aaj_2("is_set_val") isSetVal: Boolean?,
        @aaj_2("status") status: Int?,
    ): aacurnyljqslusg_2<ResponseBaseBean<ArrayList<GuardWallBean>>?>
}

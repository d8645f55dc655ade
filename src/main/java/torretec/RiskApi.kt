package torretec

import com.mltech.rs.device.repo.bean.DeviceTokenResp
import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.abxdnpuwtctvr_2
import network.ApiCall

/**
 * The two endpoints send the same form fields, except that device_report also carries an action;
 * both return DeviceTokenResp.
 */
interface RiskApi {


     /**
     * 上报deviceToken并获取umid，`/risk/v1/fetch_umid`不带action，`/risk/v1/device_report`带action
     */
    @aal_2
    @abxdnpuwtctvr_2("/risk/v1/fetch_umid")
    fun fetchUmid(@aaj_2("device_token") deviceToken: String,
                  @aaj_2("uuid") uuid: String,
                  @aaj_2("supplier") supplier: String,
                  ): ApiCall<DeviceTokenResp>?


    @aal_2
    @abxdnpuwtctvr_2("/risk/v1/device_report")
    fun deviceReport(@aaj_2("device_token") deviceToken: String,
                     @aaj_2("action") action: String,
                     @aaj_2("uuid") uuid: String,
                     @aaj_2("supplier") supplier: String,
                     ): ApiCall<DeviceTokenResp>?
}

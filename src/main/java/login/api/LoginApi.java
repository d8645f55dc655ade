package login.api;

import com.elradex.login.common.bean.LoginBean;
import com.daltavia.core.common.api.ResponseBaseBean;

import hzvwoyemc.aaj_2;
import hzvwoyemc.aal_2;
import hzvwoyemc.abxdnpuwtctvr_2;
import hzvwoyemc.acorfoceejbafje_2;

import java.util.Map;

/**
 * phoneAuth takes the request fields as a map, and the two risk tokens are passed under their own
 * names.
 */
public interface LoginApi {

  /**
   * 登录
   */
  @aal_2
  @abxdnpuwtctvr_2("/auth/v1/phone_auth")
  hzflvzls.aacurnyljqslusg_2<ResponseBaseBean<LoginBean>> phoneAuth(@acorfoceejbafje_2 Map<String, String> params, @aaj_2(
          "ali_risk_token") String aliRiskToken, @aaj_2("yd_risk_token") String ydRiskToken);

  /**
   * The response is typed as Object, so callers get no typed fields.
   */
  @aal_2
  @abxdnpuwtctvr_2("/auth/v1/logouts/update_logouts_status")
  etugcqbjidaw.aaamremzzjc_2<Object> updateLogoutStatus(@aaj_2("member_id") String memberId, @aaj_2(
          "token") String token);
}

/*
 * Declares Retrofit calls that each send a form-encoded POST and return a Call the caller must
 * execute or enqueue. Every path starts with a slash, so Retrofit resolves it from the root of the
 * base URL's host and drops any path the base URL carries. In phoneAuth the params map goes into
 * the query string, not the form body, and Retrofit rejects a null map, key or value when building
 * the request. A null argument bound to a Field is left out of the body.
 */
package login.api;

import retrofit2.Call;
import com.elradex.login.common.bean.LoginBean;
import com.daltavia.core.common.api.ResponseBaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface LoginApi {

  /**
   * 登录
   */
  @FormUrlEncoded
  @POST("/auth/v1/phone_auth")
  Call<ResponseBaseBean<LoginBean>> phoneAuth(@QueryMap Map<String, String> params, @Field(
          "ali_risk_token") String aliRiskToken, @Field("yd_risk_token") String ydRiskToken);

  /**
   * Declares its result as plain Object, while the other two methods wrap their results in
   * ResponseBaseBean.
   */
  @FormUrlEncoded
  @POST("/auth/v1/logouts/update_logouts_status")
  Call<Object> updateLogoutStatus(@Field("member_id") String memberId, @Field(
          "token") String token);

  /**
   * Sends phone and action as the only two form fields of the body.
   */
  @FormUrlEncoded
  @POST("/auth/v1/verification/send_captcha")
  Call<ResponseBaseBean<Object>> sendCaptcha(@Field("phone") String phone, @Field("action") String action);
}

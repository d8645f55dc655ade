/*
 * Declares a Retrofit interface whose methods each describe one POST call to an auth endpoint,
 * covering phone auth and verification, captcha sending, phone rebinding, binding after login, wx
 * auth unbinding, the logouts calls and fetching an Alipay sign string. Each method only returns
 * an unexecuted Call, which the caller must execute or enqueue to send the request. Arguments
 * travel either as URL query parameters through @QueryMap or as form fields on the @FormUrlEncoded
 * methods.
 */
package account.auth.api;

import com.cydanix.feature.member.delete.bean.AuditResult;
import com.cydanix.feature.member.delete.bean.LogoutResultBean;
import com.daltavia.business.login.bean.PhoneValidateResponse;
import com.cydanix.feature.member.delete.bean.VerificationResultBean;
import com.cydanix.feature.login.alipay.bean.AlipaySignBean;
import com.daltavia.core.common.api.ResponseBaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * 用户认证相关接口
 */
public interface AuthService {
    /**
     * Every entry of the map becomes a URL query parameter rather than part of the body, even
     * though the request is a POST. The path starts with a slash, so Retrofit resolves it from the
     * host root and drops any path on the base URL.
     */
    @POST("/auth/v1/phone_auth")
    Call<AuditResult> phoneAuth(@QueryMap Map<String, String> data);

    @FormUrlEncoded
    @POST("auth/v1/rebind/phone")
    Call<ResponseBaseBean<Void>> rebindPhone(@Field("phone") String phone, @Field("captcha") String code,
            @Field("rebind_id") String rebindId);

    /**
     * Sends its map as query parameters like phoneAuth and gets the same AuditResult type back.
     */
    @POST("/auth/v1/after_login_bind")
    Call<AuditResult> bindAfterLogin(@QueryMap Map<String, String> body);

    /**
     * 发送手机验证码
     */
    @POST("/auth/v1/verification/send_captcha")
    Call<PhoneValidateResponse> sendCaptcha(@QueryMap Map<String, String> body);

    /**
     * Has no leading slash, so Retrofit resolves this path against the base URL's own path. The
     * slash-prefixed paths above resolve from the host root, and the two forms reach the same
     * place only when the base URL has no path segment.
     */
    @POST("auth/v1/logouts")
    Call<ResponseBaseBean<LogoutResultBean>> logout();

    /**
     * Unlike phoneAuth, the result comes wrapped in ResponseBaseBean, so callers unwrap
     * VerificationResultBean from that envelope.
     */
    @POST("/auth/v1/phone_verification")
    Call<ResponseBaseBean<VerificationResultBean>> verifyPhone(@QueryMap Map<String, String> body);
    
    /**
     * 解绑微信
     */
    @FormUrlEncoded
    @POST("/auth/v1/wx_auth_unbind")
    Call<AuditResult> unbindWechatAuth(@Field("captcha") String captcha, @Field("wx_auth_id") String wxAuthId);

    /**
     * 请求注销账号
     */
    @POST("auth/v1/logouts/request")
    Call<AuditResult> requestLogout();

    /** The signed request string the Alipay SDK's authorization takes. */
    @POST("/auth/v1/alipay/sign_info")
    Call<ResponseBaseBean<AlipaySignBean>> signInfo();

}

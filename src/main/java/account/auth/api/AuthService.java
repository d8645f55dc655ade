package account.auth.api;

import com.cydanix.feature.member.delete.bean.AuditResult;
import com.cydanix.feature.member.delete.bean.LogoutResultBean;
import com.cydanix.feature.member.delete.bean.PhoneValidateResponse;
import com.cydanix.feature.member.delete.bean.VerificationResultBean;
import com.daltavia.core.common.api.ResponseBaseBean;

import network.ApiCall;
import http.Field2;
import http.FormEncoded;
import http.POST;
import http.Endpoint;
import http.ParamMap;

import java.util.Map;

/**
 * 用户认证相关接口
 */
public interface AuthService {
    /**
     * Unlike rebindPhone and logout, this path begins with a slash.
     */
    @POST("/auth/v1/phone_auth")
    ApiCall<AuditResult> phoneAuth(@ParamMap Map<String, String> data);

    @FormEncoded
    @POST("auth/v1/rebind/phone")
    ApiCall<ResponseBaseBean<Void>> rebindPhone(@Field2("phone") String phone, @Field2("captcha") String code,
            @Field2("rebind_id") String rebindId);

    @Endpoint("/auth/v1/after_login_bind")
    ApiCall<AuditResult> bindAfterLogin(@ParamMap Map<String, String> body);

    /**
     * 发送手机验证码
     */
    @Endpoint("/auth/v1/verification/send_captcha")
    ApiCall<PhoneValidateResponse> sendCaptcha(@ParamMap Map<String, String> body);

    /**
     * Shares the auth/v1/logouts prefix with requestLogout, but it is a separate endpoint with a
     * different result type.
     */
    @POST("auth/v1/logouts")
    ApiCall<ResponseBaseBean<LogoutResultBean>> logout();

    @POST("/auth/v1/phone_verification")
    ApiCall<ResponseBaseBean<VerificationResultBean>> verifyPhone(@ParamMap Map<String, String> body);
    
    /**
     * 解绑微信
     */
    @FormEncoded
    @Endpoint("/auth/v1/wx_auth_unbind")
    ApiCall<AuditResult> unbindWechatAuth(@Field2("captcha") String captcha, @Field2("wx_auth_id") String wxAuthId);

    /**
     * 请求注销账号
     */
    @POST("auth/v1/logouts/request")
    ApiCall<AuditResult> requestLogout();

}

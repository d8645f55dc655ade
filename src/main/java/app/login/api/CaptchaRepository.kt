package app.login.api

import app.auth.HttpClientManager
import com.elradex.login.common.bean.LoginBean
import httpcall.request
import login.api.LoginApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** [LoginService] over the login API: sends the sign-in captcha, and signs in an account that is being deleted (which withdraws the deletion). */
class CaptchaRepository : LoginService {
    private val api get() = HttpClientManager.create(LoginApi::class.java)

    override fun requestVerifyCode(phone: String, action: String, callback: (success: Boolean, errorMsg: String?) -> Unit) {
        api.sendCaptcha(phone, action).request {
            onSuccess { _, _ -> callback(true, null) }
            onError { result -> callback(false, result.error) }
            onFailure { t -> callback(false, t.message) }
        }
    }

    override fun login(loginBean: LoginBean, callback: (success: Boolean, errorMsg: String?) -> Unit) {
        api.updateLogoutStatus(loginBean.member_id, loginBean.token).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) =
                callback(response.isSuccessful, if (response.isSuccessful) null else response.message())

            override fun onFailure(call: Call<Any>, t: Throwable) = callback(false, t.message)
        })
    }
}

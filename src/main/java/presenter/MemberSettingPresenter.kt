/*
 * Sends the member's settings calls through PrologueApi and passes replies with code 0 to the
 * view. load reads the "switch_prologue_male" scene, and toggle writes a scene value. Both go
 * through send, which enqueues the call asynchronously.
 */
package presenter

import app.auth.HttpClientManager
import com.cydanix.member.setting.bean.UserSetting
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import contract.MemberSettingView
import prologue.PrologueApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reads and changes the member's settings for the settings screen [view]. */
class MemberSettingPresenter(private val view: MemberSettingView) {
    fun load() = send(0, "switch_prologue_male", null)

    fun toggle(sceneType: String, sceneValue: Int?) = send(1, sceneType, sceneValue)

    /**
     * act 0 reads, with a null value; act 1 sets scene to value.
     */
    private fun send(act: Int, scene: String, value: Int?) {
        HttpClientManager.create(PrologueApi::class.java).switchPrologue(act, scene, value)
            .enqueue(object : Callback<ResponseWrapper<UserSetting?>?> {
                override fun onResponse(call: Call<ResponseWrapper<UserSetting?>?>, response: Response<ResponseWrapper<UserSetting?>?>) {
                    val body = response.body()
                    // A missing body or a nonzero code stops here without telling the view. A
                    // network failure also reaches the view with nothing.
                    if (body == null || body.code != 0) return
                    // Only a write reports the toggled scene, and it does so before the new
                    // settings are shown.
                    if (act == 1) view.notifySettingToggled(scene, value)
                    view.showSettings(body.data)
                }

                override fun onFailure(call: Call<ResponseWrapper<UserSetting?>?>, t: Throwable) {}
            })
    }
}

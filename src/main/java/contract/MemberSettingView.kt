package contract

import com.cydanix.member.setting.bean.UserSetting

/** What the settings presenter tells its screen. */
interface MemberSettingView {
    fun showSettings(setting: UserSetting?)

    fun notifySettingToggled(sceneType: String, sceneValue: Int?)
}

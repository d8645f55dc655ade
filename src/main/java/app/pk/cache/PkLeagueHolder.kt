/*
 * Process-wide mutable cache of league PK members and CP data.
 */
package app.pk.cache

import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueFriendsCPBean

object PkLeagueHolder {

    val memberMap = HashMap<String, Member?>()

    var leagueFriendsCp: PKLeagueFriendsCPBean? = null

}

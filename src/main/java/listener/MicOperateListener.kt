package listener

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo

/** What a mic container reports to its room screen: a mic seat acted on, or a member's card asked for. */
interface MicOperateListener {
    fun onMicOperate(micNum: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?)
    fun onItemOperate(micNum: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?)
    fun clickEdit(micNum: Int, member: DranoLorMember?)
    fun operate(micNum: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?) = onMicOperate(micNum, member, info)
}

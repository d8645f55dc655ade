/*
 * Room type converters that store a MsgStatus as its toString text and read the stored text back
 * through JsonUtils.fromJson.
 */
package app.model2

import androidx.room.TypeConverter
import app.kit.JsonUtils
import com.cydanix.msg.msg_common.msg.bean.MsgStatus

/**
 * MsgStatus 转换器
 */
class MsgStatusConverter {
    @TypeConverter
    fun fromMsgStatus(value: MsgStatus?): String? = value?.toString()

    @TypeConverter
    fun toMsgStatus(value: String?): MsgStatus? = JsonUtils.fromJson(value, MsgStatus::class.java)
}

/*
 * Room type converters that store an IconStatus as its toString text and read the stored text back
 * through JsonUtils.fromJson.
 */
package app.model2

import androidx.room.TypeConverter
import app.kit.JsonUtils
import com.cydanix.msg.msg_common.msg.bean.IconStatus

/**
 * IconStatus 转换器
 */
class IconStatusConverter {
    @TypeConverter
    fun fromIconStatus(value: IconStatus?): String? = value?.toString()

    @TypeConverter
    fun toIconStatus(value: String?): IconStatus? = JsonUtils.fromJson(value, IconStatus::class.java)
}

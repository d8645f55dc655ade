package app.navigation.tab

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * tab配置数据类
 */
data class TabConfig(
    val id: Int,
    val tag: String? = null,
    val name: String? = null,
    @DrawableRes val icon: Int = 0,
    @DrawableRes val iconSelected: Int = 0,
    var iconPadding: Int = 0,
    //网络icon资源
    var iconUrl: String? = null,
    //网络icon选中资源
    var iconSelectedUrl: String? = null,
    //点击动画资源
    val clickSvgaUrl: String? = null,
    //动画 padding 为了调整大小用
    val svgaPadding: Int = 0,
    //动态icon大小
    val iconSizeDp: Int = 0,
    //动态icon选中大小
    val iconSelectedSizeDp: Int = 0,
    //选中icon向上移动的距离
    val iconSelectedTranslationYDp: Int = 0,

    @ColorInt var textColor: Int = Color.parseColor("#989898"),
    @ColorInt var textColorSelected: Int = Color.parseColor("#303030"),
    @ColorInt val bgColor: Int = 0, // 背景颜色
    @ColorInt val bgColorSelected: Int = 0, // 选中背景颜色
    val textSize: Float = 10f, // 字体大小
    val fragmentClass: Class<out Fragment>?,
    val showBadge: Boolean = false,
    val badge: String? = null,// 角标数字
    val justPlaceHolder: Boolean = false,
    val externalContent: Boolean = false,
    /**游客可以跳过登录*/
    val isTouristSkipLogin: Boolean = false,
    /** 做本地保存当前tab tag用的 */
    val tab_unique_tag: String? = null,
    //icon宽高(dp)，0 时用 iconSizeDp
    val iconWidth: Int = 0,
    val iconHeight: Int = 0,
    val isShowGuide: Boolean = false,
    //点击埋点事件名
    val event: String? = null,
    val ignoreScrollTop: Boolean = false,
) {
}
